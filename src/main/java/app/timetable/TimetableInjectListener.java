/*
 * Performs member injection of the timetable activity on the first context-available callback,
 * flipping the injected flag so later callbacks skip it.
 */
package app.timetable;

import android.content.Context;

import com.dormeno.metro.ui.time.TimetableActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TimetableInjectListener implements OnContextAvailableListener {
    public final TimetableComponentActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The casts require a TimetableActivity whose component implements TimetableInjector.
            this.activity.injected = true;
            ((TimetableInjector) this.activity.c()).inject(
                    (TimetableActivity) this.activity);
        }
    }

    public TimetableInjectListener(TimetableComponentActivity activity) {
        this.activity = activity;
    }
}
