package app.rentatec;

import android.view.View;
import android.widget.AdapterView;

import androidx.activity.i_2;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;

import app.ui.main.StationDropdownAdapter;

/**
 * A tap on a suggestion of the start station field of the route widget's configure screen (kind 1):
 * the station becomes the route's start, then the keyboard and the dropdown are put away.
 */
public final class StartItemClickListener implements AdapterView.OnItemClickListener {
    public final RouteAppWidgetConfigureActivity activity;
    public final int kind;

    public StartItemClickListener(RouteAppWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StationEntity station = ((StationDropdownAdapter) activity.getBinding().startStationEdit.getAdapter()).getItem(position);
        if (station != null) {
            activity.getViewModel().startStation = station;
        }
        activity.getBinding().startStationEdit.post(new i_2(activity, 25));
    }
}
