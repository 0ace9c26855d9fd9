package com.dormeno.metro.ui.route;

import androidx.fragment.app.p_2;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.z0_2;

import hf.Function0;

import if_.Lambda;

import we.d_2;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final p_2 fragment;
    public final d_2 lazy;

    public ViewModelFactoryProvider(p_2 fragment, d_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    /**
     * Prefers the owner's default factory. If the owner is not n_2 or its factory is null, this
     * fragment's default factory is used instead. The owner is checked first so that its factory
     * wins.
     */
    @Override
    public final Object invoke() {
        z0_2 owner = y0_2.a(this.lazy);
        n_2 factoryOwner;

        factoryOwner = owner instanceof n_2 ? (n_2) owner : null;

        v0_2.b_2 factory;

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
