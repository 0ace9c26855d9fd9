package model

import com.dormeno.metro.data.db.entity.StationTimeEntity

/** One timetable row: a down and an up departure of the same hour, either of them missing. */
data class StationTimePair(val down: StationTimeEntity?, val up: StationTimeEntity?)
