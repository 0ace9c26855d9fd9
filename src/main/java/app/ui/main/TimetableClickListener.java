/*
 * Handles a click on a timetable slot in one of three ways, chosen by mode. Modes 0 and 1 open a
 * StopStationDialog for the StationTimeEntity at index 0 or index 1 of the list in the shared Ref,
 * passing the view model's dayType and the selected station's region. Both do nothing while the
 * view model is in search mode. Any other mode reads a StationEntity from the Ref and moves the
 * map to its map entry through mapPoint.
 */
package app.ui.main;

import android.graphics.PointF;
import android.view.View;

import app.db.dao.MetroDao;
import app.metro.util.MetroLineUtils;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.ui.main.MainActivity;
import app.ui.StopStationDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class TimetableClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 pick the list index for the dialog; every other value selects the map-point
     * branch.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Holds a List of StationTimeEntity in modes 0 and 1 and a StationEntity otherwise; the wrong
     * type fails with a ClassCastException at click time.
     */
    public final Ref.ObjectRef timetable;

    public TimetableClickListener(MainActivity mainActivity, Ref.ObjectRef timetable, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.timetable = timetable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String name;
        int mode = this.mode;
        // Region fallback shared by both dialog modes when no station is selected or its region is
        // null.
        String str = "Se";
        Ref.ObjectRef timetable = this.timetable;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(timetable, "$downTimetable");
                // fromSearch is checked at click time, so a listener attached before the view
                // model switched to search mode does nothing.
                if (!mainActivity.getViewModel().fromSearch) {
                    // Mode 0 is attached to downTime1Button only after the down list was found
                    // non-empty.
                    StationTimeEntity stationTimeEntity = (StationTimeEntity) ((List) timetable.element).get(0);
                    int helperTime = mainActivity.getViewModel().dayType;
                    StationEntity station = mainActivity.getViewModel().selectedStationLive.getValue();
                    if (!(station == null || (name = station.getRegion()) == null)) {
                        str = name;
                    }
                    new StopStationDialog(stationTimeEntity, helperTime, str).show(mainActivity.getSupportFragmentManager(), "StopStationDialog");
                    return;
                }
                return;
            }
            case 1: {
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(timetable, "$upTimetable");
                if (!mainActivity.getViewModel().fromSearch) {
                    // Mode 1 reads index 1; it is attached to upTime2Button only when the up list
                    // had at least two entries.
                    StationTimeEntity stationTimeEntity = (StationTimeEntity) ((List) timetable.element).get(1);
                    int helperTime = mainActivity.getViewModel().dayType;
                    StationEntity station = mainActivity.getViewModel().selectedStationLive.getValue();
                    if (!(station == null || (name = station.getRegion()) == null)) {
                        str = name;
                    }
                    new StopStationDialog(stationTimeEntity, helperTime, str).show(mainActivity.getSupportFragmentManager(), "StopStationDialog");
                    return;
                }
                return;
            }
            default: {
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(timetable, "$upStation");
                MetroDao metroDao = mainActivity.getMetroDao();
                StationEntity station = (StationEntity) timetable.element;
                String code;
                // A null station or code becomes an empty string and the lookup still runs. A null
                // map entry leaves mapPoint unchanged, unlike LocationObserver, which falls back
                // to (0, 0).
                if (station == null || (code = station.getCode()) == null) {
                    code = "";
                }
                StationMapEntity stationMap = metroDao.getStationMap(code, MetroLineUtils.getRegionCode(mainActivity.getPref().getSelectedLine()));
                if (stationMap != null) {
                    PointF pointF = new PointF(stationMap.getX(), stationMap.getY());
                    mainActivity.getViewModel().mapPoint.setValue(pointF);
                    return;
                }
                return;
            }
        }
    }
}
