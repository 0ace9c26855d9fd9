/*
 * Opens a StopStationDialog for a tapped timetable row. It passes the row's StationTimeEntity, the
 * view model's weekIndex and a region taken from the shared station holder, and shows the dialog
 * under the tag "StopStationDialog".
 */
package app.timetable;

import android.view.View;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.ui.time.ItxTimetableActivity;

import app.ui.StopStationDialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ItxStopDialogLauncher extends Lambda implements Function2 {
    public final ItxTimetableActivity activity;
    public final Ref.ObjectRef<StationEntity> stations;

    public ItxStopDialogLauncher(ItxTimetableActivity activity, Ref.ObjectRef<StationEntity> stations) {
        super(2);
        this.activity = activity;
        this.stations = stations;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((View) obj, (StationTimeEntity) obj2);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(View view, StationTimeEntity stationTime) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = this.activity.getViewModel().weekIndex;
        // The holder is read at tap time, so it reflects the station the header binder last
        // stored; a missing station or region falls back to "Se".
        StationEntity station = (StationEntity) this.stations.element;
        String region;
        if (station == null || (region = station.getRegion()) == null) {
            region = "Se";
        }
        StopStationDialog stopStationDialog = new StopStationDialog(stationTime, i, region);
        stopStationDialog.show(this.activity.getSupportFragmentManager(), "StopStationDialog");
    }
}
