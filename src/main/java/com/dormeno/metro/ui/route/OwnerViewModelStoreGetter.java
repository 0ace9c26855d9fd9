/*
 * Passes the shared owner Lazy to FragmentViewModelLazyKt.a and returns the ViewModelStore of the
 * resulting owner, the store that holds RouteMapVm.
 */
package com.dormeno.metro.ui.route;


import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
