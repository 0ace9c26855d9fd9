/*
 * Forwards each touch event on the view it is set on to the wrapped gesture detector; the
 * detector's result decides whether the touch counts as consumed, so events it does not handle go
 * on to the view's own handling.
 */
package app.realtime.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dormeno.metro.ui.realtime.RealtimeListActivity;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RealtimeListActivity.DEFAULT_CODE;
        GestureDetector gestureDetector = this.gestureDetector;
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
