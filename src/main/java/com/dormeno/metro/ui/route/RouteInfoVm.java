package com.dormeno.metro.ui.route;

import app.locale.BaseViewModel;
import app.db.dao.MetroDao;
import app.route.RouteFinder;
import app.route.TimedRoute;

import routemap.MapPosition;

import android.app.Application;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;

public final class RouteInfoVm extends BaseViewModel {

    public final MetroDao metroDao;
    public final c0_2<TimedRoute> routeInfoLiveData;
    public final c0_2<ArrayList<MapPosition>> stopsLiveData;

    public ArrayList<RouteFinder.TimePair> routeSegments;

    public RouteInfoVm(final Application application, MetroDao metroDao) {
        super(application);
        this.metroDao = metroDao;

        this.routeInfoLiveData = new c0_2<>();
        this.stopsLiveData = new c0_2<>();

        // Starts empty rather than null, so code that reads it before a route is assigned sees no
        // segments.
        this.routeSegments = new ArrayList<>();
    }
}
