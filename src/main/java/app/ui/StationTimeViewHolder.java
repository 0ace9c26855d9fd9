/*
 * Holds one timetable row's binding together with the DAO, a click function and the
 * StationTimeEntity given at construction. Because stationTime is final, the entity stays fixed
 * for the holder's whole life, even if the holder is recycled for another position.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.MetroDao;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.databinding.LayoutListTimetableToRouteItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StationTimeViewHolder extends RecyclerView.ViewHolder {
    public final LayoutListTimetableToRouteItemBinding binding;
    public final MetroDao metroDao;
    public final StationTimeEntity stationTime;
    public final Function2<View, StationTimeEntity, Unit> listener;

    @SuppressWarnings("unchecked")
    public StationTimeViewHolder(final MetroDao metroDao, final StationTimeEntity stationTime, @NonNull final LayoutListTimetableToRouteItemBinding binding, Function2<? super View, ? super StationTimeEntity, Unit> listener) {
        super(binding.getRoot());
        this.metroDao = metroDao;
        this.stationTime = stationTime;
        this.binding = binding;
        // Unchecked cast narrowing the wildcard types to the field's exact types; generics are
        // erased, so nothing is checked at runtime.
        this.listener = (Function2<View, StationTimeEntity, Unit>) listener;
    }

}
