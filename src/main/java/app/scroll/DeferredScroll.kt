/*
 * Scrolls a list to a stored position when run, choosing the list by a numeric kind and casting
 * the untyped target to the matching dialog binding or activity.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormeno.metro.ui.realtime.RealtimeListActivity
import com.dormeno.metro.databinding.DialogTimetableToRouteBinding
import com.dormeno.metro.databinding.DialogSubwayStopStationBinding as DialogStopStationBinding

private const val KIND_STOP = 1
private const val KIND_TIMETABLE = 2

/**
 * 사이드 시트 또는 리사이클러뷰를 지정한 포지션으로 옮기는 Runnable.
 * kind 값에 따라 target의 종류가 정해지며, 그 밖의 값은 실시간 목록 화면으로 본다.
 */
class DeferredScroll(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_TIMETABLE -> {
                // The target must match the kind, or this cast throws ClassCastException.
                val b = target as DialogTimetableToRouteBinding
                // The offset is half the list's height, so in a 1200px list the item's top lands
                // 600px down; before layout the height is 0.
                val rv = b.listView
                (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    rv.height / 2,
                )
            }
            KIND_STOP -> {
                val b = target as DialogStopStationBinding
                val rv = b.recyclerView as RecyclerView
                (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    rv.height / 2,
                )
            }
            else -> {
                // Any kind other than 1 or 2 lands here, and the item is aligned at the top.
                val activity = target as RealtimeListActivity
                (activity.binding.recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
            }
        }
    }
}
