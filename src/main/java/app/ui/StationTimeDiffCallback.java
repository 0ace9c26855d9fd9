/*
 * Tells a RecyclerView diff how to compare StationTimeEntity rows. Items match by equal hash
 * codes, and matched items never count as changed.
 */
package app.ui;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

public final class StationTimeDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<StationTimeEntity> {
    @Override
    public final boolean areItemsTheSame(StationTimeEntity oldObject, StationTimeEntity newObject) {
        StationTimeEntity oldItem = (StationTimeEntity) oldObject;
        StationTimeEntity newItem = (StationTimeEntity) newObject;
        // Two different entities whose hash codes collide count as the same item. Because contents
        // always compare equal, such a row is not rebound.
        return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public final boolean areContentsTheSame(StationTimeEntity oldObject, StationTimeEntity newObject) {
        StationTimeEntity oldItem = (StationTimeEntity) oldObject;
        StationTimeEntity newItem = (StationTimeEntity) newObject;
        // Contents are always treated as unchanged.
        return true;
    }
}
