/*
 * Applies a loaded timetable to ItxTimetableActivity by replacing the adapter's items and then
 * scrolling to the current time.
 */
package com.dormeno.metro.ui.time

import java.util.ArrayList

// 시간 리스트로 ui update함
class ItxTimetableUpdater(private val activity: ItxTimetableActivity) : (ArrayList<TimeItem>) -> Unit {

    override fun invoke(items: ArrayList<TimeItem>) {
        // rvTimetable's adapter must be a TimetableAdapter, or this cast throws.
        val adapter = activity.binding.rvTimetable.adapter as TimetableAdapter

        adapter.updateItems(items)

        activity.binding.rvTimetable.post {
            activity.scrollToCurrentTime(items)
        }
    }
}
