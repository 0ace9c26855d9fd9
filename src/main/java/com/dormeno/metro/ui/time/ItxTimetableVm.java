/*
 * Holds the timetable screen's state: the station key the activity sets, a timetable built from it
 * through TimetableMapper, and the starting day-type index.
 */
package com.dormeno.metro.ui.time;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.db.dao.MetroDao;
import app.locale.BaseViewModel;
import app.util.ListUtils;

import calendar.DayTypeResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItxTimetableVm extends BaseViewModel {
    public final MutableLiveData<String> stationCode;
    public final LiveData timetable;
    public final MetroDao metroDao;
    /**
     * The initializer's 1 is always replaced in the constructor by DayTypeResolver.getDayType();
     * the activity subtracts 1 from it to choose a tab.
     */
    public int weekIndex = 1;

    public ItxTimetableVm(Application application, MetroDao metroDao) {

        this.metroDao = metroDao;
        this.weekIndex = DayTypeResolver.getDayType();

        MutableLiveData<String> station_code = new MutableLiveData<String>();
        this.stationCode = station_code;
        this.timetable = Transformations.switchMap(station_code, new TimetableMapper());
    }

    // The names the ITX timetable loader reads the dao, the day and the station name by.
    public final MetroDao getRepository() {
        return metroDao;
    }

    public final int getDayType() {
        return weekIndex;
    }

    public final MutableLiveData<String> getStationName() {
        return stationCode;
    }

    private final class TimetableMapper extends Lambda implements Function1 {
        public TimetableMapper() {
            super(1);
        }

        /**
         * Each new station string yields a fresh ItxTimetableLoader, wrapped as LiveData by
         * ListUtils.liveData.
         */
        public Object invoke(Object obj) {
            String it = (String) obj;
            ItxTimetableLoader load = new ItxTimetableLoader(ItxTimetableVm.this, it,  null);

            return ListUtils.liveData(load);
        }
    }
}
