/*
 * Observer callback that passes each non-null emitted list to the map view as trains, always with
 * the change-route flag set to true. A null emission is ignored.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteMapFragment;
import com.dormeno.metro.view.MetroMapView;

import com.dormeno.metro.databinding.RouteMapBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class RouteMapStationsObserver extends Lambda implements Function1 {
    public final RouteMapFragment fragment;

    public RouteMapStationsObserver(RouteMapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null value must be an ArrayList, and binding must be set, or the cast or the
        // uninitialized-property check throws.
        if (obj != null) {
            ArrayList subStationList = (ArrayList) obj;
            boolean shouldChangeRoute = true;
            RouteMapBinding routeMapBinding = fragment.binding;
            if (routeMapBinding != null) {
                ((MetroMapView) routeMapBinding.mapView).setTrains(subStationList, shouldChangeRoute);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
