/*
 * Supplies the activity's default CreationExtras to ViewModelLazy. ViewModelLazy calls invoke only
 * when the view model is first requested, so the extras are read at that moment.
 */
package com.dormeno.metro.ui.widget;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public RouteCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        // A null from the activity throws here, so ViewModelLazy never receives null extras.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
