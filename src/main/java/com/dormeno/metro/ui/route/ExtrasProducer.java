package com.dormeno.metro.ui.route;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.z0_2;

import hf.Function0;

import if_.Lambda;

import we.d_2;

public final class ExtrasProducer extends Lambda implements Function0 {

    public final d_2 lazy;

    public ExtrasProducer(d_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        z0_2 owner = y0_2.a(this.lazy);
        n_2 extrasOwner;

        // Owners that are not n_2 supply no extras of their own.
        extrasOwner = owner instanceof n_2 ? (n_2) owner : null;

        n1.a_2 creationExtras;

        if (extrasOwner != null) {
            creationExtras = extrasOwner.getDefaultViewModelCreationExtras();
        } else {
            // Fallback used instead of null, so this path always returns an extras object.
            creationExtras = n1.a_2.a_3.b;
        }

        return creationExtras;
    }
}
