/*
 * Wraps an owner producer and casts each of its results to a ViewModelStoreOwner, throwing
 * ClassCastException when a result is not one.
 */
package com.dormeno.metro.ui.route;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerCastProducer extends Lambda implements Function0 {
   public final Function0 $ownerProducer;

   public OwnerCastProducer(OwnerProducer ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
