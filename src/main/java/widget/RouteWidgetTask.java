/*
 * A Runnable that hides the keyboard on the route configure activity when it runs.
 */
package widget;

import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;

public final class RouteWidgetTask implements Runnable {
    public final RouteAppWidgetConfigureActivity activity;
    public final int mode;

    public RouteWidgetTask(RouteAppWidgetConfigureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode take the same path, so the mode value does not change what
        // run does.
        switch (mode) {
            case 0 :
                final int id0 = RouteAppWidgetConfigureActivity.INVALID_ID;
                activity.hideKeyboard();
                break;
            default :
                final int id1 = RouteAppWidgetConfigureActivity.INVALID_ID;
                activity.hideKeyboard();
                break;
        }
    }
}
