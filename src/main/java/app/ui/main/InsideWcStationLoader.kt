package app.ui.main

import com.dormeno.metro.ui.main.MainVm
import com.dormeno.metro.ui.main.prefs
import com.dormeno.metro.ui.main.repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.metro.util.MetroLineUtils

// Loads the inside-WC station list off the main thread and publishes it.
suspend fun MainVm.loadInsideWcStationList() {
    val result = withContext(Dispatchers.IO) {
        repository.getInsideWcStations(prefs.lineCode, MetroLineUtils.getRegionCode(prefs.lineCode))
    }
    // Set after withContext returns, so the LiveData is written back on the caller's dispatcher.
    stationMapsLive.value = result
}
