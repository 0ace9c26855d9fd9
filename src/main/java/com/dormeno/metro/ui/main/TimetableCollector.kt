/*
 * Loads the two directional timetables for a station from the current time onward, on the IO
 * dispatcher, and emits them together. Times are minutes past midnight, with hours before 3
 * counted as the previous day.
 */
package com.dormeno.metro.ui.main

import androidx.lifecycle.LiveDataScope
import com.dormeno.metro.data.db.entity.StationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.main.TimetableHolder
import java.util.Calendar

internal class TimetableCollector(
    private val vm: MainVm,
    private val entity: StationEntity?
) {
    suspend fun collect(
        scope: LiveDataScope<TimetableHolder>
    ) {
        val holder = withContext(Dispatchers.IO) {
            with(Calendar.getInstance()) {
                // Minutes since midnight; hours before 3 belong to the previous service day
                val time = run {
                    val hour = get(Calendar.HOUR_OF_DAY)
                    val minute = get(Calendar.MINUTE)
                    // Example: 01:30 gives hour 25, so time is 25 * 60 + 30 = 1530, which sorts
                    // after late evening times such as 23:50 = 1430.
                    val hour3 = if (hour < 3) hour + 24 else hour
                    hour3 * 60 + minute
                }

                val code = entity?.stationCode ?: ""
                // The day type is read once, so both queries use the same value.
                val last = vm.dayType

                // The "D" query fills the holder's first slot and the "U" query the second; a null
                // entity queries with an empty station code.
                TimetableHolder(
                    vm.repository.getTrainTimes(last, time, code, "D", vm.prefs.getSelectedRegion()),
                    vm.repository.getTrainTimes(last, time, code, "U", vm.prefs.getSelectedRegion())
                )
            }
        }
        scope.emit(holder)
    }
}
