package com.dormeno.metro.ui.last;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.h_2;

import app.locale.BaseViewModel;

import calendar.DayTypeResolver;

import com.dormeno.metro.data.db.entity.StationEntity;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;

import internal.Intrinsics;

import java.util.ArrayList;

import livedata.LiveDataBuilders;

import prefs.PreferenceStore;

import app.route.RouteAlert;
import app.route.RouteFinder;
import app.route.TimedRoute;

public final class RentaTecNotiVm extends BaseViewModel {
    /**
     * Both stations stay null until they are assigned.
     */
    public StationEntity departureStation;
    public StationEntity arrivalStation;
    public RouteFinder routeFinder;
    public final Application application;
    public final MetroDao metroRepository;
    public final RentaTecDao rentaTecRepository;
    public final PreferenceStore pref;
    public final h_2 stationsLive;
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
        // The search runs once, using the station code stored at construction. A later change to
        // that preference does not re-run it.
        this.stationsLive = LiveDataBuilders.asLiveData(metroRepository.searchStations(pref.getStationCode()));
        // dayType is final. It is computed once at construction and never refreshed, unlike in
        // MainVm.selectStation.
        this.dayType = DayTypeResolver.getDayType();
        this.routeAlertsLive = new MutableLiveData<>();
        this.timedRoutesLive = new MutableLiveData<>();
    }
}
