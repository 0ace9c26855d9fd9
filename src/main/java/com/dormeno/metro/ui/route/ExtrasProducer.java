/*
 * Supplies CreationExtras for a view model in one of two modes, chosen by the constructor. Built
 * from a fragment, it returns the activity's default extras. Built from a Lazy owner, it returns
 * that owner's default extras or CreationExtras.Empty. Each constructor sets one field and leaves
 * the other null, and invoke tests the fragment field first.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class ExtrasProducer extends Lambda implements Function0 {

    public final Lazy lazy;
    public final Fragment $this_viewModels;

    public ExtrasProducer(Lazy lazy) {
        super(0);
        this.lazy = lazy;
        this.$this_viewModels = null;
    }

    public ExtrasProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
        this.lazy = null;
    }

    @Override
    public final Object invoke() {
        if (this.$this_viewModels != null) {
            CreationExtras extras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
            return extras;
        }
        // getValue resolves the owner. When the Lazy comes from LazyKt.lazy, as in
        // RouteInfoFragment, the owner is computed on the first call and reused by the store and
        // factory producers built on the same Lazy.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        HasDefaultViewModelProviderFactory extrasOwner;

        // Owners that are not HasDefaultViewModelProviderFactory supply no extras of their own.
        extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        CreationExtras creationExtras;

        if (extrasOwner != null) {
            creationExtras = extrasOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        return creationExtras;
    }
}
