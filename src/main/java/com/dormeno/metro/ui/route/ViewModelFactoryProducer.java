package com.dormeno.metro.ui.route;

import androidx.fragment.app.p_2;
import androidx.lifecycle.v0_2;

import hf.Function0;

import if_.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final p_2 fragment;

    public ViewModelFactoryProducer(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The factory also comes from a0(), so store, extras and factory all belong to one owner.
        v0_2.b_2 factory = this.fragment.a0().getDefaultViewModelProviderFactory();
        return factory;
    }
}
