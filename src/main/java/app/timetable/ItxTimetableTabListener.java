/*
 * Reacts to day-tab selection on the ITX timetable. It maps the zero-based tab position to a
 * one-based weekIndex and, when that value changes, re-posts the current station code so the
 * timetable reloads.
 */
package app.timetable;

import com.google.android.material.tabs.TabLayout;
import com.dormeno.metro.ui.time.ItxTimetableActivity;
import com.dormeno.metro.ui.time.ItxTimetableVm;

public final class ItxTimetableTabListener implements TabLayout.OnTabSelectedListener {
    public final ItxTimetableActivity activity;

    public ItxTimetableTabListener(ItxTimetableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab counts as position 0, which gives weekIndex 1 after the increment. Tab 2, for
        // example, gives weekIndex 3, and reselecting the current day does nothing.
        int position = tab != null ? tab.getPosition() : 0;
        timber.log.Timber.d("Day position: " + position);
        position++;
        if (position != this.activity.getViewModel().weekIndex) {
            this.activity.getViewModel().weekIndex = position;
            ItxTimetableVm viewModel = this.activity.getViewModel();
            String m = this.activity.getViewModel().stationCode.getValue();
            if (m == null) {
                m = "";
            }
            // Setting the current code again makes the timetable reload for the new day.
            viewModel.stationCode.setValue(m);
        }
    }
}
