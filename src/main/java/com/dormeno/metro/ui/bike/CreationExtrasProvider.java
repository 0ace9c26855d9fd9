/*
 * Produces the activity's default view model creation extras each time invoke is called, reading
 * them from the activity every time rather than caching them, and passes them through j_2.e before
 * returning.
 */
package com.dormeno.metro.ui.bike;

import androidx.activity.ComponentActivity;

import hf.a_2;

import if_.j_2;
import if_.k_2;

public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final n1.a_2 invoke() {
        n1.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        j_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
