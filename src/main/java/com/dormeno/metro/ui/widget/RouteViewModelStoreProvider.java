/*
 * Supplies the activity's ViewModelStore to ViewModelLazy. Because of this, the view model
 * survives configuration changes and is cleared along with the activity.
 */
package com.dormeno.metro.ui.widget;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public RouteViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // A null store throws here instead of reaching ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
