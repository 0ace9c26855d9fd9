/*
 * Injection target that a fragment's component is cast to in order to fill in a RouteMapFragment.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteMapFragment;

public interface RouteMapFragmentInjector {
    void injectRouteMapFragment(RouteMapFragment fragment);
}
