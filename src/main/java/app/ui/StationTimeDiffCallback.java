package app.ui;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

public final class StationTimeDiffCallback extends androidx.recyclerview.widget.q_2.e_2 {
    /**
     * Two entries count as the same item exactly when their hashCode values are equal. Both
     * arguments are cast to StationTimeEntity.
     */
    @Override
    public final boolean b(Object oldObject, Object newObject) {
        StationTimeEntity oldItem = (StationTimeEntity) oldObject;
        StationTimeEntity newItem = (StationTimeEntity) newObject;
        return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public final void a(Object oldObject, Object newObject) {
        StationTimeEntity oldItem = (StationTimeEntity) oldObject;
        StationTimeEntity newItem = (StationTimeEntity) newObject;
    }
}
