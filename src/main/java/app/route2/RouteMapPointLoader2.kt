/*
 * Turns a timed route's stops into map markers on the IO dispatcher and publishes them to
 * stopsLiveData. For each pair of consecutive stops it looks up both stations' map coordinates. It
 * records the earlier stop's position with the rotation angle toward the next stop, and flags
 * pairs that share a station name. A second pass then merges neighbouring markers with the same
 * name.
 */
package app.route2

import android.graphics.PointF
import routemap.MapPosition
import app.metro.util.MetroLineUtils
import app.route.TimedRoute
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.ui.route.RouteInfoVm
import com.dormeno.metro.view.MetroMapView
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class RouteMapPointLoader2(
  private val route: TimedRoute,
  private val viewModel: RouteInfoVm,
  continuation: Any? = null
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = load()


  suspend fun load() {
    val pointList = withContext(Dispatchers.IO) {
      val list = ArrayList<MapPosition>()

      // Marker k stands for stop k, with its heading to stop k+1. A route of n stops yields n-1
      // markers, so the last stop gets none, and an empty or single-stop route gives an empty
      // list.
      for (i in 0 until route.stops.size) {
        if (i > 0) {
          val prevIdx = i - 1
          val prevStation: StationEntity? = route.stops[prevIdx].station
          val station: StationEntity? = route.stops[i].station

          // Map position of the previous stop and the angle toward the current one
          val prevPoint = viewModel.metroDao.findStationMap(
            prevStation?.code ?: "",
            MetroLineUtils.getRegionCode(
              prevStation?.regionCode ?: ""
            )
          )
          val point = viewModel.metroDao.findStationMap(
            station?.code ?: "",
            MetroLineUtils.getRegionCode(
              station?.regionCode ?: ""
            )
          )

          // A missing station or map point falls back to an empty code and coordinates of 0, so
          // the angle is then measured against the origin.
          val angle = MetroMapView.Companion.rotationAngle(
            (prevPoint?.x ?: 0f).toDouble(),
            (prevPoint?.y ?: 0f).toDouble(),
            (point?.x ?: 0f).toDouble(),
            (point?.y ?: 0f).toDouble()
          ).toInt()

          list.add(
            MapPosition(
              prevStation?.name ?: "",
              PointF(
                prevPoint?.x?.toFloat() ?: 0f,
                prevPoint?.y?.toFloat() ?: 0f
              ),
              route.stops[prevIdx].station?.name == route.stops[i].station?.name,
              angle
            )
          )
        }
      }

      val retList = ArrayList<MapPosition>()
      val finalSize = list.size
      for (i in 0 until finalSize) {
        // When two neighbouring markers share a name, only the first is kept and it takes the
        // second one's angle: names A, B, B with angles 10, 20, 30 give A(10) and B(30).
        if (i > 0 && list[i - 1].name == list[i].name) {
          list[i - 1].angle = list[i].angle
        } else {
          retList.add(list[i])
        }
      }

      retList
    }

    // This is set through value after withContext returns, so load must resume on the main thread.
    viewModel.stopsLiveData.value = pointList
  }
}
