package com.dormeno.metro.ui.route;

import androidx.lifecycle.z0_2;

import hf.Function0;

import if_.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
    public final Function0 producer;

    public OwnerProducer(ActivityProducer producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // Casts the producer's result to z0_2, so any other result throws ClassCastException.
        return (z0_2) this.producer.invoke();
    }
}
