/*
 * Loads the facilities station list for the query on the IO dispatcher, using the stored language
 * and a region code derived from it, and then publishes the result to nearbyStationMapsLive back
 * in viewModelScope.
 */
package app.ui.main

import androidx.lifecycle.viewModelScope
import com.dormeno.metro.ui.main.MainVm
import com.dormeno.metro.ui.main.prefs
import com.dormeno.metro.ui.main.repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.metro.util.MetroLineUtils

fun MainVm.getFacilitiesStationList(query: String) = viewModelScope.launch {
    nearbyStationMapsLive.value =
        withContext(Dispatchers.IO) {
            val language = prefs.getLanguage()
            val region = MetroLineUtils.getRegionCode(prefs.getLanguage())
            repository.getFacilitiesStationList(query, language, region)
        }
}
