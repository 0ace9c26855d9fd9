package com.dormeno.metro.ui.route;

import androidx.fragment.app.p_2;

import hf.Function0;

import if_.Lambda;

public final class ActivityProducer extends Lambda implements Function0 {
    public final p_2 fragment;

    public ActivityProducer(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returns the fragment itself, not an activity, despite the class name.
        return this.fragment;
    }
}
