/*
 * Returns the captured fragment itself, making it the ViewModelStoreOwner at the start of
 * RouteMapVm's owner chain.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSelfGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSelfGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
