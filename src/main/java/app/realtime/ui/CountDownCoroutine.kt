package app.realtime.ui

import com.dormeno.metro.ui.realtime.RealtimeListVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Counts the refresh interval down from 30 to 0, one step per second
suspend fun countDownCoroutine(vm: RealtimeListVm) {
    withContext(Dispatchers.IO) {
        // This runs on Dispatchers.IO, so postValue is used rather than setValue. It posts 30, 29,
        // down to 0 over about 30 seconds.
        vm.refreshInterval.postValue(30)
        for (i in 1..30) {
            delay(1000)
            vm.refreshInterval.postValue(30 - i)
        }
    }
}

/** Starts the countdown in the view model's scope; the job is kept so the next request can cancel it. */
fun launchCountdown(vm: RealtimeListVm): Job = vm.viewModelScope.launch { countDownCoroutine(vm) }
