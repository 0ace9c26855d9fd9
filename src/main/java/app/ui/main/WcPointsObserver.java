/*
 * Converts each delivered list of station map entries into points, in list order, and sets them as
 * the map view's WC overlay, replacing the previous list.
 */
package app.ui.main;

import android.graphics.PointF;

import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WcPointsObserver extends Lambda<Unit> implements Function1<List<? extends StationMapEntity>, Unit> {
    public final MainActivity activity;

    public WcPointsObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends StationMapEntity> list) {
        ArrayList arrayList = new ArrayList();
        // An empty list gives an empty overlay rather than null; a null list would throw here.
        for (StationMapEntity stationMapEntity : list) {
            arrayList.add(new PointF(stationMapEntity.getX(), stationMapEntity.getY()));
        }
        ((MetroMapView) this.activity.getBinding().mainContent.mapView).setWcPointList(arrayList);
        return Unit.INSTANCE;
    }
}
