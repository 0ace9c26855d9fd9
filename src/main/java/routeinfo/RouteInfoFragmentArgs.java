package routeinfo;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The route detail screen's navigation argument: the index of the route in the route list, sent
 * under "position". NavArgsLazy builds it through fromBundle.
 */
public final class RouteInfoFragmentArgs implements NavArgs {
    public final int routeIndex;

    public RouteInfoFragmentArgs(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public static RouteInfoFragmentArgs fromBundle(Bundle bundle) {
        return new RouteInfoFragmentArgs(bundle.getInt("position"));
    }
}
