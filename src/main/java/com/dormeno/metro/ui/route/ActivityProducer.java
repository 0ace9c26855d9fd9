/*
 * Returns the fragment it was built with, unchanged, on each invoke. OwnerProducer casts that
 * result to ViewModelStoreOwner, so the owner it yields is the fragment itself.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
