/*
 * Holds one stop-station row view together with the DAO and the entity it shows. Each value is
 * exposed under two field names.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.metro.databinding.LayoutListStopStationItemBinding;
import app.db.dao.MetroDao;
import com.dormeno.metro.data.db.entity.StationTimeEntity;

public final class StationTimeViewHolder2 extends RecyclerView.ViewHolder {

    public final MetroDao metroDao;

    public final StationTimeEntity entity;
    public final LayoutListStopStationItemBinding layoutPair;
    // The same values under the names the stop list adapter reads them by.
    public final LayoutListStopStationItemBinding binding;
    public final StationTimeEntity currentStation;

    public StationTimeViewHolder2(MetroDao metroDao, StationTimeEntity entity, LayoutListStopStationItemBinding layoutPair) {
        // The binding root is cast to LinearLayout, so the row layout must have a LinearLayout at
        // its root.
        super((LinearLayout) layoutPair.getRoot());
        // Only metroDao is null-checked. A null binding already fails in the super call, and a
        // null entity is stored as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metroDao, "metroDao");
        this.metroDao = metroDao;
        this.entity = entity;
        this.layoutPair = layoutPair;
        this.binding = layoutPair;
        this.currentStation = entity;
    }
}
