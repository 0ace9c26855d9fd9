/*
 * Observer callback that copies each non-null timed route from the activity-level source into the
 * map view model's routeLiveData.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteMapFragment;

import logging.AppLog;
import app.route.TimedRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteMapTimedRouteObserver extends Lambda implements Function1 {
    public final RouteMapFragment fragment;

    public RouteMapTimedRouteObserver(RouteMapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TimedRoute ttr = (TimedRoute) obj;
        AppLog.logger.log("Observe activityViewModel.timedRoute!");
        // Every emission is logged, but a null route leaves routeLiveData untouched, so the map
        // keeps its last route. setValue requires the main thread.
        if (ttr != null) {
            int index = RouteMapFragment.DEFAULT_INDEX;
            fragment.getRouteMapViewModel().routeLiveData.setValue(ttr);
        }
        return Unit.INSTANCE;
    }
}
