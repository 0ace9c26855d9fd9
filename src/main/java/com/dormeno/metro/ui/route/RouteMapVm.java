/*
 * Holds the LiveData that RouteMapFragment observes, routeLiveData for one timed route and
 * stationsLiveData for a list of map positions, both without a value until something posts to
 * them, plus the MetroDao given at construction.
 */
package com.dormeno.metro.ui.route;

import routemap.MapPosition;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.route.TimedRoute;

import java.util.ArrayList;

import app.locale.BaseViewModel;

import app.db.dao.MetroDao;

public final class RouteMapVm extends BaseViewModel {
    public final MetroDao repository;
    public final MutableLiveData<TimedRoute> routeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MapPosition>> stationsLiveData = new MutableLiveData<>();

    public RouteMapVm(Application application, MetroDao metroDao) {
        this.repository = metroDao;
    }
}
