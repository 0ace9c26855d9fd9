package app.timetable;

import android.view.View;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.ui.time.TimetableActivity;

import app.ui.StopStationDialog;

import hf.p_2;

import if_.j_2;
import if_.k_2;
import if_.v_2;

/**
 * Opens the stop-station dialog for a tapped timetable row, passing the current day index and the
 * station's region.
 */
public final class TimetableStopDialogLauncher extends k_2 implements p_2 {
    public final TimetableActivity activity;
    public final v_2<StationEntity> stations;

    public TimetableStopDialogLauncher(TimetableActivity activity, v_2<StationEntity> stations) {
        super(2);
        this.activity = activity;
        this.stations = stations;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((View) obj, (StationTimeEntity) obj2);
        return we.i_2.a;
    }

    private void invoke(View view, StationTimeEntity stationTime) {
        j_2.f(view, "view");
        // The dialog gets the 1-based index kept by the tab listener.
        int i = this.activity.getViewModel().regionCode;
        StationEntity station = (StationEntity) this.stations.a;
        String region;
        // A missing station or a missing region falls back to "Se".
        if (station == null || (region = station.getRegion()) == null) {
            region = "Se";
        }
        StopStationDialog stopStationDialog =
                new StopStationDialog(stationTime, i, region);
        stopStationDialog.n0(this.activity.getSupportFragmentManager(), "StopStationDialog");
    }
}
