/*
 * Reacts to a station selection by showing its info. For a non-null station it also remembers the
 * station in preferences and as the view model's current station.
 */
package app.ui.main;

import prefs.PreferenceStore;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StationSelectionHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        StationEntity stationEntity = (StationEntity) obj;
        int i = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        mainActivity.showStationInfo(stationEntity);
        // A null station still reaches showStationInfo but is neither saved nor made current, so
        // the previous currentStation stays.
        if (stationEntity != null) {
            PreferenceStore pref = mainActivity.getPref();
            String code = stationEntity.getCode();
            Intrinsics.checkNotNullParameter(code, "value");
            // apply writes asynchronously; the key select_last_station holds the station code.
            pref.preferences.edit().putString("select_last_station", code).apply();
            mainActivity.getViewModel().currentStation = stationEntity;
        }
        return Unit.INSTANCE;
    }

    public StationSelectionHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
