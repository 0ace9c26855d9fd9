/*
 * Runs one of two UI tasks chosen by the action number. Action 0 makes the main header visible,
 * and any other value gives the station menu container the background built by
 * BottomSheetDrawableFactory.
 */
package app.ui.main;

import android.view.View;

import com.dormeno.metro.databinding.HeaderBinding;
import com.dormeno.metro.databinding.StationMenuBinding;
import com.dormeno.metro.ui.main.MainActivity;
import com.google.android.material.shape.MaterialShapeDrawable;

import kotlin.LazyKt;

public final class MainHeaderRunnable implements Runnable {
    public final int action;
    public final MainActivity mainActivity;

    public MainHeaderRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.mainActivity;
                View root = ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).root;
                root.setVisibility(0);
                return;
            default:
                MainActivity mainActivity2 = this.mainActivity;
                // The lazy wrapper is created and read at once, so the factory runs on every call
                // and each call sets a newly built drawable.
                MaterialShapeDrawable background = (MaterialShapeDrawable) LazyKt.lazy(new BottomSheetDrawableFactory(mainActivity2, mainActivity2)).getValue();
                ((StationMenuBinding) mainActivity2.getBinding().mainContent.stationMenuLayout).container.setBackground(background);
                return;
        }
    }
}
