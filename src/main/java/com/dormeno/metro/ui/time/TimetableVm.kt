package com.dormeno.metro.ui.time

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.db.dao.MetroDao
import app.locale.BaseViewModel
import calendar.DayTypeResolver
import com.dormeno.metro.data.db.entity.StationEntity

/**
 * State of the station timetable screen. Setting selectedStation (again) reloads the stations of
 * its line chips and its timetable for the day in regionCode.
 */
class TimetableVm(application: Application, @JvmField val metroDao: MetroDao) : BaseViewModel(application) {
    @JvmField
    val selectedStation = MutableLiveData<StationEntity>()

    /** The selected day tab, 1 weekday, 2 Saturday, 3 Sunday or holiday; today's day type at first. */
    @JvmField
    var regionCode = DayTypeResolver.getDayType()

    /** The stations of the selected station's division, one line chip each. */
    val stations: LiveData<List<StationEntity>> = selectedStation.switchMap {
        liveData { StationTimesLoader(this, this@TimetableVm, it).load() }
    }

    /** Hour labels and paired departures of the selected station on the selected day. */
    val timetable: LiveData<ArrayList<TimeItem>> = selectedStation.switchMap {
        liveData { TimetableLoader(this, this@TimetableVm, it).load() }
    }
}
