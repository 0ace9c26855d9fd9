/*
 * Holds the stations, route finder and result streams that the loaders read through the getters
 * below. These are the departure and arrival stations, a RouteFinder set through
 * setNotificationState, live lists of route alerts and timed routes, and a station query built
 * from the saved station code. Both stations and the route finder are null until assigned, and
 * each getter returns whatever is stored at call time.
 */
package com.dormeno.metro.ui.last;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.locale.BaseViewModel;

import calendar.DayTypeResolver;

import com.dormeno.metro.data.db.entity.StationEntity;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import livedata.LiveDataBuilders;

import prefs.PreferenceStore;

import app.route.RouteAlert;
import app.route.RouteFinder;
import app.route.TimedRoute;

public final class RentaTecNotiVm extends BaseViewModel {
    public StationEntity departureStation;
    public StationEntity arrivalStation;
    public RouteFinder routeFinder;
    public final Application application;
    public final MetroDao metroRepository;
    public final RentaTecDao rentaTecRepository;
    public final PreferenceStore pref;
    public final LiveData stationsLive;
    public final int dayType;
    public final MutableLiveData<ArrayList<ArrayList<RouteAlert>>> routeAlertsLive;
    public final MutableLiveData<ArrayList<TimedRoute>> timedRoutesLive;

    public RentaTecNotiVm(Application application, MetroDao metroRepository, RentaTecDao rentaTecRepository, PreferenceStore pref) {
        super();
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.application = application;
        this.metroRepository = metroRepository;
        this.rentaTecRepository = rentaTecRepository;
        this.pref = pref;
        // The saved station code is read once here, so a later change to it leaves this query
        // unchanged; the flow is turned into LiveData for observers.
        this.stationsLive = LiveDataBuilders.asLiveData(metroRepository.searchStations(pref.getStationCode()));
        // The day type is fixed when the view model is created and is not refreshed afterwards.
        this.dayType = DayTypeResolver.getDayType();
        // Neither result list has a value at first; observers see nothing until a loader sets one.
        this.routeAlertsLive = new MutableLiveData<>();
        this.timedRoutesLive = new MutableLiveData<>();
    }

    // The names the route and last-train loaders (app.rentatec) read this state by.
    public Application getApplication() {
        return application;
    }

    public MetroDao getStationRepository() {
        return metroRepository;
    }

    public PreferenceStore getPrefs() {
        return pref;
    }

    public StationEntity getStartStation() {
        return departureStation;
    }

    public StationEntity getEndStation() {
        return arrivalStation;
    }

    public RouteFinder getNotificationState() {
        return routeFinder;
    }

    public void setNotificationState(RouteFinder routeFinder) {
        this.routeFinder = routeFinder;
    }

    public MutableLiveData<ArrayList<ArrayList<RouteAlert>>> getRouteLiveData() {
        return routeAlertsLive;
    }

    public MutableLiveData<ArrayList<TimedRoute>> getStationsLiveData() {
        return timedRoutesLive;
    }
}
