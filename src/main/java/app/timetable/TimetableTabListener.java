/*
 * Handles day-tab selection on the timetable screen. The zero-based tab position becomes a
 * one-based value stored in the view model's regionCode, and a change re-posts the selected
 * station so the timetable reloads.
 */
package app.timetable;

import com.google.android.material.tabs.TabLayout;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.time.TimetableActivity;
import com.dormeno.metro.ui.time.TimetableVm;

public final class TimetableTabListener implements TabLayout.OnTabSelectedListener {
    public final TimetableActivity activity;

    public TimetableTabListener(TimetableActivity activity) {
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
        // A null tab is taken as position 0, which gives 1. Selecting tab 3, say, stores 4, and a
        // value equal to the stored one changes nothing.
        int position = tab != null ? tab.getPosition() : 0;
        timber.log.Timber.d("Day position: " + position);
        position++;
        if (position != this.activity.getViewModel().regionCode) {
            this.activity.getViewModel().regionCode = position;
            TimetableVm viewModel = this.activity.getViewModel();
            StationEntity d = this.activity.getViewModel().selectedStation.getValue();
            // Setting the current station again makes the timetable reload for the new day.
            viewModel.selectedStation.setValue(d);
        }
    }
}
