package app.intro.tasks

import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLog
import java.util.Calendar

internal suspend fun initialiseFetch(vm: IntroVm) {
    vm.loadingState.value = true

    withContext(Dispatchers.IO) {
        val stationCount = vm.metroRepository.countStations()
        AppLog.debug("Station Count $stationCount")

        // Both stored times are reset to one year ago
        Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
            vm.settings.setLastUpdateTime(timeInMillis)
            vm.settings.setLastCheckTime(timeInMillis)
        }

        // Wait up to ten rounds of 200 ms for the other fetches to finish
        for (i in 1..10) {
            if (vm.introStarted && vm.introFinished && vm.adLoaded) break
            delay(200)
            AppLog.debug("Delay $i")
        }
    }

    vm.loadingState.value = false
}
