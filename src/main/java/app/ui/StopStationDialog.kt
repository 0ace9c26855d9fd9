/*
 * Shows a cancelable alert dialog listing the stop times of one train, queried from metroDao by
 * day type, train number and region. The argument constructor sets those values, saved instance
 * state replaces them before the dialog is built, and onSaveInstanceState writes the same three
 * keys back. Unless the express summary is "ITX", an extra row holding only the destination name
 * and region is added after the queried stops. Once the list is submitted, the dialog scrolls to
 * the row whose code matches the shown station.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.db.dao.MetroDao
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.databinding.DialogSubwayStopStationBinding
import javax.inject.Inject
import app.ui.StationTimeAdapter as StopStationAdapter

class StopStationDialog : HiltPageFragmentBase {

    companion object {
        const val START_INDEX = 0
    }

    constructor() : super()
    /**
     * The no-argument constructor keeps the defaults below, which onCreateDialog then replaces
     * from saved state when there is any.
     */
    constructor(info: StationTimeEntity?, day: Int, region: String) : this() {
        stationTime = info
        dayType = day
        this.region = region
    }

    @Inject
    lateinit var metroDao: MetroDao

    var stationTime: StationTimeEntity? = null
    /**
     * 2 selects Saturday, 3 Sunday and any other value weekday, for both the label colour and the
     * query.
     */
    var dayType = 1
    var region = "Se"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")

        // Restored values override the constructor's, so these keys must match the ones in
        // onSaveInstanceState.
        savedInstanceState?.let {
            stationTime = it.getParcelable("station_time")
            dayType = it.getInt("day_type")
            region = it.getString("region", "Se")
        }

        isCancelable = true
        val dialog = AlertDialog.Builder(activity, R.style.MyDialog)

        val binding = DialogSubwayStopStationBinding.inflate(requireActivity().layoutInflater, null, false)

        binding.title.text = getString(R.string.stop_station_info)
        binding.btnOk.apply {
            text = getString(R.string.confirm)
            setOnClickListener { dismiss() }
        }
        binding.week.text = getString(
            when (dayType) {
                2 -> {
                    binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorLightBlue500))
                    R.string.saturday
                }
                3 -> {
                    binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed500))
                    R.string.sunday
                }
                else -> {
                    binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextPrimary))
                    R.string.weekday
                }
            }
        )

        val adapter = StopStationAdapter(metroDao, stationTime, StationTimeDiffCallback())
        binding.listView.adapter = adapter

        // A null stationTime queries with an empty train number.
        metroDao.getStationTimes(dayType,
            stationTime?.trainNo ?: "",
            region
        ).toMutableList().apply {
            // Apart from the destination name and region, every field of the added row is zero,
            // null, false or empty.
            if (stationTime?.expressSummary != "ITX") {
                add(StationTimeEntity(
                    0L, null, 0, 0, 0, null,
                    stationTime?.desName ?: "",
                    null, false, null,
                    stationTime?.region ?: "Se",
                    ""
                ))
            }
            (binding.listView.adapter as StopStationAdapter).submitList(this)
            // Only the first matching row triggers a scroll; if no code matches, no scroll is
            // posted.
            for (i in this@apply.indices) {
                if (this@apply[i].code == stationTime?.code) {
                    // Jump to the current station once the list is shown
                    binding.btnOk.postDelayed({ binding.listView.scrollToPosition(i) }, 250L)
                    break
                }
            }
        }

        dialog.setView(binding.root)
        return dialog.create()
    }

    /**
     * Stores the three values under the keys that onCreateDialog reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("station_time", stationTime)
        outState.putInt("day_type", dayType)
        outState.putString("region", region)
    }
}
