/*
 * Member-injection entry point that the inject listener casts the activity's component to.
 */
package app.timetable;

import com.dormeno.metro.ui.time.ItxTimetableActivity;

public interface ItxTimetableInjector {
    void inject(ItxTimetableActivity itxTimetableActivity);
}
