/*
 * Reacts to each location update by logging it, finding the nearest station on the selected line
 * and moving the map to that station's map coordinates through mapPoint. A null location or no
 * nearest station ends the call without touching the map.
 */
package app.ui.main;

import android.graphics.PointF;
import android.location.Location;

import app.metro.util.MetroLineUtils;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.AppLog;
import util.ListUtils;

public final class LocationObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public LocationObserver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Location location = (Location) value;
        AppLog.logger.log("Location Observe: " + location);
        if (location != null) {
            MainActivity mainActivity = this.activity;
            // The station search and the map lookup both key on the same selected line read from
            // preferences.
            StationEntity nearestStation = ListUtils.findNearestStation(mainActivity.getMetroDao(), mainActivity.getPref().getSelectedLine(), location.getLatitude(), location.getLongitude());
            if (nearestStation != null) {
                StationMapEntity stationMap = mainActivity.getMetroDao().getStationMap(nearestStation.getCode(), MetroLineUtils.getRegionCode(mainActivity.getPref().getSelectedLine()));
                // Unlike the click listeners, a missing map entry still updates mapPoint, with
                // both coordinates falling back to the origin (0, 0).
                PointF pointF = new PointF(stationMap != null ? stationMap.getX() : 0.0f, stationMap != null ? stationMap.getY() : 0.0f);
                mainActivity.getViewModel().mapPoint.setValue(pointF);
            }
        }
        return Unit.INSTANCE;
    }
}
