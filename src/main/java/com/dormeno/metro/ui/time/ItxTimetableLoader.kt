/*
 * Builds one station's hourly timetable from the repository, with down (D) and up (U) times side
 * by side in one list. load runs loadRows on the IO dispatcher and then emits the finished list
 * once to the LiveDataScope, so observers never see a partial timetable.
 */
package com.dormeno.metro.ui.time

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.StationTimePair
import java.util.ArrayList

// 3시부터 25시까지 시간대별 하행/상행 시간을 select 해옴
class ItxTimetableLoader(
    private val vm: ItxTimetableVm,
    private val query: String,
) {
    /** The form the view model builds it in (a coroutine block's continuation, unused). */
    constructor(vm: ItxTimetableVm, query: String, continuation: kotlin.coroutines.Continuation<*>?) : this(vm, query)

    suspend fun load(scope: LiveDataScope<ArrayList<TimeItem>>) {
        val items: ArrayList<TimeItem> = withContext(Dispatchers.IO) { loadRows() }

        scope.emit(items)
    }

    private suspend fun loadRows(): ArrayList<TimeItem> {
        val items = ArrayList<TimeItem>()

        for (h in 3 until 26) {
                var targetDown = vm.repository.getStationTimes(vm.dayType, h, query, "D")
                var targetUp = vm.repository.getStationTimes(vm.dayType, h, query, "U")

                // vm.stationName is read again on each hour, so its value at each iteration
                // decides the blanking.
                val isChuncheon = vm.stationName.value == "춘천"
                val isYongsan = vm.stationName.value == "용산"

                // 춘천역은 하행(D), 용산역은 상행(U) 시간을 비움
                if (isChuncheon) {
                    targetDown = emptyList()
                }

                if (isYongsan) {
                    targetUp = emptyList()
                }

            // An hour with no times in either direction gets no label and no rows.
            if (targetDown.isNotEmpty() || targetUp.isNotEmpty()) {
                items.add(TimeItem.HourLabelItem(h))

                // Rows are padded to the longer list: for example, 3 down times and 1 up time give
                // 3 rows, with up null in the last two.
                val maxSize = maxOf(targetDown.size, targetUp.size)

                for (i in 0 until maxSize) {
                    val down = if (i < targetDown.size) targetDown[i] else null
                    val up = if (i < targetUp.size) targetUp[i] else null

                    // 같은 행에 하행/상행 시간을 쌍으로 저장
                    items.add(TimeItem.HourTimeItem(stationTimes = StationTimePair(down, up)))
                }
            }
        }

        return items
    }
}
