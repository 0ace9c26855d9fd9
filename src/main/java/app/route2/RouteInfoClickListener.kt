/*
 * Handles taps on the route info screen, with one listener instance per action chosen by the type
 * code. EARLY opens a dialog to pick a different train for a stop, reading the stop and the stop
 * before it from the clicked view's tags. LATE looks up a timetable entry for the route's first
 * stop and times the whole route again from that time. ALARM opens the arrival alarm dialog once
 * notification permission is held. Any other code toggles the map between two sizes, using the
 * fragment's initialLoadDone flag as the toggle state.
 */
package app.route2

import android.Manifest
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.dormeno.metro.R
import com.dormeno.metro.ui.route.RouteInfoFragment
import com.dormeno.metro.databinding.FragmentRouteInfoBinding
import com.dormeno.metro.ui.route.RouteInfoVm
import app.ui.ArriveAlarmDialog
import app.ui.TimetableToRouteDialogFragment
import permission.PermissionHelper
import app.route.RouteStop as TimedRouteItem
import java.util.Calendar

class RouteInfoClickListener(
    private val fragment: RouteInfoFragment,
    private val type: Int,
): View.OnClickListener {
    /**
     * Any type other than EARLY, LATE or ALARM reaches the else branch, so MAXIMIZE is never
     * matched by name.
     */
    companion object {
        const val EARLY = 0
        const val LATE = 1
        const val ALARM = 2
        const val MAXIMIZE = 3
    }

    override fun onClick(v: View?) {
        with (fragment) {
            when (type) {
                EARLY -> {
                    // The clicked view must carry its list position, the previous stop and the
                    // stop itself as tags; a missing position or stop tag makes the cast throw.
                    // With no previous stop, baseTime stays null.
                    val position = v?.getTag(R.id.position) as Int
                    val pre = v.getTag(R.id.preRouteItem) as TimedRouteItem?
                    val item = v.getTag(R.id.routeItem) as TimedRouteItem
                    val baseTime = pre?.time

                    TimetableToRouteDialogFragment().apply {
                        this.position = position
                        this.baseTime = baseTime
                        this.stationTime = item.time
                        this.station = item.station
                        this.upDown = item.upDown?:""
                        this.dayType = fragment.routeVm.dayType
                    }.show(childFragmentManager, "SelectTimetableDialog")
                }

                LATE -> {
                    val now = Calendar.getInstance()
                    // Only the first stop of the loaded route is used, and first() throws if the
                    // stop list is empty.
                    val stop = routeInfoVm.routeLiveData.value?.let {
                        it.stops?.let {
                            it.first()
                        }
                    }
                    val time = stop?.time
                    val isAlarm = stop?.alert?.enabled ?: false
                    // The express table is searched only for a line "9" stop that has its alert
                    // enabled and whose time is marked express.
                    val isExpress = stop?.station?.lineCode=="9" && time?.isExpress == true
                    var departTime: Int = 0
                    val timetableItem = if (time != null) {
                        // Minutes after midnight, e.g. 8:05 gives 8*60+5 = 485. The two DAO
                        // lookups take their arguments in different orders, and a missing up/down
                        // code falls back to "D".
                        departTime = time.hour * 60 + time.minute
                        if (isAlarm && isExpress) {
                            metroDao.findExpressEntry(
                                time.code?:"",
                                time.week,
                                time.upDown?:"D",
                                departTime,
                            )
                        } else {
                            metroDao.findTimetableEntry(
                                time.week,
                                departTime,
                                time.code?:"",
                                time.upDown?:"D"
                            )
                        }
                    } else null
                    // On a hit, today's date is kept and only the hour and minute are replaced
                    // before the route is timed again.
                    timetableItem?.let {
                        now.set(Calendar.HOUR_OF_DAY, it.hour)
                        now.set(Calendar.MINUTE, it.minute)

                        routeInfoVm.routeLiveData.value?.let {
                            routeInfoVm.pinnedStations.clear()
                            routeVm.loadTimedRoute(it.id, now, null, null)
                        }
                    } ?: run {
                        val stop2 = routeInfoVm.routeLiveData.value?.stops?.let {
                            if (it.size > 1) it[1] else null
                        }
                        val runtimeItem = metroDao.findRuntime(stop?.station?.code?:"", stop2?.station?.code?:"")
                        val rUpDown = runtimeItem?.upDown?:""

                        // For an alerted line "9" stop with no runtime direction, the route
                        // searcher's runtime code is used instead, or an empty string when there
                        // is no searcher.
                        val upDown = if (stop?.alert?.enabled==true && stop.station?.lineCode == "9") {
                            if (rUpDown.isEmpty()) {
                                routeVm.routeSearcher?.findRuntimeCode(stop.station?.code?:"",stop2?.station?.code?:"") ?: ""
                            } else {
                                rUpDown
                            }
                        } else {
                            rUpDown
                        }

                        // This fallback searches with a fixed target in minutes and the route's
                        // day type, not the stop's own week value.
                        val targetTimeMin = 1620
                        val nearestItem = if (stop?.alert?.enabled==true && stop.station?.lineCode=="9") {
                            metroDao.findExpressEntry(
                                stop.station?.code?:"",
                                routeVm.dayType,
                                upDown,
                                targetTimeMin
                            )
                        } else {
                            metroDao.findTimetableEntry(routeVm.dayType, targetTimeMin, stop?.station?.code ?:"", upDown)
                        }
                        // If this lookup also finds nothing, the tap leaves the route unchanged.
                        nearestItem?.let {
                            now.set(Calendar.HOUR_OF_DAY, it.hour)
                            now.set(Calendar.MINUTE, it.minute)

                            routeInfoVm.routeLiveData.value?.let {
                                routeInfoVm.pinnedStations.clear()
                                routeVm.loadTimedRoute(it.id, now, null, null)
                            }
                        }
                    }
                }

                ALARM -> {
                    val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
                    // With permission, the dialog opens for the start, transit and arrival
                    // stations. When a rationale should be shown, only a short snackbar appears.
                    // Otherwise the system request goes through the fragment's resultLauncher.
                    if (PermissionHelper.hasPermissions(requireContext(), permissions)) {
                        ArriveAlarmDialog(
                            routeVm.startStation,
                            routeVm.transitStation,
                            routeVm.arrivalStation
                        ).show(
                            childFragmentManager,
                            "ArriveSubwayAlarmDialog"
                        )
                    } else
                        if (PermissionHelper.shouldShowRationale(requireActivity(), permissions)) {
                            val view = binding.sheet.root
                            Snackbar.make(view, view.resources.getText(R.string.not_have_noti_permission), Snackbar.LENGTH_SHORT).show()
                        } else {
                            resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                }

                else -> {
                    val map = binding.mapView
                    // The center is captured before the resize so it can be restored once the new
                    // size applies.
                    val mapCenterPoint = map.center

                    // The true branch sets the map to the fixed zoom-in size; the false branch
                    // gives the sheet a fixed 160dp peek and sizes the map from what remains.
                    if (initialLoadDone) {
                        binding.zoomButton.setIconResource(R.drawable.round_zoom_out_map_24)
                        var mapSize = resources.getDimension(R.dimen.route_zoom_in_map_size).toInt()
                        var param = map.layoutParams
                        if (param is CoordinatorLayout.LayoutParams) {
                            param.height = mapSize
                            map.layoutParams = param
                        }

                        // Peek height = coordinator height - map height + half the floating button
                        // + 16dp. For example, 2000px - 800px + 56px + 48px (16dp at 3x density) =
                        // 1304px, so the sheet rises over the map's lower edge.
                        var offset = binding.coordinator.height - mapSize
                        offset += resources.getDimension(R.dimen.floating_btn_size).toInt() / 2
                        offset += TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            resources.displayMetrics
                        ).toInt()

                        bottomSheetBehavior.setPeekHeight(offset)
                    } else {
                        binding.zoomButton.setIconResource(R.drawable.round_zoom_in_map_24)
                        val offset = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            160f,
                            resources.displayMetrics
                        ).toInt()
                        // Map height = coordinator height - 160dp + 16dp + half the floating
                        // button. This gives the same overlap between map and sheet as the other
                        // branch.
                        var mapSize = binding.coordinator.height - offset
                        mapSize += TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            resources.displayMetrics
                        ).toInt()

                        var param = map.layoutParams
                        if (param is CoordinatorLayout.LayoutParams) {
                            param.height =
                                mapSize + resources.getDimension(R.dimen.floating_btn_size).toInt() / 2
                            map.layoutParams = param
                        }

                        bottomSheetBehavior.setPeekHeight(offset)
                    }

                    // The sheet collapses to its new peek and the flag flips, so the next tap
                    // takes the other branch.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    initialLoadDone = !initialLoadDone

                    // Posted so the saved scale and center are applied on a later pass of the
                    // view's message queue, after the layout change made above.
                    map.post(Runnable {
                        binding.mapView.setScaleAndCenter(binding.mapView.scale, mapCenterPoint)
                    })
                }
            }
        }
    }
}

// The binding's views under the names this listener uses for them.
private val FragmentRouteInfoBinding.mapView get() = mapImgView
private val FragmentRouteInfoBinding.zoomButton get() = mapExpandBtn
private val FragmentRouteInfoBinding.coordinator get() = coordLayout
private val FragmentRouteInfoBinding.sheet get() = bottomSheetLayout

// The route's picked trains, cleared before it is timed again.
private val RouteInfoVm.pinnedStations get() = routeSegments
