/*
 * Returns the default view model factory of the activity hosting the fragment it was built with.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public FactoryProducer(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws if the fragment is not attached, so this can only run once it is
      // attached.
      ViewModelProvider.Factory factory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
      return factory;
   }
}
