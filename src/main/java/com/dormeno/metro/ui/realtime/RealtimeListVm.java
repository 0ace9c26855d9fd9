/*
 * Holds the realtime screen's state. Setting the line query or the direction query swaps in a
 * fresh loader LiveData through switchMap, and observers of the result fields follow whichever
 * loader the latest query picked. Several public fields are aliases of one object, so writing
 * through either name updates the same LiveData.
 */
package com.dormeno.metro.ui.realtime;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.openapi.SubwayApiService;
import app.locale.BaseViewModel;
import app.db.dao.MetroDao;

import com.dormeno.metro.data.db.entity.StationEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import util.ListUtils;

import kotlin.Pair;

public final class RealtimeListVm extends BaseViewModel {

    public final MetroDao metroDao;
    public final SubwayApiService realtimeRepository;

    public final MutableLiveData<StationEntity> stationLiveData;

    public final MutableLiveData<String> lineQuery;
    public final MutableLiveData<Pair<Integer, String>> directionQuery;
    public final MutableLiveData<Integer> refreshInterval;
    // Set by the position loader while it fetches; the refresh button shows a spinner meanwhile.
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final LiveData lineResults;
    public final LiveData positionResults;
    // The same LiveData under the names the screen observes them by.
    public final MutableLiveData<Boolean> refreshState = loadingLiveData;
    public final MutableLiveData<Integer> countdown;
    public final LiveData subwayPositions;
    public final LiveData stationItems;

    public Job loadJob;

    /**
     * Plain field with setSelectedStation and getStation as its accessors; it is separate from
     * stationLiveData, so setting one does not update the other.
     */
    public StationEntity selectedStation;

    public Integer selectedIndex;

    public final void setSelectedStation(StationEntity station) {
        this.selectedStation = station;
    }

    // The chip scroller and the list scroller read the line query and the station by these names.
    public final MutableLiveData<String> getSelectedLine() {
        return lineQuery;
    }

    public final StationEntity getStation() {
        return selectedStation;
    }

    public RealtimeListVm(final Application application, MetroDao metroDao, SubwayApiService realtimeRepository) {
        super(application);

        this.metroDao = metroDao;
        this.realtimeRepository = realtimeRepository;

        this.stationLiveData = new MutableLiveData<>();

        this.lineQuery = new MutableLiveData<>();
        this.directionQuery = new MutableLiveData<>();
        // Starts at 30; countdown is the same object, so a write to countdown also changes the
        // interval value.
        this.refreshInterval = new MutableLiveData<>(30);
        this.countdown = refreshInterval;

        // 호선
        this.lineResults = Transformations.switchMap(lineQuery, (Function1) line -> RealtimePositionLoaderKt.positionsLiveData(RealtimeListVm.this, (String) line));

        // Each new (Integer, String) direction pair replaces the arrivals source; values the
        // previous source emits afterwards no longer reach positionResults or stationItems.
        this.positionResults = Transformations.switchMap(directionQuery, (Function1) subwayStatIdUpdnLine -> StationArrivalLoaderKt.arrivalsLiveData(RealtimeListVm.this, (Pair) subwayStatIdUpdnLine));
        this.subwayPositions = lineResults;
        this.stationItems = positionResults;
    }

    /**
     * Throws on a null line; setValue must run on the main thread, and the new value triggers a
     * reload through lineResults.
     */
    public final void requestLine(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        lineQuery.setValue(line);
    }
}
