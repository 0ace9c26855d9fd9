/*
 * A Runnable holding a kind code and two untyped values; run casts the values according to the
 * kind and scrolls a list screen's RecyclerView. Kind 13 centres the chosen station in a realtime
 * list. Kind 14 jumps a timetable to the current hour and repeats the jump after a delay. Any
 * other kind scrolls a timetable to an index held in a shared IntRef.
 */
package app.task

import androidx.recyclerview.widget.LinearLayoutManager
import com.dormeno.metro.ui.realtime.RealtimeListActivity
import com.dormeno.metro.ui.time.ItxTimetableActivity
import com.dormeno.metro.ui.time.TimeItem
import com.dormeno.metro.ui.time.TimetableActivity
import app.realtime.ui.RealtimeItem
import com.dormeno.metro.ui.time.recyclerView
import java.util.Calendar
import kotlin.jvm.internal.Ref

class TaskRunner : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Each kind runs a different deferred task on the two captured values.
    override fun run() {
        when (kind) {
            13 -> {
                val activity = first as RealtimeListActivity
                val stationList = second as ArrayList<*>
                // Scrolls only when the selected line is the station's line. The first item whose
                // title equals the station name is offset by half the list height, which places it
                // near the middle.
                if (activity.viewModel.selectedLine.value == activity.viewModel.station?.line) {
                    for (index in 0 until stationList.size) {
                        if ((stationList[index] as RealtimeItem).title == activity.viewModel.station?.name) {
                            (activity.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, activity.binding.recyclerView.height / 2)
                            break
                        }
                    }
                }
            }
            14 -> {
                val timeItems = first as ArrayList<*>
                val activity = second as ItxTimetableActivity
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // If no hour label matches, the index stays 0 and the list goes to the top. At
                // 14:30, for example, the first HourLabelItem with hour 14 is chosen.
                val focusIndex = Ref.IntRef()
                for (index in 0 until timeItems.size) {
                    if (timeItems[index] is TimeItem.HourLabelItem && (timeItems[index] as TimeItem.HourLabelItem).hour == hour) {
                        focusIndex.element = index
                        break
                    }
                }
                (activity.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(focusIndex.element, 0)
                // The same scroll runs again 250 ms later, using the index already found.
                activity.binding.recyclerView.postDelayed(Runnable {
                        (activity.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(focusIndex.element, 0)
                    }, 250)
            }
            else -> {
                val activity = first as TimetableActivity
                // The index is read from the shared IntRef only when this runs, so a value written
                // after posting is used.
                val focusIndex = second as Ref.IntRef
                val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(focusIndex.element, 0)
            }
        }
    }
}
