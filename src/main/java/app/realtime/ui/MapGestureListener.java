/*
 * Handles taps on the realtime screen's map image. A double tap steps the zoom, centred on the
 * tapped point, from below the middle of the scale range to that middle, from there to the
 * maximum, and from the maximum back to the minimum. A confirmed single tap finds the station
 * drawn at the tapped source pixel and, if its line is in LineStations.lineCodes(), sets it as the
 * view model's station live data value; otherwise a snackbar reports that the line is not
 * supported. Both handlers report every event as handled.
 */
package app.realtime.ui;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.metro.util.MetroLineUtils;

import calendar.LineStations;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.snackbar.Snackbar;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;

public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RealtimeListActivity activity;

    public MapGestureListener(RealtimeListActivity realtimeListActivity) {
        this.activity = realtimeListActivity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListActivity realtimeListActivity = this.activity;
        // Coordinate conversion and scale limits need a loaded image, so a tap before the view is
        // ready is consumed and ignored.
        if (!realtimeListActivity.getBinding().mapView.isReady()) {
            return true;
        }
        PointF viewToSourceCoord = realtimeListActivity.getBinding().mapView.viewToSourceCoord(motionEvent.getX(), motionEvent.getY());
        float maxScale = realtimeListActivity.getBinding().mapView.getMaxScale();
        float minScale = realtimeListActivity.getBinding().mapView.getMinScale();
        float minScale2 = (maxScale + minScale) / 2;
        float scale = realtimeListActivity.getBinding().mapView.getScale();
        // Example with min 1 and max 5, so the middle is 3: scale 2 zooms to 3, scale 3 or 4 zooms
        // to 5, and scale 5 returns to 1.
        if (scale >= maxScale) {
            maxScale = minScale;
        } else if (!(scale >= minScale2)) {
            maxScale = minScale2;
        }
        SubsamplingScaleImageView.AnimationBuilder animateScaleAndCenter = realtimeListActivity.getBinding().mapView.animateScaleAndCenter(maxScale, viewToSourceCoord);
        // Each builder step is null-checked and a null skips the animation; the 250 ms zoom cannot
        // be interrupted by further touches.
        if (animateScaleAndCenter != null) {
            SubsamplingScaleImageView.AnimationBuilder withDuration = animateScaleAndCenter.withDuration(250L);
            if (withDuration != null) {
                SubsamplingScaleImageView.AnimationBuilder withInterruptible = withDuration.withInterruptible(false);
                if (withInterruptible != null) {
                    withInterruptible.start();
                }
            }
        }
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        StationEntity findStation;
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListActivity realtimeListActivity = this.activity;
        if (!realtimeListActivity.getBinding().mapView.isReady()) {
            return true;
        }
        PointF viewToSourceCoord = realtimeListActivity.getBinding().mapView.viewToSourceCoord(motionEvent.getX(), motionEvent.getY());
        if (viewToSourceCoord != null) {
            // The source coordinates are truncated to whole pixels for the station map lookup at
            // that point.
            StationMapEntity findStationMapAt = realtimeListActivity.getMetroDao().findStationMapAt((int) viewToSourceCoord.x, (int) viewToSourceCoord.y, MetroLineUtils.getRegionCode("Se"));
            // If there is no map entry at the point or no station for its code, the tap has no
            // effect.
            if (!(findStationMapAt == null || (findStation = realtimeListActivity.getMetroDao().findStation(findStationMapAt.getCode(), "Se")) == null)) {
                if (!LineStations.lineCodes().contains(findStation.getLineCode())) {
                    Snackbar.make(realtimeListActivity.getBinding().mapView, realtimeListActivity.getString(R.string.not_support_realtime_position_line), 0).show();
                } else {
                    realtimeListActivity.getViewModel().stationLiveData.setValue(findStation);
                }
            }
        }
        return true;
    }
}
