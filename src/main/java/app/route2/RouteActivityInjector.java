/*
 * Injection target that the activity's component is cast to in order to fill in a RouteActivity.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteActivity;

public interface RouteActivityInjector {
    void injectRouteActivity(RouteActivity activity);
}
