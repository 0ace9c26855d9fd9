/*
 * Runs one of several cleanup or scroll actions, chosen by the integer a, against the object b,
 * which each branch casts to the component it expects. Most branches hide the keyboard and some
 * also close an autocomplete drop-down, code 21 stops a service and code 23 scrolls a line list.
 * Any code other than 21 to 25 takes the last branch.
 */
package androidx.activity

import android.view.View
import com.dormeno.metro.service.ArriveSubwayAlarmService
import com.dormeno.metro.ui.last.RentaTecNotiActivity
import com.dormeno.metro.ui.realtime.RealtimeListActivity
import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity
import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity
import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity
import androidx.core.view.iterator

class i_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            21 -> {
                val service = b as ArriveSubwayAlarmService
                val context = service.applicationContext
                // Cancels the untagged notification with id 1 before the service stops itself.
                androidx.core.app.NotificationManagerCompat.from(context).cancel(null, 1)
                service.stopSelf()
            }
            22 -> {
                val activity = b as RentaTecNotiActivity
                activity.hideKeyboard()
            }
            23 -> {
                val activity = b as RealtimeListActivity
                val binding = activity.binding
                val children = binding.linesLayout.iterator()
                // offset sums the widths of the children before the one whose tag equals the
                // selected line, so widths 100 and 120 ahead of the match scroll to x 220. If no
                // tag matches, nothing scrolls.
                var offset = 0
                while (children.hasNext()) {
                    val view = children.next() as View
                    // Each child's tag must be a non-null String, or this cast throws.
                    val line = view.tag as String
                    if (line == activity.viewModel.selectedLine.value) {
                        activity.binding.linesScrollView.smoothScrollTo(offset, 0)
                        break
                    } else {
                        offset += view.width
                    }
                }
            }
            24 -> {
                val activity = b as RealtimeAppWidgetConfigureActivity
                activity.hideKeyboard()
            }
            25 -> {
                val activity = b as RouteAppWidgetConfigureActivity
                activity.hideKeyboard()
                activity.binding.startStationEdit.dismissDropDown()
            }
            else -> {
                val activity = b as TimeAppWidgetConfigureActivity
                activity.hideKeyboard()
                activity.getBinding().stationEdit.dismissDropDown()
            }
        }
    }
}
