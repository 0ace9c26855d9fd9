/*
 * Sets the map's starting position once the map image is ready. It first clears every marker and
 * overlay and resets the view model's map point to (0,0). Then it either centers on the station
 * nearest to coordinates given by an incoming ex_location link, or restores the last selected
 * station, or else the saved scale and center from preferences. The other image events are
 * ignored.
 */
package app.ui.main;

import android.graphics.PointF;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

import app.db.dao.MetroDao;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.metro.util.MetroLineUtils;
import util.ListUtils;

public final class MapImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final MainActivity activity;

    public MapImageEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        MetroMapView metroMapView = (MetroMapView) this.activity.getBinding().mainContent.mapView;

        // Clearing these on every ready event keeps markers from an earlier image from showing on
        // a freshly loaded map.
        metroMapView.setStartStationPoint(null);
        ((MetroMapView) this.activity.getBinding().mainContent.mapView).setTransitStationPoint(null);
        ((MetroMapView) this.activity.getBinding().mainContent.mapView).setArrivalStationPoint(null);
        ((MetroMapView) this.activity.getBinding().mainContent.mapView).setWcPointList(null);
        ((MetroMapView) this.activity.getBinding().mainContent.mapView).setFacilitiesPointList(null);

        // This default is set before either branch, so a value is always published even when no
        // branch below finds a position.
        this.activity.getViewModel().mapPoint.setValue(new PointF(0.0f, 0.0f));
        MainActivity mainActivity = this.activity;
        Uri uri = mainActivity.intentData;
        // Only intent data whose host is ex_location takes this branch; any other link, or none,
        // falls back to the saved state.
        if (uri != null && Intrinsics.areEqual(uri.getHost(), "ex_location")) {
            Uri uri2 = this.activity.intentData;
            String queryParameter = uri2 != null ? uri2.getQueryParameter("latitude") : null;
            Uri uri3 = this.activity.intentData;
            String queryParameter2 = uri3 != null ? uri3.getQueryParameter("longitude") : null;
            Double longitude = null;
            Double latitude = queryParameter != null ? StringsKt.toDoubleOrNull(queryParameter) : null;
            if (queryParameter2 != null) {
                longitude = StringsKt.toDoubleOrNull(queryParameter2);
            }
            if (latitude != null && longitude != null) {
                // The nearest station is searched within the region currently stored in
                // preferences.
                StationEntity nearestStationFromLocation = ListUtils.findNearestStation(this.activity.getMetroDao(),
                        this.activity.getPrefs().getRegion(), latitude, longitude);
                if (nearestStationFromLocation != null) {
                    StationMapEntity stationMap = this.activity.getMetroDao().getStationMap(nearestStationFromLocation.getId(),
                            MetroLineUtils.getRegionCode(this.activity.getPrefs().getRegion()));
                    // If the station has no map entry, the point becomes (0,0), the same as the
                    // default.
                    PointF pointF = new PointF(stationMap != null ? stationMap.getX() : 0.0f,
                            stationMap != null ? stationMap.getY() : 0.0f);
                    this.activity.getViewModel().mapPoint.setValue(pointF);
                }
            }
        } else {
            MetroDao metroDao = mainActivity.getMetroDao();
            String selectLastStation = this.activity.getPrefs().preferences.getString("select_last_station", "");
            // A missing saved station key reads as an empty string and is passed to the lookup as
            // that.
            StationEntity lastStation = metroDao.getStation(selectLastStation != null ? selectLastStation : "");
            float lastScale = this.activity.getPrefs().preferences.getFloat("last_map_scale", 0.0f);
            float lastX = this.activity.getPrefs().preferences.getFloat("last_map_x", 0.0f);
            float lastY = this.activity.getPrefs().preferences.getFloat("last_map_y", 0.0f);
            // The saved station is used only if its region equals the current one, so a station
            // saved under another region never positions this region's map.
            StationMapEntity lastStationMap = (lastStation == null || !Intrinsics.areEqual(lastStation.getRegion(),
                    this.activity.getPrefs().getRegion()))
                    ? null
                    : this.activity.getMetroDao().getStationMap(lastStation.getId(),
                            MetroLineUtils.getRegionCode(lastStation.getRegion()));
            if (lastStationMap != null) {
                // The current station is set together with the point, so both refer to the same
                // saved station.
                this.activity.getViewModel().currentStation = lastStation;
                this.activity.getViewModel().mapPoint.setValue(new PointF(lastStationMap.getX(),
                        lastStationMap.getY()));
            } else if (!(lastScale == 0.0f)
                    && !(lastX == 0.0f)
                    && !(lastY == 0.0f)) {
                MetroMapView metroMapView2 = (MetroMapView) this.activity.getBinding().mainContent.mapView;
                metroMapView2.setScaleAndCenter(lastScale, new PointF(lastX, lastY));
            }
        }
    }

    /**
     * The remaining callbacks are intentionally empty; load errors leave the map as it is.
     */
    @Override
    public void onPreviewLoadError(Exception exc) {
    }

    @Override
    public void onPreviewReleased() {
    }

    @Override
    public void onImageLoaded() {
    }

    @Override
    public void onImageLoadError(Exception exc) {
    }

    @Override
    public void onTileLoadError(Exception exc) {
    }
}
