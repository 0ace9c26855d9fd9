package app.ui.main

import com.dormeno.metro.ui.main.MainVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Starts the 30 s count-down that posts the remaining seconds every second. */
suspend fun MainVm.startCountDown() {
    withContext(Dispatchers.IO) {
        radiusLive.postValue(30)
        // Runs off the main thread, hence postValue; emits 30, then 29 down to 0, one per second.
        for (i in 1..30) {
            delay(1000L)
            radiusLive.postValue(30 - i)
        }
    }
}
