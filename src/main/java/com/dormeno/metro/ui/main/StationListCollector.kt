/*
 * Loads the stations for a station map entry's line and type on the IO dispatcher and emits the
 * list; a null entry queries with an empty line code.
 */
package com.dormeno.metro.ui.main

import androidx.lifecycle.LiveDataScope
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationMapEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StationListCollector(
    private val vm: MainVm,
    private val entity: StationMapEntity?
) {
    suspend fun collect(scope: LiveDataScope<List<StationEntity>>) {
        withContext(Dispatchers.IO) {
            val lineCode = entity?.code ?: ""
            // Each known type maps to a short key; CSE, NSE, null and any unknown type all give
            // "Se", so an unrecognised type queries the same data as CSE.
            val sType = when (entity?.type ?: "") {
                "CDJ" -> "Dj"
                "CGJ" -> "Gj"
                "CDG" -> "Dg"
                "CBU" -> "Bs"
                "CSE", "NSE" -> "Se"
                else -> "Se"
            }
            vm.repository.findStations(lineCode, sType)
        }.let {
            scope.emit(it)
        }
    }
}
