/*
 * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy. The factory is
 * fetched when the view model is first requested, not when this provider is built.
 */
package com.dormeno.metro.ui.widget;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public RouteFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        // A null factory throws here, so ViewModelLazy never receives null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
