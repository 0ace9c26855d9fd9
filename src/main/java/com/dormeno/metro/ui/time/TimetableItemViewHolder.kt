package com.dormeno.metro.ui.time

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.db.dao.MetroDao
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.databinding.LayoutListTimeItemBinding
import prefs.PreferenceStore

/**
 * Holds a departures row of the timetable with what binding it needs: the dao for station names,
 * the preference for the side order, whether summaries are hidden and the tap listener.
 */
class TimetableItemViewHolder(
    val metroDao: MetroDao,
    val pref: PreferenceStore,
    val showHeader: Boolean,
    val binding: LayoutListTimeItemBinding,
    val itemClickListener: (v: View, item: StationTimeEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /** The same listener, under the name the click dispatcher reads. */
    @JvmField
    val listener = itemClickListener
}
