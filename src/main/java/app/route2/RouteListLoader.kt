package app.route2

import app.route.RouteFinder
import com.dormeno.metro.ui.route.RouteVm
import kotlinx.coroutines.withContext
import sf.o0_2

class RouteListLoader(private val viewModel: RouteVm) {

  suspend fun load() {
    viewModel.loadingLive.value = true

    val routeList = withContext(o0_2.b) {
      // Reset first, so a missing start or via station leaves no earlier searcher behind;
      // findRoutes is then skipped and the result is null.
      viewModel.routeSearcher = null

      val startStation = viewModel.startStation
      val exclude = viewModel.viaStation
      if (startStation != null && exclude != null) {
        viewModel.routeSearcher = RouteFinder(
            application = viewModel.application,
            rep = viewModel.repository,
            preferences = viewModel.preferences,
            startStation = startStation,
            endStation = viewModel.endStation,
            exclude = exclude,
            dateCode = startStation.lineCode
          )
      }

      viewModel.routeSearcher?.findRoutes()
    }

    viewModel.loadingLive.value = false

    // A null result, meaning no search ran, is published as an empty list.
    viewModel.routeListLive.value = routeList ?: ArrayList()
  }
}
