/*
 * Keeps route state for a view model: one LiveData holding a timed route under three names, a
 * separate LiveData of map positions for the stops, and a list of route time pairs that starts
 * empty.
 */
package com.dormeno.metro.ui.route;

import app.locale.BaseViewModel;
import app.db.dao.MetroDao;
import app.route.RouteFinder;
import app.route.TimedRoute;

import routemap.MapPosition;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class RouteInfoVm extends BaseViewModel {

    public final MetroDao metroDao;
    public final MutableLiveData<TimedRoute> routeInfoLiveData;
    public final MutableLiveData<ArrayList<MapPosition>> stopsLiveData;
    public final MutableLiveData<TimedRoute> routeLiveData, routeData;

    public ArrayList<RouteFinder.TimePair> routeSegments;

    public RouteInfoVm(final Application application, MetroDao metroDao) {
        super(application);
        this.metroDao = metroDao;

        this.routeInfoLiveData = new MutableLiveData<>();
        this.stopsLiveData = new MutableLiveData<>();
        // routeLiveData and routeData are the same object as routeInfoLiveData, so a value set
        // through any of the three reaches observers of all.
        this.routeLiveData = this.routeData = this.routeInfoLiveData;

        this.routeSegments = new ArrayList<>();
    }
}
