/*
 * Image listener that acts once the metro map image is ready. It looks up the map positions of the
 * start, transit and arrival stations through the DAO, then centres and zooms the map and places a
 * marker for each position found. Finally it starts loading route points when a timed route is
 * already held. Only onReady does work; the other callbacks are empty. The DAO runs synchronously
 * inside the callback. The stationRepository and binding fields must be set, or an
 * uninitialized-property exception names the missing one.
 */
package app.route2;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.route.RouteMapFragment;
import com.dormeno.metro.ui.route.RouteMapVm;
import com.dormeno.metro.view.MetroMapView;

import app.coroutines.CoroutineLaunchers;
import app.db.dao.MetroDao;
import app.metro.util.MetroLineUtils;
import app.route.TimedRoute;
import app.store.ViewUtils;
import com.dormeno.metro.databinding.RouteMapBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RouteMapImageListener implements SubsamplingScaleImageView.OnImageEventListener {

    public final RouteMapFragment fragment;

    public RouteMapImageListener(RouteMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady() {
        StationMapEntity startMap;
        StationMapEntity transitMap;

        RouteMapFragment routeMapFragment = fragment;
        MetroDao metroDao = routeMapFragment.stationRepository;
        // The name reported by all three stationRepository checks when that field is unset.
        String str = "metroDao";
        if (metroDao != null) {
            // A missing station, or one with a null code or region code, falls back to this empty
            // string instead of skipping the lookup, so getStationMap is called for all three
            // stations.
            String str2 = "";
            String name;
            StationEntity station = routeMapFragment.getRouteViewModel().startStation;
            if (station == null || (name = station.getCode()) == null) {
                name = str2;
            }
            String line;
            StationEntity station2 = routeMapFragment.getRouteViewModel().startStation;
            if (station2 == null || (line = station2.getRegionCode()) == null) {
                line = str2;
            }
            // The region code goes through MetroLineUtils.getRegionCode before the query. A null
            // result means that station has no map position, and its marker is skipped below.
            startMap = metroDao.getStationMap(name, MetroLineUtils.getRegionCode(line));
            // The DAO field is read again and null-checked before each of the three lookups.
            metroDao = routeMapFragment.stationRepository;
            if (metroDao != null) {
                station = routeMapFragment.getRouteViewModel().transitStation;
                if (station == null || (name = station.getCode()) == null) {
                    name = str2;
                }
                station2 = routeMapFragment.getRouteViewModel().transitStation;
                if (station2 == null || (line = station2.getRegionCode()) == null) {
                    line = str2;
                }
                transitMap = metroDao.getStationMap(name, MetroLineUtils.getRegionCode(line));
                metroDao = routeMapFragment.stationRepository;
                if (metroDao != null) {
                    station = routeMapFragment.getRouteViewModel().arrivalStation;
                    if (station == null || (name = station.getCode()) == null) {
                        name = str2;
                    }
                    station2 = routeMapFragment.getRouteViewModel().arrivalStation;
                    if (!(station2 == null || (line = station2.getRegionCode()) == null)) {
                        str2 = line;
                    }
                    StationMapEntity arrivalMap = metroDao.getStationMap(name, MetroLineUtils.getRegionCode(str2));
                    RouteMapBinding routeMapBinding = routeMapFragment.binding;
                    if (routeMapBinding != null) {
                        PointF mapCenter = ((MetroMapView) routeMapBinding.mapView).getCenter();
                        // The view centres on the start station only when both start and arrival
                        // positions exist; otherwise the view's current centre is kept. The
                        // transit position never affects the centre.
                        if (startMap != null && arrivalMap != null) {
                            mapCenter = new PointF(startMap.getX(), startMap.getY());
                        }
                        routeMapBinding = routeMapFragment.binding;
                        if (routeMapBinding != null) {
                            float maxScale = ((MetroMapView) routeMapBinding.mapView).getMaxScale();
                            routeMapBinding = routeMapFragment.binding;
                            if (routeMapBinding != null) {
                                float minScale = ((MetroMapView) routeMapBinding.mapView).getMinScale();
                                // Zoom target is (min + mid) * 3.5 / 10. Example: min 0.5 and max
                                // 2.5 give mid 1.5 and scale (0.5 + 1.5) * 0.35 = 0.7.
                                float midScale = (maxScale + minScale) / 2;
                                routeMapBinding = routeMapFragment.binding;
                                if (routeMapBinding != null) {
                                    ((MetroMapView) routeMapBinding.mapView).setScaleAndCenter((float) ((minScale + midScale) * 3.5 / 10), mapCenter);
                                    PointF pointF;
                                    // Each marker is set only when its lookup returned a position,
                                    // so a route without a transit station simply gets no transit
                                    // marker.
                                    if (startMap != null) {
                                        pointF = new PointF(startMap.getX(), startMap.getY());
                                        RouteMapBinding routeMapBinding2 = routeMapFragment.binding;
                                        if (routeMapBinding2 != null) {
                                            ((MetroMapView) routeMapBinding2.mapView).setStartStationPoint(pointF);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    if (transitMap != null) {
                                        PointF pointF2 = new PointF(transitMap.getX(), transitMap.getY());
                                        routeMapBinding = routeMapFragment.binding;
                                        if (routeMapBinding != null) {
                                            ((MetroMapView) routeMapBinding.mapView).setTransitStationPoint(pointF2);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    if (arrivalMap != null) {
                                        pointF = new PointF(arrivalMap.getX(), arrivalMap.getY());
                                        RouteMapBinding routeMapBinding3 = routeMapFragment.binding;
                                        if (routeMapBinding3 != null) {
                                            ((MetroMapView) routeMapBinding3.mapView).setArrivalStationPoint(pointF);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // Point loading starts only when the map view model already
                                    // holds a timed route. RouteMapPointLoader runs in that view
                                    // model's scope, so it is bound to the view model's lifetime.
                                    TimedRoute timedRoute = routeMapFragment.getRouteMapViewModel().routeLiveData.getValue();
                                    if (timedRoute != null) {
                                        RouteMapVm vm = routeMapFragment.getRouteMapViewModel();
                                        CoroutineLaunchers.launch(ViewUtils.getViewModelScope(vm), null, new RouteMapPointLoader(timedRoute, vm, null), 3);
                                        return;
                                    }
                                    return;
                                }
                                // These trailing throws pair with the nested binding checks,
                                // innermost first. The final three pair with the stationRepository
                                // checks.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    /**
     * The remaining image events, including the error callbacks, do nothing.
     */
    @Override
    public final void onImageLoaded() {
    }

    @Override
    public final void onPreviewLoadError(Exception exception) {
    }

    @Override
    public final void onImageLoadError(Exception exception) {
    }

    @Override
    public final void onTileLoadError(Exception exception) {
    }

    @Override
    public final void onPreviewReleased() {
    }
}
