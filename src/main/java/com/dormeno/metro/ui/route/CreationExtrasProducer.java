package com.dormeno.metro.ui.route;

import androidx.fragment.app.p_2;

import hf.Function0;

import if_.Lambda;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final p_2 fragment;

    public CreationExtrasProducer(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Extras also come from a0(), matching the store chosen by ViewModelStoreProducer.
        n1.a_2 creationExtras = this.fragment.a0().getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
