package app.realtime.ui

import com.dormeno.metro.ui.realtime.RealtimeListVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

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

/**
 * The countdown as the coroutine block RouteListHandler launches in the view model's scope (the
 * continuation argument of that call is unused).
 */
class CountDownCoroutine(private val vm: RealtimeListVm, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = countDownCoroutine(vm)
}
