/*
 * Fetches realtime arrivals for one station on the IO dispatcher, sorts the ones belonging to the
 * station's line into two direction lists, and emits them as a RealtimeDataPair. Requests are made
 * only when vm.fromSearch is true; otherwise the shared accumulator stays empty and an empty pair
 * is emitted. Every response passes through the onApiSuccess lambda, which appends into that one
 * mutable list, and loadingLive is set to true before the requests and to false after them.
 */
package com.dormeno.metro.ui.main

import androidx.lifecycle.LiveDataScope
import calendar.LineStations as LineStationNames
import app.openapi.ApiResult
import calendar.LineStations
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData
import com.dormeno.metro.data.net.dto.RealtimeStationArrivalList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.main.RealtimeDataPair

internal class ArrivalCollector(
    private val vm: MainVm,
    private val entity: StationEntity?
) {
    /**
     * Emits one pair per call; the fetching and sorting run inside withContext, and the emit
     * happens after it returns.
     */
    suspend fun collect(scope: LiveDataScope<RealtimeDataPair>) {
        val holder = withContext(Dispatchers.IO) {
            val realtimeArrivalDataList = mutableListOf<RealtimeSeoulSubwayData>()
            // Non-success results are ignored, and a success whose arrivals are null or empty adds
            // nothing, so a failed request simply leaves the lists empty.
            val onApiSuccess = { it: ApiResult<*> ->
                if (it is ApiResult.ApiSuccess) {
                    val data = it.data as RealtimeStationArrivalList
                    data.arrivals?.takeIf { it.isNotEmpty() }?.let {
                        realtimeArrivalDataList.addAll(it)
                    }
                }
            }
            if (vm.fromSearch) {
                // Uses postValue because this runs on an IO thread, where LiveData's setValue is
                // not allowed.
                vm.loadingLive.postValue(true)
                val name = entity?.stationName ?: ""
                // A station name can map to several codes in the selected region; each code is
                // queried in turn and all results are merged into one list.
                val code = vm.repository.getStationCodes(name, vm.prefs.getSelectedRegion())
                if (code.isEmpty()) {
                    // With no codes found, the station name itself is passed as the query.
                    vm.realtimeApi.getRealtimeArrivalData(name).also {
                        onApiSuccess(it)
                    }
                } else {
                    code.forEach {
                        vm.realtimeApi.getRealtimeArrivalData(it).also {
                            onApiSuccess(it)
                        }
                    }
                }
                vm.loadingLive.postValue(false)
            }
            // Split the arrivals of this station's line into up and down direction lists
            if (entity != null && realtimeArrivalDataList.isNotEmpty()) {
                val ul = mutableListOf<RealtimeSeoulSubwayData>()
                val dl = mutableListOf<RealtimeSeoulSubwayData>()
                realtimeArrivalDataList.forEach {
                    // Drops arrivals whose stationId is not among the codes of the entity's line.
                    if (!LineStations.lineToCodes(entity.lineCode).contains(it.stationId)) {
                        return@forEach
                    }
                    // For these four line codes only the two direction strings below are
                    // recognised; any other direction value is dropped.
                    if (entity.lineCode == "9" ||
                        entity.lineCode == "kyun" ||
                        entity.lineCode == "kong" ||
                        entity.lineCode == "uise"
                    ) {
                        if (it.direction == "상행") {
                            ul.add(it)
                        } else if (it.direction == "하행") {
                            dl.add(it)
                        }
                    } else if (entity.lineCode == "2" && LineStationNames.line2Stations.contains(
                            entity.stationName
                        )
                    ) {
                        if (it.direction == "상행" || it.direction == "내선") {
                            ul.add(it)
                        } else if (it.direction == "하행" || it.direction == "외선") {
                            dl.add(it)
                        }
                    } else {
                        // For every other line the mapping is swapped: for example, a "상행" arrival
                        // on line code "1" goes to dl, not ul.
                        if (it.direction == "하행" || it.direction == "외선") {
                            ul.add(it)
                        } else if (it.direction == "상행" || it.direction == "내선") {
                            dl.add(it)
                        }
                    }
                }
                RealtimeDataPair(ul, dl)
            } else {
                // Reached when entity is null or no arrivals were collected, which includes every
                // call where fromSearch is false.
                RealtimeDataPair(
                    mutableListOf(), mutableListOf()
                )
            }
        }
        scope.emit(holder)
    }
}
