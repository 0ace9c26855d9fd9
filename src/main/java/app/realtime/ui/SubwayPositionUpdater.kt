/*
 * Turns train positions into either map markers or list rows, based on the stored real_view_type
 * preference. For type 1, it walks the current line's stations in order and builds arrival lists
 * for direction codes "1" and "0" at each station. It adds at most one marker per direction per
 * station, placed at the first arrival's coordinates and rotated toward a neighbouring station's
 * map point. For any other type, the positions go to the station adapter and the current direction
 * query is posted again.
 */
package app.realtime.ui

import android.graphics.PointF
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData
import com.dormeno.metro.ui.realtime.RealtimeArrivalBuilder
import com.dormeno.metro.ui.realtime.RealtimeListActivity
import com.dormeno.metro.view.MetroMapView
import mapmarker.SubwayPositionMarker
import app.metro.util.MetroLineUtils.getRegionCode

class SubwayPositionUpdater(private val activity: RealtimeListActivity
): (ArrayList<RealtimeSubwayPositionData>?) -> Unit {
    override fun invoke(positions: ArrayList<RealtimeSubwayPositionData>?) {
        when (activity.prefs.preferences.getInt("real_view_type", 0)) {
            1 -> {
                // A null list is handled as empty instead of being skipped.
                val markers = positions ?: listOf()
                val inOutMarkerList = arrayListOf<SubwayPositionMarker>()
                // Without a line query, the station lookup is given an empty line name.
                val stationList = activity.getStationsByLine(activity.viewModel.lineQuery.value ?: "")
                for (m in stationList.indices) {
                    // Each station is built twice, once per direction code. Code "1" markers get
                    // the letter D and code "0" markers get U.
                    val inArr = RealtimeArrivalBuilder.buildArrivalList(activity, stationList[m], markers, "1")
                    val outArr = RealtimeArrivalBuilder.buildArrivalList(activity, stationList[m], markers, "0")
                    // A marker is added only when the arrival list reports lines. Its position
                    // comes from the first item, with 0 used for a missing coordinate.
                    inArr.items.takeIf { inArr.lines.isNotEmpty() }?.also {
                        val position = PointF(it.first().coordX?.toFloat()?: 0f, it.first().coordY?.toFloat()?: 0f)
                        // Marker points towards the next station on the line
                        val angle = if (m + 1 < stationList.size) {
                            // The next station is looked up by name on the current line, then its
                            // map point in the region code for "Se". A failed lookup leaves the
                            // target point at 0,0.
                            val nextStation = activity.metroDao.findStation(
                                stationList[m + 1].name,
                                activity.viewModel.lineQuery.value ?: ""
                            )
                            val nextStationMap = activity.metroDao.findStationMap(
                                nextStation?.code ?: "",
                                getRegionCode("Se")
                            )
                            MetroMapView.Companion.rotationAngle(
                                position.x.toDouble(),
                                position.y.toDouble(),
                                nextStationMap?.x?.toDouble() ?: 0.0,
                                nextStationMap?.y?.toDouble() ?: 0.0
                            ).toInt()
                        } else {
                            // The last station has no next station, so its marker keeps angle 0.
                            0
                        }
                        inOutMarkerList.add(SubwayPositionMarker(position, inArr.summary.toString(), "D", angle))
                    }
                    // Mirrors the direction "1" branch above, with the neighbour taken from index
                    // m - 1 instead of m + 1.
                    outArr.items.takeIf { outArr.lines.isNotEmpty() }?.also {
                        val position = PointF(it.first().coordX?.toFloat()?: 0f, it.first().coordY?.toFloat()?: 0f)
                        // Marker points towards the previous station on the line
                        val angle = if (m > 0) {
                            val previousStation = activity.metroDao.findStation(
                                stationList[m - 1].name,
                                activity.viewModel.lineQuery.value ?: ""
                            )
                            val previousStationMap = activity.metroDao.findStationMap(
                                previousStation?.code ?: "",
                                getRegionCode("Se")
                            )
                            MetroMapView.Companion.rotationAngle(
                                position.x.toDouble(),
                                position.y.toDouble(),
                                previousStationMap?.x?.toDouble() ?: 0.0,
                                previousStationMap?.y?.toDouble() ?: 0.0
                            ).toInt()
                        } else {
                            // The first station has no previous one, so its marker keeps angle 0.
                            0
                        }
                        inOutMarkerList.add(SubwayPositionMarker(position, outArr.summary.toString(), "U", angle))
                    }
                }
                // All markers built in this pass go to the map in one call.
                activity.binding.mapView.setRealtimeSubwayPositionList(inOutMarkerList)

            }
            else -> {
                (activity.binding.recyclerView.adapter as RealtimeStationAdapter).apply {
                    // Null positions become an empty list before the redraw.
                    this.positions = positions ?: emptyList()
                    notifyDataSetChanged()
                }
                // Posting the current direction back to itself delivers it to observers again
                // after the positions change. Nothing is posted when no direction is set.
                activity.viewModel.directionQuery.value?.let {
                    activity.viewModel.directionQuery.postValue(it)
                }
            }
        }
    }
}
