package station.navigation

import app.ui.listeners.ClickHandler
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.ui.info.StationInfoActivity

// Fills the details sheet from the station it shows: addresses, phone (a tap dials it), exits,
// facilities, and the platform, door, toilet and crossing data of its row.
class MapStationUpdater(private val activity: StationInfoActivity) : (StationEntity?) -> Unit {
    override fun invoke(station: StationEntity?) {
        if (station == null) return
        with(activity.binding.bottomSheetLayout) {
            addressTxt.text = listOfNotNull(station.address, station.roadAddress).joinToString("\n")
            phoneTxt.text = station.telNum
            phoneTxt.setOnClickListener(ClickHandler(7, activity, station))
            exitTxt.text = station.exits
            facilitiesTxt.text = listOfNotNull(station.facilities, station.facilities2).joinToString("\n")
            facilityInfoTxt.text = listOf(
                R.string.station_info_platform to station.platform,
                R.string.station_info_falling_door to station.fallingDoor,
                R.string.station_info_toilet to station.toiletPosition,
                R.string.station_info_crossing to station.crossingPossible,
            ).filter { it.second != null }.joinToString("\n") { activity.getString(it.first, it.second) }
        }
    }
}
