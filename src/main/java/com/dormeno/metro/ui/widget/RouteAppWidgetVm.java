/*
 * Holds the DAOs for route widget setup and the two stations currently chosen, which the
 * configuration activity reads and writes directly. Each new value set on query is mapped by
 * switchMap to a LiveData produced by running RouteFetchCoroutine to completion. stations always
 * reflects the source for the latest query only.
 */
package com.dormeno.metro.ui.widget;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dormeno.metro.data.db.entity.StationEntity;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;
import app.locale.BaseViewModel;
import app.util.ListUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteAppWidgetVm extends BaseViewModel {
    public final MetroDao metroDao;
    public final RentaTecDao dataSource;
    /**
     * Nothing is fetched until a value is set here, because switchMap calls the transform only on
     * a new query value.
     */
    public final MutableLiveData<String> query;
    public final LiveData stations;

    /**
     * Null until the activity loads the stored start station, and it stays null if that lookup
     * finds nothing.
     */
    public StationEntity startStation;

    /**
     * Null until the activity loads the stored end station, and it stays null if that lookup finds
     * nothing.
     */
    public StationEntity endStation;

    public RouteAppWidgetVm(Application application, MetroDao metroDao, RentaTecDao rentaTecDao) {
        this.metroDao = metroDao;
        this.dataSource = rentaTecDao;
        this.query = new MutableLiveData<>();
        // Maps each query to a LiveData produced by the fetch coroutine
        final class QueryTransform extends Lambda implements Function1 {
            QueryTransform() {
                super(1);
            }

            @Override
            public final Object invoke(Object queryKey) {
                // runBlocking holds the main thread, where switchMap calls this, until the
                // coroutine returns its LiveData.
                return ListUtils.runBlocking(new RouteFetchCoroutine(RouteAppWidgetVm.this, (String) queryKey, null));
            }
        }
        // When query changes, switchMap drops the previous source and follows the new one, so late
        // results of an older query are not emitted.
        this.stations = Transformations.switchMap(this.query, new QueryTransform());
    }
}
