/*
 * Builds map markers for a timed route. On the IO dispatcher, each pair of consecutive stops is
 * looked up in the station map, giving a marker at the earlier stop and the angle from it toward
 * the next. Markers that repeat the previous name are folded into it before the list goes to
 * stationsLiveData. RouteMapPointLoader wraps the call as a coroutine block.
 */
package app.route2

import com.dormeno.metro.ui.route.RouteMapVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.route.TimedRoute

suspend fun loadRouteMapPoints(route: TimedRoute, vm: RouteMapVm) {
    val stations = withContext(Dispatchers.IO) {
        val list = arrayListOf<routemap.MapPosition>()
        for (i in route.stops.indices) {
            // The last stop gets no marker of its own, because each marker pairs a stop with its
            // successor; an empty or one-stop route yields an empty list.
            if (i > 0) {
                val preStopItem = route.stops[i - 1]
                val stopItem = route.stops[i]

                val preItem = vm.repository.findStationMap(preStopItem.station?.code ?: "", app.metro.util.MetroLineUtils.getRegionCode(preStopItem.station?.region?:""))
                val item = vm.repository.findStationMap(stopItem.station?.code ?: "", app.metro.util.MetroLineUtils.getRegionCode(stopItem.station?.region?:""))

                // A station missing from the map is placed at (0, 0). isHead marks a stop whose
                // next stop has the same name.
                list.add(
                    routemap.MapPosition(
                        stopName = preStopItem.station?.name ?: "",
                        point = android.graphics.PointF(preItem?.x?.toFloat() ?: 0f, preItem?.y?.toFloat() ?: 0f),
                        isHead = preStopItem.station?.name == stopItem.station?.name,
                        angle = com.dormeno.metro.view.MetroMapView.Companion.rotationAngle(
                            preItem?.x?.toDouble() ?: 0.0,
                            preItem?.y?.toDouble() ?: 0.0,
                            item?.x?.toDouble() ?: 0.0,
                            item?.y?.toDouble() ?: 0.0
                        ).toInt(),
                    )
                )
            }
        }

        // Consecutive positions with the same stop name are merged, keeping the later angle
        val stations = arrayListOf<routemap.MapPosition>()
        for (i in list.indices) {
            if (i > 0) {
                if (list[i-1].stopName == list[i].stopName) {
                    list[i-1].angle = list[i].angle
                } else {
                    stations.add(list[i])
                }
            } else {
                stations.add(list[i])
            }
        }

        stations
    }

    vm.stationsLiveData.value = stations
}

/** The launchable form of loadRouteMapPoints (a coroutine block, as RouteMapImageListener starts it). */
class RouteMapPointLoader(private val route: TimedRoute, private val vm: RouteMapVm, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadRouteMapPoints(route, vm)
}
