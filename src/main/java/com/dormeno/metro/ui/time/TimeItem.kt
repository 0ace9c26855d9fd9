package com.dormeno.metro.ui.time

import model.StationTimePair

/** A row of a station timetable: the label of an hour, or a pair of departures in that hour. */
sealed class TimeItem {
    data class HourLabelItem(val hour: Int) : TimeItem()

    data class HourTimeItem(val stationTimes: StationTimePair) : TimeItem() {
        /** The adapter reads the pair under this name. */
        val binding: StationTimePair get() = stationTimes
    }
}
