/*
 * Handles a click on an arrival slot in one of two ways, chosen by mode. Mode 0 opens a
 * StopStationDialog for the first StationTimeEntity of the list held in the shared Ref, but only
 * while the view model is not in search mode. Any other mode reads a StationEntity from the Ref,
 * looks up its map entry for the region of the selected line and moves the map by setting
 * mapPoint. The Ref's element is read when the click happens, not when the listener is built.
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

public final class ArrivalClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    /**
     * Shared holder whose element is a List of StationTimeEntity in mode 0 and a StationEntity in
     * every other mode; the casts in onClick depend on this match.
     */
    public final Ref.ObjectRef timetable;

    public ArrivalClickListener(MainActivity mainActivity, Ref.ObjectRef timetable, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.timetable = timetable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Ref.ObjectRef timetable = this.timetable;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(timetable, "$upTimetable");
                if (!mainActivity.getViewModel().fromSearch) {
                    // Index 0 needs a non-empty list; StationTimetableObserver attaches this
                    // listener in mode 0 to upTime1Button only inside its non-empty branch.
                    StationTimeEntity stationTimeEntity = (StationTimeEntity) ((List) timetable.element).get(0);
                    int helperTime = mainActivity.getViewModel().dayType;
                    StationEntity station = mainActivity.getViewModel().selectedStationLive.getValue();
                    // A missing station or a null region falls back to the literal "Se" as the
                    // dialog's third argument.
                    String name = station != null ? station.getRegion() : null;
                    if (name == null) {
                        name = "Se";
                    }
                    new StopStationDialog(stationTimeEntity, helperTime, name).show(mainActivity.getSupportFragmentManager(), "StopStationDialog");
                    return;
                }
                return;
            }
            default: {
                int defaultValue = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(timetable, "$downStation");
                MetroDao metroDao = mainActivity.getMetroDao();
                StationEntity station = (StationEntity) timetable.element;
                String code;
                // A null station or code becomes an empty string so the DAO lookup still runs; a
                // null map entry then leaves mapPoint unchanged.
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
