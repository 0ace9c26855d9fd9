/*
 * Image-event listener for the map view that acts only when the image becomes ready; the
 * load-error, preview and tile events do nothing. On ready, if the view model's selected station
 * is on a line in LineStations.lineCodes(), it centres the map on the map point of the station
 * given to this callback, at the middle of the scale range, and marks that point as the start
 * station.
 */
package app.realtime.ui;

import android.graphics.PointF;

import app.metro.util.MetroLineUtils;

import calendar.LineStations;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;

import java.util.ArrayList;

public final class MapViewCallback implements SubsamplingScaleImageView.OnImageEventListener {
    public final RealtimeListActivity activity;
    public final StationEntity station;

    public MapViewCallback(RealtimeListActivity realtimeListActivity, StationEntity stationEntity) {
        this.activity = realtimeListActivity;
        this.station = stationEntity;
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onImageLoadError(Exception exc) {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onImageLoaded() {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onPreviewLoadError(Exception exc) {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onPreviewReleased() {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onTileLoadError(Exception exc) {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onReady() {
        ArrayList lineCodes = LineStations.lineCodes();
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListActivity realtimeListActivity = this.activity;
        StationEntity stationEntity = realtimeListActivity.getViewModel().selectedStation;
        String lineCode = stationEntity != null ? stationEntity.getLineCode() : null;
        // A missing selected station falls back to an empty line code instead of null before the
        // membership check.
        if (lineCode == null) {
            lineCode = "";
        }
        // The line check reads the view model's selected station, while the centring below uses
        // the station passed to the constructor.
        if (lineCodes.contains(lineCode)) {
            float maxScale = realtimeListActivity.getBinding().mapView.getMaxScale();
            float minScale = realtimeListActivity.getBinding().mapView.getMinScale();
            // Middle of the scale range, the same starting zoom StationSelectedHandler uses; e.g.
            // min 1 and max 5 give scale 3.
            float minScale2 = (maxScale + minScale) / 2;
            StationEntity stationEntity2 = this.station;
            if (stationEntity2 != null) {
                StationMapEntity findStationMap = realtimeListActivity.getMetroDao().findStationMap(stationEntity2.getStationCode(), MetroLineUtils.getRegionCode("Se"));
                // Without a map entry for the station code, the centre falls back to source point
                // (0, 0).
                PointF pointF = new PointF(findStationMap != null ? findStationMap.getX() : 0.0f, findStationMap != null ? findStationMap.getY() : 0.0f);
                realtimeListActivity.getBinding().mapView.setScaleAndCenter(minScale2, pointF);
                realtimeListActivity.getBinding().mapView.setStartStationPoint(pointF);
            }
        }
    }
}
