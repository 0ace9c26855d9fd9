/*
 * Runs one of several UI follow-up actions, chosen by the integer a, against the object b, which
 * each branch casts to the screen type it expects. Codes 22 to 26 each have a branch, and any
 * other code falls to the last one, so a caller must pair each code with a matching object or the
 * cast throws.
 */
package androidx.activity

import android.graphics.Rect
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dormeno.metro.ui.info.StationInfoActivity
import com.dormeno.metro.ui.route.RouteActivity
import com.dormeno.metro.ui.route.RouteInfoFragment
import com.dormeno.metro.ui.route.RouteListFragment
import com.dormeno.metro.ui.time.TimetableActivity
import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity
import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity

class h_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            22 -> {
                val activity = b as StationInfoActivity
                val layoutParams = activity.binding.headerView.layoutParams as CoordinatorLayout.LayoutParams
                val rect = Rect()
                // The visible frame's top edge marks where the status bar ends, so a top of 63
                // gives the header a 63-pixel top margin.
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                timber.log.Timber.d("getStatusBarHeight ${rect.top}")

                layoutParams.topMargin = rect.top
                // Setting the params back, rather than only changing them, makes the view lay out
                // again with the new margin.
                activity.binding.headerView.layoutParams = layoutParams
            }
            23 -> {
                // requireActivity throws if the fragment is not attached, and the host must be a
                // RouteActivity.
                val fragment = b as RouteInfoFragment
                (fragment.requireActivity() as RouteActivity).invalidateOptionsMenu()
            }
            24 -> {
                val fragment = b as RouteListFragment
                (fragment.requireActivity() as RouteActivity).invalidateOptionsMenu()
            }
            25 -> {
                val activity = b as TimetableActivity
                activity.invalidateOptionsMenu()
            }
            26 -> {
                val activity = b as RouteAppWidgetConfigureActivity
                activity.hideKeyboard()
                activity.binding.endStationEdit.dismissDropDown()
            }
            else -> {
                val activity = b as TimeAppWidgetConfigureActivity
                activity.hideKeyboard()
            }
        }
    }
}
