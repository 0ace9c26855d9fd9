/*
 * Turns the view model's route list into timed routes: on the IO dispatcher each route is searched
 * by time through notificationState, results are sorted, and stationsLiveData gets them, or an
 * empty list, while loading brackets the work.
 */
package app.rentatec

import app.route.TimedRoute
import com.dormeno.metro.ui.last.RentaTecNotiVm
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastTimedRouteLoader(
    private val vm: RentaTecNotiVm,
    private val calendar: Calendar
) {
    suspend fun load() {
        vm.loading.value = true
        
        val stations = withContext(Dispatchers.IO) {
            val routes = vm.routeLiveData.value ?: return@withContext null
            ArrayList<TimedRoute>().apply {
                for (i in routes.indices) {
                    val station = vm.notificationState?.searchRouteByTime(i, routes[i], vm.dayType, calendar)
                    if (station != null) add(station)
                }
                sortBy { it.totalTime }
                // Both sorts are stable, so transferCount becomes the primary key and totalTime
                // only breaks ties.
                sortBy { it.transferCount }
            }
        }
        
        vm.loading.value = false
        vm.stationsLiveData.value = stations ?: arrayListOf()
    }
}
