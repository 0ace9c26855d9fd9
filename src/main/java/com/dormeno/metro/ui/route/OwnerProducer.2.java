package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

/**
 * Returns the fragment itself, which becomes the view model owner.
 */
public final class OwnerProducer extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public OwnerProducer(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Object invoke() {
      return this.$this_viewModels;
   }
}
