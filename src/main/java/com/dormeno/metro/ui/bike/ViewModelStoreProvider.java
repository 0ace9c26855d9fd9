/*
 * Produces the activity's view model store on each invoke call, read from the activity every time,
 * and passes it through j_2.e before returning it.
 */
package com.dormeno.metro.ui.bike;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.y0_2;

import hf.a_2;

import if_.j_2;
import if_.k_2;

public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final y0_2 invoke() {
        y0_2 viewModelStore = this.activity.getViewModelStore();
        j_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
