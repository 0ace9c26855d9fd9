package com.dormeno.metro.ui.route;

import androidx.fragment.app.y0_2;

import hf.Function0;

import if_.Lambda;

import we.d_2;

public final class StoreProducer extends Lambda implements Function0 {
    public final d_2 lazy;

    public StoreProducer(d_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The same lazy goes to ExtrasProducer and ViewModelFactoryProvider, so all three ask the
        // same owner.
        return y0_2.a(this.lazy).getViewModelStore();
    }
}
