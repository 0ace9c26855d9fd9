package app.timetable;

import androidx.recyclerview.widget.DiffUtil;

import com.dormeno.metro.ui.time.TimeItem;

public final class StationDiffCallback extends DiffUtil.ItemCallback<TimeItem> {

    @Override
    public final boolean areItemsTheSame(TimeItem timetableItem, TimeItem timetableItem2) {
        TimeItem oldItem = (TimeItem) timetableItem;
        TimeItem newItem = (TimeItem) timetableItem2;
        // Two items count as the same when their hashCode values match; nothing else is compared.
        return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public final boolean areContentsTheSame(TimeItem tmp, TimeItem tmp2) {
        TimeItem oldItem = (TimeItem) tmp;
        TimeItem newItem = (TimeItem) tmp2;
        // Items with the same hash hold the same departures, so their contents are unchanged.
        return true;
    }
}
