/*
 * Observer that pushes a received list of points onto the metro map view as its trains, passing
 * false as the second argument; a null list leaves the map unchanged.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteInfoFragment;
import com.dormeno.metro.view.MetroMapView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteOverlayObserver extends Lambda implements Function1 {
    public final RouteInfoFragment routeInfoFragment;

    public RouteOverlayObserver(RouteInfoFragment routeInfoFragment) {
        super(1);
        this.routeInfoFragment = routeInfoFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ArrayList points = (ArrayList) p1;
        if (points != null) {
            ((MetroMapView) routeInfoFragment.binding.mapImgView).setTrains(points, false);
        }
        return Unit.INSTANCE;
    }
}
