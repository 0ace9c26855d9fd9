/*
 * Runnable whose mode selects one of three layout steps on MainActivity's views. Mode 0 caps the
 * station menu width at the station_menu_layout_width dimension when the map view is wider. It
 * then posts a MainHeaderRunnable in mode 1 on the menu root, so that step runs later on the
 * view's queue. Mode 1 calls refreshLayout, and any other mode makes the station menu VISIBLE (0).
 */
package app.ui.main;

import android.view.ViewGroup;

import com.dormeno.metro.R;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;
import com.dormeno.metro.databinding.StationMenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainLayoutRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainLayoutRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                // getWidth() is 0 until the map view has been laid out, so running this step
                // before layout skips the cap.
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Cap the station menu width when the map is wider than it
                if (((MetroMapView) mainActivity.getBinding().mainContent.metroMapView).getWidth() > mainActivity.getResources().getDimension(R.dimen.station_menu_layout_width)) {
                    // getDimension returns pixels as a float and the cast truncates, so 320.75
                    // becomes 320; the params are set back on the view so the new width takes
                    // effect.
                    ViewGroup.LayoutParams layoutParams = ((StationMenuBinding) mainActivity.getBinding().mainContent.stationMenuLayout).root.getLayoutParams();
                    layoutParams.width = (int) mainActivity.getResources().getDimension(R.dimen.station_menu_layout_width);
                    ((StationMenuBinding) mainActivity.getBinding().mainContent.stationMenuLayout).root.setLayoutParams(layoutParams);
                }
                ((StationMenuBinding) mainActivity.getBinding().mainContent.stationMenuLayout).root.post(new MainHeaderRunnable(mainActivity, 1));
                return;
            }
            case 1: {
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.refreshLayout();
                return;
            }
            default: {
                // Default branch for every mode other than 0 and 1.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                int defaultValue = MainActivity.defaultValue;
                ((StationMenuBinding) mainActivity.getBinding().mainContent.stationMenuLayout).root.setVisibility(0);
                return;
            }
        }
    }
}
