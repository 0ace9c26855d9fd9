package app.timetable;

import androidx.recyclerview.widget.q_2;

import com.dormeno.metro.ui.time.TimetableItem;

public final class StationDiffCallback extends q_2.e_2 {

    @Override
    public final boolean b(Object timetableItem, Object timetableItem2) {
        TimetableItem oldItem = (TimetableItem) timetableItem;
        TimetableItem newItem = (TimetableItem) timetableItem2;
        // Two items count as the same when their hashCode values match; nothing else is compared.
        return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public final void a(Object tmp, Object tmp2) {
        TimetableItem oldItem = (TimetableItem) tmp;
        TimetableItem newItem = (TimetableItem) tmp2;
    }
}
