package app.ui.input;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.DelegatingRunnable;

import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity;

/**
 * The keyboard's action key in the station field of the realtime widget's configure screen
 * (kind 2): puts the keyboard and the dropdown away.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final RealtimeAppWidgetConfigureActivity activity;
    public final int kind;

    public EditorActionListener(RealtimeAppWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return view.post(new DelegatingRunnable(activity, 1));
    }
}
