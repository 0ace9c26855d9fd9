/*
 * Produces the activity's default view model provider factory on each invoke call, read fresh from
 * the activity rather than cached, and passes it through j_2.e before returning it.
 */
package com.dormeno.metro.ui.bike;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.v0_2;

import hf.a_2;

import if_.j_2;
import if_.k_2;

public final class DefaultFactoryProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final v0_2.b_2 invoke() {
        v0_2.b_2 defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        j_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
