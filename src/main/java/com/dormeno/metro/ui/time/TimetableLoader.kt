/*
 * Builds one station's full-day timetable on the IO dispatcher and emits it. For each hour from 3
 * to 25 it fetches the down and up departures. Hours with none are skipped; any other hour adds an
 * hour label followed by rows that pair the nth down departure with the nth up one. The shorter
 * side is padded with null, so an hour with 3 down and 1 up departures gives a label and 3 rows,
 * the last two with no up time.
 */
package com.dormeno.metro.ui.time

import androidx.lifecycle.LiveDataScope
import com.dormeno.metro.data.db.entity.StationEntity
import common.StationTimePair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

class TimetableLoader(
    private val controller: LiveDataScope<ArrayList<TimeItem>>,
    private val vm: TimetableVm,
    private val station: StationEntity?) {

    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            ArrayList<TimeItem>().apply {
                // Hours 24 and 25 hold service after midnight, which matches TimetableAdapter
                // adding 24 to clock hours below 3.
                for (hour in 3..25) {
                    val code = station?.code ?: ""

                    val down = vm.metroDao.findTimetable(vm.regionCode, hour, code, "D")
                    val up = vm.metroDao.findTimetable(vm.regionCode, hour, code, "U")

                    if (!down.isNullOrEmpty() || !up.isNullOrEmpty()) {
                        add(TimeItem.HourLabelItem(hour))

                        // The longer side sets the row count for the hour.
                        val max = max(down.size, up.size)

                        for (position in 0 until max) {
                            val downItem = when {
                                position < down.size -> down[position]
                                else -> null
                            }

                            val upItem = when {
                                position < up.size -> up[position]
                                else -> null
                            }

                            add(TimeItem.HourTimeItem(StationTimePair(downItem, upItem)))
                        }
                    }
                }
            }
        }

        controller.emit(data)
    }
}
