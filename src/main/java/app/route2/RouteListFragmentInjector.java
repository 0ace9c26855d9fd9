package app.route2;

import com.dormeno.metro.ui.route.RouteListFragment;

/**
 * Implemented by the component returned from c() for RouteListFragment.
 */
public interface RouteListFragmentInjector {
    void injectRouteListFragment(RouteListFragment fragment);
}
