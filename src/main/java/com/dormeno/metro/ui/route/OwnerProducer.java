/*
 * Returns the ViewModelStoreOwner for a view model. Built with a fragment, it returns the fragment
 * itself; otherwise it returns the given producer's result, cast. RouteInfoFragment builds it
 * around an ActivityProducer and wraps it in LazyKt.lazy, so it runs once per fragment.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
    public final Function0 producer;
    public final Fragment $this_viewModels;

    public OwnerProducer(ActivityProducer producer) {
        super(0);
        this.producer = producer;
        this.$this_viewModels = null;
    }

    public OwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
        this.producer = null;
    }

    @Override
    public final Object invoke() {
        if (this.$this_viewModels != null) {
            return this.$this_viewModels;
        }
        // Casts the producer's result to ViewModelStoreOwner, so any other result throws
        // ClassCastException.
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
