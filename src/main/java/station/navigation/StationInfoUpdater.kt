package station.navigation

import androidx.core.content.ContextCompat
import app.metro.util.MetroLineUtils
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.databinding.ChipItemBinding
import com.dormeno.metro.ui.info.StationInfoActivity

// Gets the stations sharing the selected station's place, one per line: shows a chip per line in
// the sheet (its tag is the station, a tap shows that line's station) and makes the selected
// line's station, else the first, the one the sheet shows.
class StationInfoUpdater(private val activity: StationInfoActivity) : (List<StationEntity>?) -> Unit {
    override fun invoke(stations: List<StationEntity>?) {
        val linesLayout = activity.binding.bottomSheetLayout.linesLayout
        linesLayout.removeAllViews()
        val selected = activity.viewModel.selectedStation.value
        stations.orEmpty().forEach { station ->
            val chip = ChipItemBinding.inflate(activity.layoutInflater).chip
            chip.tag = station
            chip.isCheckable = true
            chip.chipBackgroundColor = ContextCompat.getColorStateList(activity, MetroLineUtils.getLineSelectorColor(station.line))
            chip.setTextColor(ContextCompat.getColor(activity, MetroLineUtils.getLineColor(station.line)))
            chip.text = MetroLineUtils.getLineName(activity, station.line)
            chip.setOnClickListener(StationMapClickListener(activity, 1))
            linesLayout.addView(chip)
            chip.isChecked = station.code == selected?.code
        }
        activity.viewModel.mapStation.value = stations?.firstOrNull { it.code == selected?.code } ?: stations?.firstOrNull() ?: selected
    }
}
