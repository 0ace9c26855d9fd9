/*
 * Loads arrival boards for one station and splits them by direction for the current line.
 * loadStationArrivals emits null for a null pair; otherwise it runs fetchStationArrivals on IO and
 * emits the result paired with the input's Int. The fetch asks metroDao for the station's codes
 * and queries realtimeRepository once per code, or once by name when there are none. addArrivals
 * collects only successful, non-empty answers. Trains outside lineQuery's station codes are then
 * dropped, and the rest are sorted into two lists by updnLine.
 */
package com.dormeno.metro.ui.realtime

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData
import com.dormeno.metro.data.net.dto.RealtimeStationArrivalList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.main.RealtimeDataPair
import app.openapi.ApiResult
import calendar.LineStations

/**
 * 역의 실시간 열차 도착 정보를 로드한다.
 */
suspend fun LiveDataScope<Pair<Int, RealtimeDataPair>?>.loadStationArrivals(vm: RealtimeListVm, stationPair: Pair<Int, String?>?) {
    // A null pair emits null once, without any request, so observers can clear the arrival view.
    if (stationPair == null) {
        emit(null)
        return
    }

    val result = withContext(Dispatchers.IO) { vm.fetchStationArrivals(stationPair) }
    // The input's Int is passed back unchanged so the observer can match the result to its
    // request.
    emit(stationPair.first to result)
}

/** The view model's positionResults source for one tapped row: runs loadStationArrivals once. */
fun arrivalsLiveData(vm: RealtimeListVm, stationPair: Pair<Int, String?>?) = liveData { loadStationArrivals(vm, stationPair) }

/** 역의 도착 정보를 조회해 현재 노선의 열차를 방향별로 나눈다. */
private suspend fun RealtimeListVm.fetchStationArrivals(stationPair: Pair<Int, String?>): RealtimeDataPair {
    val results = ArrayList<RealtimeSeoulSubwayData>()

    metroDao.findStationCodes(stationPair.second ?: "", "Se")
        .also {
            // If no codes are found, the station name itself is sent as the query, and a null name
            // is sent as an empty string.
            if (it.isEmpty()) {
                results.addArrivals(realtimeRepository.getRealtimeArrivalData(stationPair.second ?: ""))

            } else {
                it.forEach {
                    results.addArrivals(
                        realtimeRepository.getRealtimeArrivalData(it)
                    )
                }
            }
        }

    // The list is empty only when every request failed or returned no arrivals.
    if (results.isEmpty()) {
        // 결과 없음
        return RealtimeDataPair(arrayListOf(), arrayListOf())
    }

    val currentLine = lineQuery.value ?: ""
    var upLineData: ArrayList<RealtimeSeoulSubwayData> = arrayListOf()
    var downLineData: ArrayList<RealtimeSeoulSubwayData> = arrayListOf()

    results.forEach {
        // 현재 노선의 역이 아닌 열차는 제외한다.
        when {
            // Only trains whose stationId is among the current line's codes pass; a missing
            // lineQuery is looked up as an empty string.
            !LineStations.lineToCodes(currentLine).contains(it.stationId) -> return@forEach

            else -> {
                // 상선, 하선 구분
                if (currentLine == "uise") {
                    // 우이신설선은 상선/하선 구분방법이 다름
                    if (it.updnLine == "상행") {
                        upLineData.add(it)
                    } else if (it.updnLine == "하행") {
                        downLineData.add(it)
                    }
                } else {
                    // 내선/외선(지선) | 상행/하행
                    if (it.updnLine == "하행" || it.updnLine == "외선") {
                        // On lines other than "uise", "하행" and "외선" go to the first list and "상행"
                        // and "내선" to the second. On "uise", "상행" goes to the first list instead.
                        // Any other label is dropped.
                        upLineData.add(it)
                    } else if (it.updnLine == "상행" || it.updnLine == "내선") {
                        downLineData.add(it)
                    }
                }
            }
        }
    }
    return RealtimeDataPair(upLineData, downLineData)
}

/**
 * 조회에 성공한 열차도착 정보를 목록에 추가한다.
 */
private fun ArrayList<RealtimeSeoulSubwayData>.addArrivals(result: ApiResult<RealtimeStationArrivalList>) {
    if (result is ApiResult.Success) {
        val arrivals = result.data.arrivals
        // Failed results and null or empty arrival lists are skipped without logging.
        if (!arrivals.isNullOrEmpty()) {
            addAll(result.data.arrivals)
        }
    }
}
