/*
 * Re-times a route from a chosen start. It raises the view model's loading flag, then runs the
 * time search for the route at the given list position on the IO dispatcher and lowers the flag.
 * Only a non-null result reaches timedRouteLive. LastTimedRouteLoader wraps the same call as a
 * coroutine block.
 */
package app.route2

import com.dormeno.metro.ui.route.RouteVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun loadLastTimedRoute(
    vm: RouteVm,
    position: Int,
    calendar: Calendar
) {
    vm.loadingLive.value = true

    val result = withContext(Dispatchers.IO) {
        vm.routeListLive.value?.let { routeList ->
            vm.routeSearcher?.searchRouteByTime(
                position,
                routeList[position],
                vm.dayType,
                calendar
            )
        }
    }

    // The flag is cleared even when the route list is null or the search returns null; in that
    // case the previous timed route stays.
    vm.loadingLive.value = false

    result?.let {
        vm.timedRouteLive.value = it
    }
}

/** The launchable form of loadLastTimedRoute (a coroutine block, as RouteInfoClickListener2 starts it). */
class LastTimedRouteLoader(private val vm: RouteVm, private val position: Int, private val calendar: Calendar, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLastTimedRoute(vm, position, calendar)
}
