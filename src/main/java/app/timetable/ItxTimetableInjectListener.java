/*
 * Injects the ITX timetable activity's members when its context becomes available, and uses the
 * injected flag so this happens at most once.
 */
package app.timetable;

import android.content.Context;

import com.dormeno.metro.ui.time.ItxTimetableActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ItxTimetableInjectListener implements OnContextAvailableListener {
    public final ItxTimetableComponentActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The casts below require the subclass to be ItxTimetableActivity and its component to
            // implement ItxTimetableInjector.
            this.activity.injected = true;
            ((ItxTimetableInjector) this.activity.c()).inject(
                    (ItxTimetableActivity) this.activity);
        }
    }

    public ItxTimetableInjectListener(ItxTimetableComponentActivity activity) {
        this.activity = activity;
    }
}
