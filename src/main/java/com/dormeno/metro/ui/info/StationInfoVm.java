/*
 * Holds the station state for StationInfoActivity. selectedStation receives the station from the
 * launch intent, and stationInfo is derived from it by mapping each selected station to a new
 * LiveData built from a StationInfoQuery. The activity observes mapStation alongside stationInfo.
 */
package com.dormeno.metro.ui.info;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.MutableLiveData;

import app.db.dao.MetroDao;
import app.locale.BaseViewModel;

import com.dormeno.metro.data.db.entity.StationEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ListUtils;

public final class StationInfoVm extends BaseViewModel {
    public final MutableLiveData<StationEntity> mapStation;
    // The name the station info listeners set the shown station by.
    public final MutableLiveData<StationEntity> station;
    public final LiveData stationInfo;
    public final MetroDao stationDao;
    public final MutableLiveData<StationEntity> selectedStation;

    public StationInfoVm(Application application, MetroDao stationDao2) {
        this.stationDao = stationDao2;
        this.selectedStation = new MutableLiveData<>();
        this.mapStation = new MutableLiveData<>();
        this.station = this.mapStation;
        // Reloads the station details whenever the selected station changes
        final class SelectedStationMapper extends Lambda implements Function1 {
            public SelectedStationMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                StationEntity stationEntity = (StationEntity) o;
                // Each change builds a new query object from this view model and the station as
                // given, so no result is reused between selections.
                return CoroutineLiveDataKt.liveData((scope, cont) -> new StationInfoLoader(StationInfoVm.this, stationEntity).load((LiveDataScope) scope, cont));
            }
        }
        this.stationInfo = Transformations.switchMap(this.selectedStation, new SelectedStationMapper());
    }
}
