package com.dormeno.metro.ui.widget

import androidx.lifecycle.LiveDataScope
import app.db.dao.MetroDao
import com.dormeno.metro.data.db.entity.StationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The station fetches of the widget configure screens' view models: for the region code set on
// the view model's query, the region's stations (read off the main thread) feed the station
// field's suggestions.

private suspend fun LiveDataScope<ArrayList<StationEntity>>.emitStations(metroDao: MetroDao, regionCode: String?) =
    emit(withContext(Dispatchers.IO) { metroDao.listStationsByRegion(regionCode) })

/** The timetable (and realtime) widget's fetch. */
class Connection(private val vm: TimeAppWidgetVm, private val regionCode: String?, continuation: Any?) :
    suspend (LiveDataScope<ArrayList<StationEntity>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ArrayList<StationEntity>>) = scope.emitStations(vm.metroDao, regionCode)
}

/** The realtime widget view model's fetch. */
class RealtimeFetchCoroutine(private val vm: RealtimeAppWidgetVm, private val regionCode: String?, continuation: Any?) :
    suspend (LiveDataScope<ArrayList<StationEntity>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ArrayList<StationEntity>>) = scope.emitStations(vm.metroDao, regionCode)
}

/** The route widget's fetch. */
class RouteFetchCoroutine(private val vm: RouteAppWidgetVm, private val regionCode: String?, continuation: Any?) :
    suspend (LiveDataScope<ArrayList<StationEntity>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ArrayList<StationEntity>>) = scope.emitStations(vm.metroDao, regionCode)
}
