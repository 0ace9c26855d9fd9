/*
 * Chooses the factory for a view model whose store owner comes from a lazy delegate. Each invoke
 * resolves that owner and prefers its default factory; when the owner offers none, the enclosing
 * fragment's default factory is used instead.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryFromOwnerProducer extends Lambda implements Function0 {
   public final Fragment this$0;
   public final Lazy $owner$delegate;

   public FactoryFromOwnerProducer(Fragment fragment, Lazy ownerDelegate) {
      super(0);
      this.this$0 = fragment;
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factoryProducer;
      if (factoryOwner != null) {
         factoryProducer = factoryOwner.getDefaultViewModelProviderFactory();
         // A null factory from the owner is treated the same as an owner without a factory, so the
         // fragment's factory is used.
         if (factoryProducer != null) {
            return factoryProducer;
         }
      }

      factoryProducer = this.this$0.getDefaultViewModelProviderFactory();
      return factoryProducer;
   }
}
