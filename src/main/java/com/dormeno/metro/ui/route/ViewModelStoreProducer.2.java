package com.dormeno.metro.ui.route;

import androidx.fragment.app.y0_2;

import functions.Function0;

import internal.Lambda;

import lang.Lazy;

/**
 * Returns the ViewModelStore of the owner obtained from the delegate through y0_2.a.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
   public final Lazy $owner$delegate;

   public ViewModelStoreProducer(Lazy ownerDelegate) {
      super(0);
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      return y0_2.a(this.$owner$delegate).getViewModelStore();
   }
}
