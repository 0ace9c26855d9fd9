/*
 * Observer that logs each timed route update and copies any non-null route into the route info
 * view model's LiveData, which the map-ready listener reads to start point loading. Null updates
 * are ignored.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteInfoFragment;

import logging.AppLog;
import app.route.TimedRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimedRouteObserver extends Lambda implements Function1 {
    public final RouteInfoFragment routeInfoFragment;

    public TimedRouteObserver(RouteInfoFragment routeInfoFragment) {
        super(1);
        this.routeInfoFragment = routeInfoFragment;
    }

    @Override
    public Object invoke(Object p1) {
        TimedRoute route = (TimedRoute) p1;
        AppLog.logWriter.log("Observe activityViewModel.timedRoute!");
        if (route != null) {
            routeInfoFragment.getRouteInfoVm().routeInfoLiveData.setValue(route);
        }
        return Unit.INSTANCE;
    }
}
