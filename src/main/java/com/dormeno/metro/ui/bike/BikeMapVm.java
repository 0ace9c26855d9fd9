package com.dormeno.metro.ui.bike;

import android.app.Application;

import androidx.lifecycle.c0_2;

import app.locale.BaseViewModel;
import app.openapi.BikeStatusApiService;

import com.naver.maps.geometry.LatLng;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.BikeStatusData;

import java.util.ArrayList;

/**
 * center and zoom hold the camera across activity recreation. They are written in onDestroy, and
 * null means no saved camera.
 */
public final class BikeMapVm extends BaseViewModel {
    public final BikeStatusApiService bikeApi;
    public final c0_2<StationEntity> stationLiveData = new c0_2<>();
    public final c0_2<ArrayList<BikeStatusData>> bikeStatusLiveData = new c0_2<>();
    public LatLng center;
    public Double zoom;

    public BikeMapVm(Application application, BikeStatusApiService bikeStatusApi) {
        this.bikeApi = bikeStatusApi;
    }
}
