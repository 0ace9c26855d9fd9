/*
 * Supplies creation extras for a view model whose store owner comes from a lazy delegate. Each
 * invoke resolves that owner and returns its default extras when it offers a default factory, or
 * the shared empty extras otherwise.
 */
package com.dormeno.metro.ui.route;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasFromOwnerProducer extends Lambda implements Function0 {
   public final Lazy $owner$delegate;

   public ExtrasFromOwnerProducer(Lazy ownerDelegate) {
      super(0);
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      // An owner without a default factory has no default extras, so it falls through to the empty
      // instance.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
   }
}
