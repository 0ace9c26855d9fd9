/*
 * Observer callback that only logs each timed-route emission and ignores its value.
 */
package app.route2;

import logging.AppLog;
import app.route.TimedRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteTimedRouteLogger extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance can serve every observer registration.
     */
    public static final RouteTimedRouteLogger INSTANCE = new RouteTimedRouteLogger();

    public RouteTimedRouteLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TimedRoute timedRoute = (TimedRoute) obj;
        AppLog.logger.log("Observe viewModel.timedRoute!");
        return Unit.INSTANCE;
    }
}
