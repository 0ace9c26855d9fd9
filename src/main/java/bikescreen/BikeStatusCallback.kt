package bikescreen

import com.dormeno.metro.data.net.dto.BikeStatusData
import com.dormeno.metro.ui.bike.BikeMapActivity
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker

// Replaces the bike map's markers with one per rental station (its tag is the station's data; a tap
// opens the info window with its counts over it). Rows without coordinates get no marker.
class BikeStatusCallback(private val activity: BikeMapActivity) : (ArrayList<BikeStatusData>?) -> Unit {
    override fun invoke(stations: ArrayList<BikeStatusData>?) {
        activity.infoWindow?.close()
        activity.markers.forEach { it.map = null }
        activity.markers.clear()
        stations.orEmpty().forEach { data ->
            val latitude = data.stationLatitude?.toDoubleOrNull() ?: return@forEach
            val longitude = data.stationLongitude?.toDoubleOrNull() ?: return@forEach
            val marker = Marker()
            marker.position = LatLng(latitude, longitude)
            marker.tag = data
            marker.setOnClickListener {
                activity.infoWindow?.open(marker)
                true
            }
            marker.map = activity.naverMap
            activity.markers.add(marker)
        }
    }
}
