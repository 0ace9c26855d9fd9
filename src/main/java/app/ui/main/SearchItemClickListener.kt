/*
 * Handles a tap on a station suggestion for one of two host screens, chosen by kind. It reads the
 * tapped station from the dropdown's adapter, stores a result on the host's view model, then posts
 * a follow-up runnable to the input view.
 */
package app.ui.main

import android.graphics.PointF
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.i_2
import app.locale.LocaleActivity
import com.dormeno.metro.ui.main.MainActivity
import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity
import app.metro.util.MetroLineUtils
import app.ui.main.HeaderLayoutRunnable as ActivityTaskRunnable
import app.ui.main.StationDropdownAdapter as SearchStationListAdapter

// kind 0: station search on the main screen; otherwise: widget configuration.
class SearchItemClickListener(
    private val host: LocaleActivity,
    private val kind: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Any kind other than 0 takes the widget branch, so the host must match that branch's
        // activity type or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = host as MainActivity
                val station = ((activity.binding.searchBar.searchInput as AutoCompleteTextView).adapter as SearchStationListAdapter)
                    .getItem(position)
                // A null station skips the lookup, yet the runnable below is still posted; a
                // station missing from the map table also leaves mapPoint unchanged.
                if (station != null) {
                    activity.metroDao
                        .getStationMap(station.stationId, MetroLineUtils.getRegionCode(activity.pref.region))
                        ?.let { entity ->
                            activity.viewModel.mapPoint.value = PointF(entity.x, entity.y)
                        }
                }
                (activity.binding.searchBar.searchInput as AutoCompleteTextView).post(ActivityTaskRunnable(activity, 1))
            }

            else -> {
                val activity = host as RealtimeAppWidgetConfigureActivity
                val station = (activity.binding.stationEdit.adapter as SearchStationListAdapter)
                    .getItem(position)
                if (station != null) {
                    activity.viewModel.selectedStation = station
                }
                // Posting queues the runnable, so it runs after this click callback returns.
                activity.binding.stationEdit.post(i_2(activity, 24))
            }
        }
    }
}
