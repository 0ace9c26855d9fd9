/*
 * Once the metro map image is ready, looks up map coordinates for the route's start, transit and
 * arrival stations, then centers and zooms the map and marks each station it found. Each lookup
 * goes through the fragment's DAO with the station code and the line code converted by
 * MetroLineUtils.toMapLineCode. Finally it launches a coroutine in the route info view model's
 * scope, handing it the current timed route and that view model. Only the ready callback does any
 * work; the other image event callbacks are empty.
 */
package app.route2;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.route.RouteInfoFragment;
import com.dormeno.metro.ui.route.RouteInfoVm;
import com.dormeno.metro.view.MetroMapView;

import app.db.dao.MetroDao;
import app.metro.util.MetroLineUtils;
import app.route.TimedRoute;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class MapReadyListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final RouteInfoFragment routeInfoFragment;

    public MapReadyListener(RouteInfoFragment routeInfoFragment) {
        this.routeInfoFragment = routeInfoFragment;
    }

    /**
     * Work happens on the ready event because the view knows its scale limits and can accept a
     * scale and center by then.
     */
    @Override
    public void onReady() {
        MetroDao startMetroDao = routeInfoFragment.getMetroDao();
        StationEntity startStation = routeInfoFragment.getRouteVm().startStation;
        String startCode = (startStation != null) ? startStation.getCode() : null;
        // A missing station or code becomes an empty string so the DAO query still runs; when the
        // lookup returns null, no marker is set for that station.
        if (startCode == null) {
            startCode = "";
        }
        StationEntity startLineStation = routeInfoFragment.getRouteVm().startStation;
        String startLineCode = (startLineStation != null) ? startLineStation.getLineCode() : null;
        if (startLineCode == null) {
            startLineCode = "";
        }
        StationMapEntity startStationMapEntity = startMetroDao.findStationMap(startCode, MetroLineUtils.toMapLineCode(startLineCode));

        MetroDao transitMetroDao = routeInfoFragment.getMetroDao();
        // The transit station goes through the same lookup as the start station.
        StationEntity transitStation = routeInfoFragment.getRouteVm().transitStation;
        String transitCode = (transitStation != null) ? transitStation.getCode() : null;
        if (transitCode == null) {
            transitCode = "";
        }
        StationEntity transitLineStation = routeInfoFragment.getRouteVm().transitStation;
        String transitLineCode = (transitLineStation != null) ? transitLineStation.getLineCode() : null;
        if (transitLineCode == null) {
            transitLineCode = "";
        }
        StationMapEntity transitStationMapEntity = transitMetroDao.findStationMap(transitCode, MetroLineUtils.toMapLineCode(transitLineCode));

        MetroDao arrivalMetroDao = routeInfoFragment.getMetroDao();
        StationEntity arrivalStation = routeInfoFragment.getRouteVm().arrivalStation;
        String arrivalCode = (arrivalStation != null) ? arrivalStation.getCode() : null;
        if (arrivalCode == null) {
            arrivalCode = "";
        }
        StationEntity arrivalLineStation = routeInfoFragment.getRouteVm().arrivalStation;
        String arrivalLineCode = (arrivalLineStation != null) ? arrivalLineStation.getLineCode() : null;
        if (arrivalLineCode == null) {
            arrivalLineCode = "";
        }
        StationMapEntity arrivalStationMapEntity = arrivalMetroDao.findStationMap(arrivalCode, MetroLineUtils.toMapLineCode(arrivalLineCode));

        // The view's current center is the default; the map is re-centered on the start station
        // only when both the start and arrival stations were found on the map.
        PointF centerPointF = ((MetroMapView) routeInfoFragment.binding.mapImgView).getCenter();
        if ((startStationMapEntity != null) && (arrivalStationMapEntity != null)) {
            centerPointF = new PointF(startStationMapEntity.getX(), startStationMapEntity.getY());
        }
        // Zoom to a scale between the minimum and the middle of the scale range
        float maxScale = ((MetroMapView) routeInfoFragment.binding.mapImgView).getMaxScale();
        float minScale = ((MetroMapView) routeInfoFragment.binding.mapImgView).getMinScale();
        float midScale = (maxScale + minScale) / 2;
        // Example: with a min scale of 1 and a max scale of 5, the middle is 3 and the default
        // scale is (1 + 3) * 3.5 / 10 = 1.4.
        float defaultScale = (float) ((minScale + midScale) * 3.5 / 10);
        ((MetroMapView) routeInfoFragment.binding.mapImgView).setScaleAndCenter(defaultScale, centerPointF);

        // Each marker call is made only for a station whose map entry exists.
        if (startStationMapEntity != null) {
            PointF startPoint = new PointF(startStationMapEntity.getX(), startStationMapEntity.getY());
            ((MetroMapView) routeInfoFragment.binding.mapImgView).setStartStationPoint(startPoint);
        }
        if (transitStationMapEntity != null) {
            PointF transitPoint = new PointF(transitStationMapEntity.getX(), transitStationMapEntity.getY());
            ((MetroMapView) routeInfoFragment.binding.mapImgView).setTransitStationPoint(transitPoint);
        }
        if (arrivalStationMapEntity != null) {
            PointF arrivalPoint = new PointF(arrivalStationMapEntity.getX(), arrivalStationMapEntity.getY());
            ((MetroMapView) routeInfoFragment.binding.mapImgView).setArrivalStationPoint(arrivalPoint);
        }

        // Point loading starts only when the route info LiveData already holds a route. The job
        // runs in the view model's scope, so it is cancelled when that view model is cleared.
        TimedRoute route = routeInfoFragment.getRouteInfoVm().routeInfoLiveData.getValue();
        if (route != null) {
            RouteInfoVm routeInfoVm = routeInfoFragment.getRouteInfoVm();
            BuildersKt.launch(ViewModelKt.getViewModelScope(routeInfoVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RouteMapPointLoader2(route, routeInfoVm, null));
        }
    }

    @Override
    public void onImageLoaded() {

    }

    @Override
    public void onPreviewLoadError(Exception e) {

    }

    @Override
    public void onImageLoadError(Exception e) {

    }

    @Override
    public void onTileLoadError(Exception e) {

    }

    @Override
    public void onPreviewReleased() {

    }
}
