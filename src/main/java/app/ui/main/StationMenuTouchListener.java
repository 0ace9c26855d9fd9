/*
 * Hides the station menu on every touch event the listener receives, and passes the event on to
 * the gesture detector.
 */
package app.ui.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dormeno.metro.databinding.StationMenuBinding;
import com.dormeno.metro.ui.main.MainActivity;

public final class StationMenuTouchListener implements View.OnTouchListener {
    public final MainActivity mainActivity;
    public final GestureDetector gestureDetector;

    public StationMenuTouchListener(MainActivity mainActivity, GestureDetector gestureDetector) {
        this.mainActivity = mainActivity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        MainActivity mainActivity = this.mainActivity;
        GestureDetector gestureDetector = this.gestureDetector;
        View root = ((StationMenuBinding) mainActivity.getBinding().mainContent.stationMenuLayout).root;
        root.setVisibility(8);
        // The return value is the detector's, so the touch counts as consumed only when the
        // detector handles it. The menu is hidden either way.
        return gestureDetector.onTouchEvent(event);
    }
}
