/*
 * Passes the latest arrival pair to the station list adapter. A non-null pair becomes an
 * ArrivalRecord of its index and data, and null clears the arrivals. In both cases the whole list
 * is redrawn.
 */
package app.realtime.ui

import com.dormeno.metro.ui.realtime.RealtimeListActivity
import app.ui.main.RealtimeDataPair

class StationAdapterUpdater(private val activity: RealtimeListActivity
): (Pair<Int, RealtimeDataPair>?) -> Unit {
    override fun invoke(realPair: Pair<Int, RealtimeDataPair>?) {
        realPair?.let {
            val pair = it.first to it.second
            (activity.binding.recyclerView.adapter as RealtimeStationAdapter).apply {
                this.arrivals = ArrivalRecord(pair.first, pair.second)
                notifyDataSetChanged()
            }
        } ?: kotlin.run {
            (activity.binding.recyclerView.adapter as RealtimeStationAdapter).apply {
                this.arrivals = null
                notifyDataSetChanged()
            }
        }
    }
}
