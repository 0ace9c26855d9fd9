package routemap;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The route map screen's navigation argument: the index of the route in the route list, sent
 * under "position". NavArgsLazy builds it through fromBundle.
 */
public final class RouteMapArgs implements NavArgs {
    public final int index;

    public RouteMapArgs(int index) {
        this.index = index;
    }

    public static RouteMapArgs fromBundle(Bundle bundle) {
        return new RouteMapArgs(bundle.getInt("position"));
    }
}
