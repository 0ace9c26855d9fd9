package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore. requireActivity throws when the fragment is not
 * attached.
 */
public final class StoreProducer extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public StoreProducer(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Object invoke() {
      ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
      return viewModelStore;
   }
}
