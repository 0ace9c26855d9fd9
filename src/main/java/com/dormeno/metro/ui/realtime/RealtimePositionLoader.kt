/*
 * Loads live train positions for one line and hands them to a LiveData. loadRealtimePositions
 * raises the view model's loading flag, runs fetchRealtimePositions on the IO dispatcher, clears
 * the flag and emits the list. The fetch maps the line code to one line name and asks
 * realtimeRepository for positions. Each train then gets a station name resolved through metroDao,
 * a cleaned-up terminal value, and a station code and coordinates looked up with the view model's
 * lineQuery. Trains that fail the error filter are dropped.
 */
package com.dormeno.metro.ui.realtime

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import app.openapi.ApiResult
import app.metro.util.MetroLineUtils

/**
 * 실시간 열차 위치 정보를 로드한다.
 */
suspend fun LiveDataScope<ArrayList<RealtimeSubwayPositionData>>.loadRealtimePositions(vm: RealtimeListVm, lineCode: String?) {
    // The flag is set on the caller's dispatcher before the IO call starts. The finally block
    // clears it even if the fetch throws, and in that case nothing is emitted.
    vm.loadingLiveData.value = true
    val positions = try {
        withContext(Dispatchers.IO) { vm.fetchRealtimePositions(lineCode) }
    } finally {
        vm.loadingLiveData.value = false
    }
    emit(positions)
}

/** The view model's lineResults source for one line: runs loadRealtimePositions once. */
fun positionsLiveData(vm: RealtimeListVm, lineCode: String?) = liveData { loadRealtimePositions(vm, lineCode) }

/** 노선의 실시간 열차 위치를 조회하고 역 정보와 좌표를 채운다. */
private suspend fun RealtimeListVm.fetchRealtimePositions(lineCode: String?): ArrayList<RealtimeSubwayPositionData> {
    val results = ArrayList<RealtimeSubwayPositionData>()
    // A null code becomes an empty string, which matches no branch. No request is made and an
    // empty list is returned.
    val line = lineCode ?: ""
    val stations: Array<String> = when {
        // 1~9 호선
        line == "1" -> arrayOf("1호선")
        line == "2" -> arrayOf("2호선")
        line == "3" -> arrayOf("3호선")
        line == "4" -> arrayOf("4호선")
        line == "5" -> arrayOf("5호선")
        line == "6" -> arrayOf("6호선")
        line == "7" -> arrayOf("7호선")
        line == "8" -> arrayOf("8호선")
        line == "9" -> arrayOf("9호선")

        // 기타 노선
        line.startsWith("chun") -> arrayOf("경춘선")
        line.startsWith("kyun") -> arrayOf("경의중앙선")
        line.startsWith("kong") -> arrayOf("공항철도")
        line.startsWith("sinb") -> arrayOf("신분당선")
        line.startsWith("uise") -> arrayOf("우이신설선")
        line.startsWith("subu") -> arrayOf("수인분당선")
        line.startsWith("kyeo") -> arrayOf("경강선")
        line.startsWith("seoh") -> arrayOf("서해선")
        else -> arrayOf<String>()
    }

    // Every branch yields at most one name, so there is at most one repository call. A failed
    // result gives null and adds nothing.
    stations.forEach { lineName ->
        val posResult = realtimeRepository.getRealtimePosition(lineName)
        val posList = if (posResult is ApiResult.Success) posResult.data.result else null

        posList?.forEach { item ->
            var stationName = item.statnNm ?: ""
            var realtimeStation = metroDao.findRealtimeStation(stationName)
            if (realtimeStation == null) {
                // 괄호가 붙은 역명은 괄호 앞부분으로 다시 검색한다.
                val bracketIndex = stationName.indexOf("(")
                // The check is greater than zero, so a name that starts with "(" is not trimmed.
                // For example, "A(B)" has index 1, becomes "A" and is searched as "A%".
                if (bracketIndex > 0) {
                    stationName = stationName.substring(0, bracketIndex)
                    AppLog.d("실시간 검색역 괄호 제거: $stationName")
                    realtimeStation = metroDao.findRealtimeStationLike("$stationName%")
                }
            }
            // If the DAO found a row, its orgStationName replaces the feed name. Otherwise the
            // trimmed or raw name is kept, and that name drives both the lookup and the filter
            // below.
            realtimeStation?.orgStationName?.let { stationName = it }
            item.originalStationName = stationName

            when {
                // These checks compare the raw lineCode, not the prefix-matched line, and the
                // first matching branch wins. Null, empty or "-1" terminals become "-".
                lineCode == "5" && item.statnTnm == "65" -> item.statnTnm = "하남검단산"
                lineCode == "7" && item.statnTnm == "53" -> item.statnTnm = "석남"
                lineCode == "subu" && item.statnTnm == "288" -> item.statnTnm = "고색"
                lineCode == "subu" && item.statnTnm == "272" -> item.statnTnm = "인천"
                lineCode == "chun" && item.statnTnm == "1" -> item.statnTnm = "용산"
                item.statnTnm.isNullOrEmpty() || item.statnTnm == "-1" -> item.statnTnm = "-"
            }

            if (item.trainSttus == "3") {
                item.resetTrainSttus()
            }

            // 열차 정보에 좌표를 할당한다.
            val station = metroDao.findStation(item.originalStationName.orEmpty(), lineQuery.value.orEmpty())
            if (station != null) {
                item.originalStationCode = station.stationCode
                // Coordinates come from the region code for "Se". If there is no map row, coordX
                // and coordY are left untouched.
                val stationMap = metroDao.findStationMap(station.stationCode, MetroLineUtils.getRegionCode("Se"))
                if (stationMap != null) {
                    item.coordX = stationMap.x
                    item.coordY = stationMap.y
                }
            }

            // 오류항목 필터링
            // 도착역과 종점역이 같은 항목을 제거한다.
            val isErrorItem = if (item.originalStationName == item.statnTnm && item.trainSttus == "1") {
                when {
                    lineCode == "2" -> {
                        AppLog.d("위치정보 오류항목(도착역, 종점역이 동일(2호선은 허용)): $item")
                        false
                    }
                    lineCode != "6" || item.originalStationName != "응암" -> {
                        AppLog.d("위치정보 오류항목(도착역, 종점역이 동일): $item")
                        true
                    }
                    else -> {
                        AppLog.d("위치정보 오류항목(도착역, 종점역이 동일(6호선은 응암역은 허용)): $item")
                        false
                    }
                }
            } else {
                false
            }

            if (!isErrorItem) {
                results.add(item)
            }
        }
    }
    return results
}
