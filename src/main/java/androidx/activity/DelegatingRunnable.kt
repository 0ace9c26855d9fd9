/*
 * Runs one of several UI follow-up actions, chosen by an integer kind, against a target object
 * handed in when the runnable is built. Kinds 24 to 28 each cast the target to a specific activity
 * or fragment. Any other kind is treated as the widget configuration screen. The layout cases read
 * view heights and the visible display frame when the runnable executes, so the views must already
 * be laid out for those values to be nonzero.
 */
package androidx.activity

import android.graphics.Rect
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.dormeno.metro.R
import com.dormeno.metro.ui.bike.BikeMapActivity
import com.dormeno.metro.ui.info.StationInfoActivity
import com.dormeno.metro.ui.last.RentaTecNotiActivity
import com.dormeno.metro.ui.route.RouteActivity
import com.dormeno.metro.ui.route.RouteListFragment
import com.dormeno.metro.ui.time.TimetableActivity
import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity

/**
 * The target must match the class that the kind expects, or the cast throws ClassCastException.
 */
class DelegatingRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            24 -> {
                val bikeMapActivity = target as BikeMapActivity

                val constraintParam: ConstraintLayout.LayoutParams =
                    bikeMapActivity.getBinding().topLayout.layoutParams as ConstraintLayout.LayoutParams
                val r = Rect()
                val windowDecor = bikeMapActivity.window.decorView
                // The top of the window's visible frame is used as the status bar height and
                // applied as the top layout's top margin.
                windowDecor.getWindowVisibleDisplayFrame(r)
                timber.log.Timber.d("getStatusBarHeight ${r.top}")
                constraintParam.topMargin = r.top
                bikeMapActivity.getBinding().topLayout.layoutParams = constraintParam
            }
            25 -> {
                val stationInfoActivity = target as StationInfoActivity

                val mapLayoutParams = stationInfoActivity.getBinding().mapLayout.rootView.layoutParams
                if (mapLayoutParams is CoordinatorLayout.LayoutParams) {
                    // This is the space below the app bar inside the root layout.
                    val mapViewHeight =
                        stationInfoActivity.getBinding().rootLayout.height - stationInfoActivity.getBinding().appBarLayout.height

                    val r = Rect()
                    val windowDecor = stationInfoActivity.window.decorView
                    windowDecor.getWindowVisibleDisplayFrame(r)
                    timber.log.Timber.d("getStatusBarHeight ${r.top}")
                    // Only the button dimension is halved, because the integer division binds
                    // before the addition. With a root of 2000, an app bar of 200, a frame top of
                    // 80 and a button of 112, the height is 1800 - 80 + 56 = 1776.
                    mapLayoutParams.height =
                        (mapViewHeight - r.top) + stationInfoActivity.resources.getDimension(
                            R.dimen.floating_btn_size
                        ).toInt() / 2
                    stationInfoActivity.getBinding().mapLayout.rootView.layoutParams = mapLayoutParams
                }

                // Bottom sheet
                val behavior = stationInfoActivity.bottomSheetBehavior
                // The peek height is the root height minus the header, plus half the floating
                // button, plus 16dp converted to pixels with the display metrics.
                val expandedHeight =
                    stationInfoActivity.getBinding().rootLayout.height - stationInfoActivity.getBinding().headerLayout.height
                behavior.setPeekHeight(
                    (expandedHeight + stationInfoActivity.resources.getDimension(
                        com.dormeno.metro.R.dimen.floating_btn_size
                    )
                        .toInt() / 2) + TypedValue.applyDimension(
                        /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
                        /* value = */ 16.0f,
                        /* metrics = */ stationInfoActivity.resources.displayMetrics,
                    ).toInt()
                )
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet rests at the peek
                // height just set.
                stationInfoActivity.bottomSheetBehavior.setState(4)
            }

            26 -> {
                val rentaTecNotiActivity = target as RentaTecNotiActivity
                rentaTecNotiActivity.hideKeyboard()
            }
            27 -> {
                val routeListFragment = target as RouteListFragment
                (routeListFragment.requireActivity() as RouteActivity).invalidateOptionsMenu()
            }

            28 -> {
                val timetableActivity = target as TimetableActivity
                timetableActivity.invalidateOptionsMenu()
            }

            else -> {
                // Any kind outside 24 to 28 lands here. This branch hides the keyboard and closes
                // the station field's suggestion dropdown.
                val realtimeAppWidgetConfigureActivity = target as RealtimeAppWidgetConfigureActivity
                realtimeAppWidgetConfigureActivity.hideKeyboard()
                realtimeAppWidgetConfigureActivity.getBinding().stationEdit.dismissDropDown()
            }
        }
    }
}
