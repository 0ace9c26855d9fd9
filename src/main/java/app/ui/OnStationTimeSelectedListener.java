/*
 * Callback taking the clicked view, an index and two StationTimeEntity values.
 */
package app.ui;

import android.view.View;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

public interface OnStationTimeSelectedListener {
    void onStationTimeSelected(View view, int index, StationTimeEntity stationTimeEntity, StationTimeEntity stationTimeEntity2);
}
