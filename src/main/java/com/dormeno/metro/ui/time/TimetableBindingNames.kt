package com.dormeno.metro.ui.time

import com.dormeno.metro.databinding.ActivityItxTimetableBinding
import com.dormeno.metro.databinding.ActivityTimetableBinding

// The names the timetable helpers read the lists by (the bindings name them by their ids).
val ActivityItxTimetableBinding.rvTimetable get() = timeList
val ActivityItxTimetableBinding.recyclerView get() = timeList
val ActivityTimetableBinding.recyclerView get() = rvTimetable
