/*
 * Turns a day-tab selection into a one-based day type on the route list view model. When that type
 * has changed and a date is selected, it asks the view model to refresh for that date.
 */
package app.route2;

import com.google.android.material.tabs.TabLayout;
import com.dormeno.metro.ui.route.RouteListFragment;

import java.util.Calendar;

import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class DayTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final RouteListFragment routeListFragment;

    public DayTabSelectedListener(RouteListFragment routeListFragment) {
        this.routeListFragment = routeListFragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = 0;
        String format = "Day position: ";
        // A null tab counts as position 0, which gives day type 1.
        if (tab != null) {
            position = tab.getPosition();
        }
        AppLog.logWriter.log(Intrinsics.stringPlus(format, position));
        int dayIndex = position + 1;
        // Refreshing only on a real change keeps a repeat pick of the same day from triggering a
        // reload.
        if (dayIndex != routeListFragment.getViewModel().dayType) {
            routeListFragment.getViewModel().dayType = dayIndex;
            Calendar it = (Calendar) routeListFragment.getViewModel().selectedCalendar.getValue();
            if (it != null) {
                routeListFragment.getViewModel().refresh(true, it);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
