package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy $owner$delegate;

    public ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.$owner$delegate = null;
    }

    /**
     * Returns the ViewModelStore of the owner obtained from the delegate through getValue().
     */
    public ViewModelStoreProducer(Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
        this.fragment = null;
    }

    @Override
    public final Object invoke() {
        if (this.$owner$delegate != null) {
            return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        }
        // Uses the store of the object returned by requireActivity(), not this fragment's own
        // store, and looks it up on every call.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
