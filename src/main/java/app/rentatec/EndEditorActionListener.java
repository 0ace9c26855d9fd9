package app.rentatec;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;

import widget.RouteWidgetTask;

/**
 * The keyboard's action key in the end station field of the route widget's configure screen
 * (kind 1): puts the keyboard away.
 */
public final class EndEditorActionListener implements TextView.OnEditorActionListener {
    public final RouteAppWidgetConfigureActivity activity;
    public final int kind;

    public EndEditorActionListener(RouteAppWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return view.post(new RouteWidgetTask(activity, 1));
    }
}
