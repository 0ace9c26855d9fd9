/*
 * Observer for the route list that logs each update and ignores the list value itself. If a date
 * is selected, it refreshes the route list view model for that date with the flag false, whereas a
 * day-tab change uses true.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteListFragment;

import java.util.ArrayList;
import java.util.Calendar;

import logging.AppLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteListObserver extends Lambda implements Function1 {
    public final RouteListFragment routeListFragment;

    public RouteListObserver(RouteListFragment routeListFragment) {
        super(1);
        this.routeListFragment = routeListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ArrayList ignored = (ArrayList) p1;
        AppLog.logWriter.log("Observed RouteList!");
        Calendar it = (Calendar) routeListFragment.getViewModel().selectedCalendar.getValue();
        if (it != null) {
            routeListFragment.getViewModel().refresh(false, it);
        }
        return Unit.INSTANCE;
    }
}
