/*
 * Holds the setup state for the timetable widget: the station chosen on the configure screen and a
 * search query. Writing a string into query makes result switch to a new source built from that
 * text.
 */
package com.dormeno.metro.ui.widget;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;
import app.locale.BaseViewModel;

import com.dormeno.metro.data.db.entity.StationEntity;

import kotlin.jvm.functions.Function1;

import util.ListUtils;

public final class TimeAppWidgetVm extends BaseViewModel {

    public final RentaTecDao dataSource;
    public final MetroDao metroDao;
    /**
     * Written and read by the configure activity; it is null when no saved station was found.
     */
    public StationEntity selectedStation;

    public final MutableLiveData<String> query;
    public final LiveData result;

    public TimeAppWidgetVm(Application application, MetroDao metroDao, RentaTecDao dataSource
    ) {
        this.metroDao = metroDao;
        this.dataSource = dataSource;
        query = new MutableLiveData<>();
        // Each new query starts a new search whose results are exposed as live data.
        result = Transformations.switchMap(query, (Function1) text -> ListUtils.liveData(new Connection(this, (String) text, null)));
    }

}
