package com.dormeno.metro.ui.time

import androidx.recyclerview.widget.RecyclerView
import com.dormeno.metro.databinding.LayoutListHourItemBinding

/** Holds an hour label row of the timetable. */
class TimetableRowViewHolder(val binding: LayoutListHourItemBinding) : RecyclerView.ViewHolder(binding.root)
