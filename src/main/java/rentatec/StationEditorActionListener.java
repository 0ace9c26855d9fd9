package rentatec;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.h_2;

import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

/**
 * The keyboard's action key in the station field of the timetable widget's configure screen
 * (kind 2): puts the keyboard away.
 */
public final class StationEditorActionListener implements TextView.OnEditorActionListener {
    public final TimeAppWidgetConfigureActivity activity;
    public final int kind;

    public StationEditorActionListener(TimeAppWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return view.post(new h_2(activity, 27));
    }
}
