/*
 * Rebuilds the view model's route list: on the IO dispatcher a new RouteFinder for the chosen
 * stations is stored in notificationState, and its routes, or an empty list, go to routeLiveData.
 */
package app.rentatec

import app.route.RouteFinder
import com.dormeno.metro.ui.last.RentaTecNotiVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteListLoader(
    private val vm: RentaTecNotiVm
) {
    suspend fun load() {
        vm.loading.value = true
        
        val routes = withContext(Dispatchers.IO) {
            // Cleared first so that a missing station leaves no stale finder behind, and routes
            // then comes out empty.
            vm.notificationState = null
            if (vm.startStation != null && vm.endStation != null) {
                vm.notificationState = RouteFinder(
                    vm.getApplication(),
                    vm.stationRepository,
                    vm.prefs,
                    vm.startStation!!,
                    null,
                    vm.endStation!!,
                    vm.startStation!!.region
                )
            }
            vm.notificationState?.findRoutes()
        }
        
        vm.loading.value = false
        vm.routeLiveData.value = routes ?: arrayListOf()
    }
}
