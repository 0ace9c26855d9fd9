package databinding

// The timetable's departure row binding under the name the timetable adapter uses.
typealias LayoutListTimeItemBinding = com.dormeno.metro.databinding.LayoutListTimeItemBinding
