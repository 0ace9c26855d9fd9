package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

import viewmodel.CreationExtras;

/**
 * Creation extras come from the host activity, which must already be attached.
 */
public final class ExtrasProducer extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public ExtrasProducer(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Object invoke() {
      CreationExtras extras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
      return extras;
   }
}
