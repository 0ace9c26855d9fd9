/*
 * Runs a route search as a suspend function that a coroutine can launch. It raises the loading
 * flag, builds a RouteFinder on the IO dispatcher from the chosen start, via and arrival stations,
 * then lowers the flag and publishes the routes. Both LiveData fields are set through value, so
 * load has to resume on the main thread.
 */
package app.route2

import app.route.RouteFinder
import com.dormeno.metro.ui.route.RouteVm
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class RouteListLoader(private val viewModel: RouteVm, continuation: Any? = null) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = load()

  suspend fun load() {
    viewModel.loadingLive.value = true

    val routeList = withContext(Dispatchers.IO) {
      // Reset first, so a missing start or arrival station leaves no earlier searcher behind;
      // findRoutes is then skipped and the result is null.
      viewModel.routeSearcher = null

      val startStation = viewModel.startStation
      val arrivalStation = viewModel.arrivalStation
      if (startStation != null && arrivalStation != null) {
        // The search region comes from the start station's region code only.
        viewModel.routeSearcher = RouteFinder(
            context = viewModel.application,
            metroDao = viewModel.repository,
            pref = viewModel.pref,
            startStation = startStation,
            viaStation = viewModel.transitStation,
            endStation = arrivalStation,
            region = startStation.regionCode
          )
      }

      viewModel.routeSearcher?.findRoutes()
    }

    viewModel.loadingLive.value = false

    // A null result, whether from a skipped search or from findRoutes, becomes an empty list, so
    // observers get a non-null list.
    viewModel.routeListLive.value = routeList ?: ArrayList()
  }
}
