package app.ui;

import androidx.recyclerview.widget.q_2;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

public final class TimetableDiffCallback extends q_2.e_2 {
	@Override
	public final boolean b(Object oldItem, Object newItem) {
		StationTimeEntity stationTimeEntity = (StationTimeEntity) oldItem;
		StationTimeEntity stationTimeEntity2 = (StationTimeEntity) newItem;
		return stationTimeEntity.hashCode() == stationTimeEntity2.hashCode();
	}

	@Override
	public final void a(Object oldItem, Object newItem) {
		StationTimeEntity stationTimeEntity = (StationTimeEntity) oldItem;
		StationTimeEntity stationTimeEntity2 = (StationTimeEntity) newItem;
	}
}
