/*
 * Callback for a newly selected station that centres the map on it and, for a non-null station,
 * requests its line from the view model and fills in the line chips. The map moves even when the
 * station is null, and whenever no map entry is found the centre falls back to source point (0,
 * 0).
 */
package app.realtime.ui;

import android.graphics.PointF;

import app.db.dao.MetroDao;
import app.metro.util.MetroLineUtils;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StationSelectedHandler extends Lambda implements Function1 {
    public final RealtimeListActivity activity;

    public StationSelectedHandler(RealtimeListActivity realtimeListActivity) {
        super(1);
        this.activity = realtimeListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StationEntity stationEntity = (StationEntity) obj;
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListActivity realtimeListActivity = this.activity;
        float maxScale = realtimeListActivity.getBinding().mapView.getMaxScale();
        // Middle of the scale range, as in MapViewCallback.onReady; e.g. min 2 and max 8 give a
        // scale of 5.
        float minScale = (realtimeListActivity.getBinding().mapView.getMinScale() + maxScale) / 2;
        MetroDao metroDao = realtimeListActivity.getMetroDao();
        String stationCode = stationEntity != null ? stationEntity.getStationCode() : null;
        if (stationCode == null) {
            stationCode = "";
        }
        StationMapEntity findStationMap = metroDao.findStationMap(stationCode, MetroLineUtils.getRegionCode("Se"));
        PointF pointF = new PointF(findStationMap != null ? findStationMap.getX() : 0.0f, findStationMap != null ? findStationMap.getY() : 0.0f);
        realtimeListActivity.getBinding().mapView.setScaleAndCenter(minScale, pointF);
        realtimeListActivity.getBinding().mapView.setStartStationPoint(pointF);
        // The line request and chips read the station's line code, so they run only when a station
        // was given, after the map has been positioned.
        if (stationEntity != null) {
            realtimeListActivity.getViewModel().requestLine(stationEntity.getLineCode());
            realtimeListActivity.populateLineChips(stationEntity);
        }
        return Unit.INSTANCE;
    }
}
