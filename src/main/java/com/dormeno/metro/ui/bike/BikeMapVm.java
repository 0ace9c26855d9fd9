/*
 * Keeps the bike map's state in a view model so it outlives the activity: the chosen station, the
 * latest bike status list, a loading flag and the last camera center and zoom. loadStations runs
 * BikeMapLoadJob in viewModelScope.
 */
package com.dormeno.metro.ui.bike;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.locale.BaseViewModel;
import app.openapi.BikeStatusApiService;

import com.naver.maps.geometry.LatLng;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.BikeStatusData;

import java.util.ArrayList;

import bikescreen.BikeMapLoadJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class BikeMapVm extends BaseViewModel {
    public final BikeStatusApiService bikeApi;
    public final MutableLiveData<StationEntity> stationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<BikeStatusData>> bikeStatusLiveData = new MutableLiveData<>();
    // True while the bike stations load; the activity shows its progress indicator then.
    public final MutableLiveData<Boolean> uiState = new MutableLiveData<>();
    /**
     * Null until the activity's onDestroy stores them; the activity restores the camera only when
     * both are set.
     */
    public LatLng center;
    public Double zoom;

    public BikeMapVm(Application application, BikeStatusApiService bikeStatusApi) {
        this.bikeApi = bikeStatusApi;
    }

    /** Loads the bike stations again, in this view model's scope. */
    public final void loadStations() {
        // Each call launches a separate job without cancelling earlier ones; all are cancelled
        // with the scope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BikeMapLoadJob(this, null));
    }
}
