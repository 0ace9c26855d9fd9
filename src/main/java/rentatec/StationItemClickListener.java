package rentatec;

import android.view.View;
import android.widget.AdapterView;

import androidx.activity.i_2;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

import app.ui.main.StationDropdownAdapter;

/**
 * A tap on a station suggestion of the timetable widget's configure screen (kind 2): the station
 * becomes the widget's, then the keyboard and the dropdown are put away.
 */
public final class StationItemClickListener implements AdapterView.OnItemClickListener {
    public final TimeAppWidgetConfigureActivity activity;
    public final int kind;

    public StationItemClickListener(TimeAppWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StationEntity station = ((StationDropdownAdapter) activity.getBinding().stationEdit.getAdapter()).getItem(position);
        if (station != null) {
            activity.getViewModel().selectedStation = station;
        }
        activity.getBinding().stationEdit.post(new i_2(activity, 26));
    }
}
