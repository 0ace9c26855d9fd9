/*
 * Holds the station state for StationInfoActivity. selectedStation receives the station from the
 * launch intent, and stationInfo is derived from it by mapping each selected station to a new
 * LiveData built from a StationInfoQuery. The activity observes mapStation alongside stationInfo.
 */
package com.dormeno.metro.ui.info;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.c0_2;

import app.db.dao.MetroDao;
import app.locale.BaseViewModel;

import com.dormeno.metro.data.db.entity.StationEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ListUtils;

public final class StationInfoVm extends BaseViewModel {
    public final c0_2<StationEntity> mapStation;
    public final LiveData stationInfo;
    public final MetroDao stationDao;
    public final c0_2<StationEntity> selectedStation;

    public StationInfoVm(Application application, MetroDao stationDao2) {
        this.stationDao = stationDao2;
        this.selectedStation = new c0_2<>();
        this.mapStation = new c0_2<>();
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
                return ListUtils.liveData(new StationInfoQuery(StationInfoVm.this, stationEntity, null));
            }
        }
        this.stationInfo = Transformations.a(this.selectedStation, new SelectedStationMapper());
    }
}
