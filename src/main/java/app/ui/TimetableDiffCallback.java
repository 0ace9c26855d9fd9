/*
 * Tells ListAdapter how to diff timetable entries: two entries count as the same item when their
 * hash codes are equal, and their contents are never reported as changed.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

public final class TimetableDiffCallback extends DiffUtil.ItemCallback<StationTimeEntity> {
	@Override
	public final boolean areItemsTheSame(StationTimeEntity oldItem, StationTimeEntity newItem) {
		StationTimeEntity stationTimeEntity = (StationTimeEntity) oldItem;
		StationTimeEntity stationTimeEntity2 = (StationTimeEntity) newItem;
		// Two distinct entries that share a hash code are treated as one item and matched to each
		// other during diffing.
		return stationTimeEntity.hashCode() == stationTimeEntity2.hashCode();
	}

	@Override
	public final boolean areContentsTheSame(StationTimeEntity oldItem, StationTimeEntity newItem) {
		StationTimeEntity stationTimeEntity = (StationTimeEntity) oldItem;
		StationTimeEntity stationTimeEntity2 = (StationTimeEntity) newItem;
		// Contents are always treated as unchanged.
		return true;
	}
}
