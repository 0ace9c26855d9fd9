/*
 * Supplies the default CreationExtras of the fragment's activity to RouteVm's lazy, read only
 * when invoke runs so nothing is touched while the fragment is being constructed; the value is
 * checked for null first.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
