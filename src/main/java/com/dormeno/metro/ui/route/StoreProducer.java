/*
 * Supplies a ViewModelStore in one of two modes chosen by the constructor. Built from a fragment,
 * it returns the activity's store; built from a Lazy, it returns the store of the owner the Lazy
 * holds. Each constructor sets one field and leaves the other null, and invoke tests the fragment
 * first. RouteInfoFragment uses the Lazy mode with ownerLazy.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreProducer extends Lambda implements Function0 {
    public final Lazy lazy;
    public final Fragment $this_viewModels;

    public StoreProducer(Lazy lazy) {
        super(0);
        this.lazy = lazy;
        this.$this_viewModels = null;
    }

    public StoreProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
        this.lazy = null;
    }

    @Override
    public final Object invoke() {
        if (this.$this_viewModels != null) {
            ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
            return viewModelStore;
        }
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
