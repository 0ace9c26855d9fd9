/*
 * Supplies the activity's default view-model creation extras to ViewModelLazy, which calls invoke
 * only when the view model is first resolved.
 */
package com.dormeno.metro.ui.intro;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ViewModelExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$activity.getDefaultViewModelCreationExtras();
        // Throws a NullPointerException naming the expression if the activity returns null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
