package com.dormeno.metro.ui.route;

import androidx.fragment.app.p_2;
import androidx.lifecycle.y0_2;

import hf.Function0;

import if_.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final p_2 fragment;

    public ViewModelStoreProducer(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Uses the store of the object returned by a0(), not this fragment's own store, and looks
        // it up on every call.
        y0_2 viewModelStore = this.fragment.a0().getViewModelStore();
        return viewModelStore;
    }
}
