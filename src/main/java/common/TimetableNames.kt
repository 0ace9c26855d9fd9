package common

// The timetable's row pair and hour label binding under the names the station timetable uses.
typealias StationTimePair = model.StationTimePair
typealias LayoutListHourItemBinding = com.dormeno.metro.databinding.LayoutListHourItemBinding
