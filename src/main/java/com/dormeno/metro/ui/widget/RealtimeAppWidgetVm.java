/*
 * Holds the station DAO and the data-source DAO for realtime widget setup. It also builds a
 * switchMap over a MutableLiveData created in the constructor. Each query string that mapping
 * receives becomes a LiveData by running RealtimeFetchCoroutine to completion through
 * ListUtils.runBlocking.
 */
package com.dormeno.metro.ui.widget;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;
import app.locale.BaseViewModel;
import app.util.ListUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RealtimeAppWidgetVm extends BaseViewModel {
    public final MetroDao metroDao;
    public final RentaTecDao dataSource;

    public RealtimeAppWidgetVm(Application application, MetroDao metroDao, RentaTecDao rentaTecDao) {
        this.metroDao = metroDao;
        this.dataSource = rentaTecDao;
        // Maps each query to a LiveData produced by the fetch coroutine
        final class QueryTransform extends Lambda implements Function1 {
            QueryTransform() {
                super(1);
            }

            @Override
            public final Object invoke(Object queryKey) {
                // runBlocking holds the calling thread until the coroutine finishes; switchMap
                // invokes this on the main thread, once for each new query value.
                return ListUtils.runBlocking(new RealtimeFetchCoroutine(RealtimeAppWidgetVm.this, (String) queryKey, null));
            }
        }
        Transformations.switchMap(new MutableLiveData<String>(), new QueryTransform());
    }
}
