/*
 * Looks up the stations that share the given station's code and line on the IO dispatcher, then
 * emits that list into the LiveData scope it was built with.
 */
package com.dormeno.metro.ui.time

import androidx.lifecycle.LiveDataScope
import com.dormeno.metro.data.db.entity.StationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationTimesLoader(
    private val controller: LiveDataScope<List<StationEntity>>,
    private val vm: TimetableVm,
    private val station: StationEntity?) {

    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            // A null station falls back to empty strings for both code and line, so the query
            // still runs.
            val code = station?.code ?: ""
            val lineCode = station?.lineCode ?: ""

            vm.metroDao.findStationsByCodeAndLine(code, lineCode)
        }

        controller.emit(data)
    }
}
