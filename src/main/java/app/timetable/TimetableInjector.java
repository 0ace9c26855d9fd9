/*
 * Member-injection entry point that the inject listener casts the activity's component to.
 */
package app.timetable;

import com.dormeno.metro.ui.time.TimetableActivity;

public interface TimetableInjector {
    void inject(TimetableActivity timetableActivity);
}
