/*
 * Backs the main map screen by turning a tapped map point, a selected station and a search query
 * into LiveData streams, and by fetching the device location. mapPoint feeds stationAtPointLive,
 * whose values feed stationMapLive. selectedStationLive feeds both stationInfoLive and
 * stationDetailLive, and searchQueryLive feeds searchResultsLive. Each downstream stream is a
 * switchMap, so only the newest input's source stays observed. A location reaches locationLive
 * once a LocationClient exists, and isLocatingLive marks the wait.
 */
package com.dormeno.metro.ui.main;

import android.app.Application;
import android.graphics.PointF;
import android.location.Location;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveDataScope;

import app.openapi.SubwayApiService;
import app.openapi.WeatherApiService;

import app.locale.BaseViewModel;

import calendar.DayTypeResolver;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.data.net.dto.WthrSituationData;

import kotlin.Unit;

import app.db.dao.MetroDao;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlinx.coroutines.Job;

import location.LocationClient;
import location.LocationListener;

import logging.AppLog;

import permission.PermissionHelper;

import prefs.PreferenceStore;

public final class MainVm extends BaseViewModel {
    public StationEntity startStation;
    public StationEntity transferStation;
    public StationEntity endStation;
    public StationEntity currentStation;
    /**
     * Changed only by selectStation when a non-null flag is passed; otherwise it keeps its earlier
     * value.
     */
    public boolean fromSearch;
    public Job locationJob;
    /**
     * Created by LocationLifecycleObserver on create and reset to null on destroy;
     * fetchCurrentLocation checks it to decide between requesting now and waiting for the create
     * event.
     */
    public LocationClient locationClient;
    public final Application application;
    public final PreferenceStore pref;
    public final MetroDao metroRepository;
    public final SubwayApiService subwayApi;
    public final WeatherApiService weatherApi;
    /**
     * Computed when the view model is built and again on each selectStation call.
     */
    public int dayType;
    public final MutableLiveData<PointF> mapPoint;
    public final MutableLiveData<StationEntity> selectedStationLive;
    public final MutableLiveData<Boolean> loadingLive;
    public final MutableLiveData<List<StationMapEntity>> stationMapsLive;
    public final MutableLiveData<List<StationMapEntity>> nearbyStationMapsLive;
    public final MutableLiveData<String> searchQueryLive;
    /**
     * Starts at 30, so observers receive a value before anything else sets one.
     */
    public final MutableLiveData<Integer> radiusLive;
    public final MutableLiveData<Location> locationLive;
    /**
     * Starts false; the code here sets it true when a location request goes out and false when the
     * location arrives.
     */
    public final MutableLiveData<Boolean> isLocatingLive;
    public final MediatorLiveData searchResultsLive;
    public final MutableLiveData<WthrSituationData> weatherLive;
    public final MediatorLiveData stationAtPointLive;
    public final MediatorLiveData stationMapLive;
    public final MediatorLiveData stationInfoLive;
    public final MediatorLiveData stationDetailLive;
    // The names the main screen's listeners read these two by.
    public final MutableLiveData<StationEntity> selectedStation;
    /**
     * The same object as stationAtPointLive, so it carries the station found for the latest map
     * point.
     */
    public final LiveData<StationMapEntity> stationMap;
    /**
     * Another reference to selectedStationLive, so setting either one feeds the timetable and
     * arrival streams.
     */
    public final MutableLiveData<StationEntity> station;

    public MainVm(Application application, PreferenceStore pref, MetroDao metroRepository, SubwayApiService subwayApi, WeatherApiService weatherApi) {
        super();
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.application = application;
        this.pref = pref;
        this.metroRepository = metroRepository;
        this.subwayApi = subwayApi;
        this.weatherApi = weatherApi;
        this.dayType = DayTypeResolver.getDayType();
        this.mapPoint = new MutableLiveData<>();
        this.selectedStationLive = new MutableLiveData<>();
        this.loadingLive = new MutableLiveData<>();
        this.stationMapsLive = new MutableLiveData<>();
        this.nearbyStationMapsLive = new MutableLiveData<>();
        this.searchQueryLive = new MutableLiveData<>();
        this.radiusLive = new MutableLiveData<>(Integer.valueOf(30));
        this.locationLive = new MutableLiveData<>();
        this.isLocatingLive = new MutableLiveData<>(Boolean.FALSE);
        // Passes the search query on only when it changes.
        LiveData<String> distinctQuery = Transformations.distinctUntilChanged(searchQueryLive);
        final class SearchResultsMapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String query = (String) o;
                MetroDao repository = MainVm.this.metroRepository;
                // A null query throws a NullPointerException here instead of reaching
                // searchStations.
                Intrinsics.checkNotNullExpressionValue(query, "it");
                // Each distinct query builds new LiveData over the search flow, and switchMap
                // stops observing the previous one. For example, typing "Se" then "Seo" leaves
                // only the "Seo" search feeding searchResultsLive.
                return FlowLiveDataConversions.asLiveData(repository.searchStations(query));
            }

            public SearchResultsMapper() {
                super(1);
            }
        }
        this.searchResultsLive = (MediatorLiveData) Transformations.switchMap(distinctQuery, new SearchResultsMapper());
        this.weatherLive = new MutableLiveData<>();
        final class StationAtPointMapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                PointF point = (PointF) o;
                // The liveData builder runs the collector while the result has an active observer;
                // the next map point replaces this source in the switchMap.
                return CoroutineLiveDataKt.liveData((scope, cont) -> new StationAtPointCollector(MainVm.this, point).collect((LiveDataScope) scope, cont));
            }

            public StationAtPointMapper() {
                super(1);
            }
        }
        // Every setMapPoint or onMapTap call emits here, even for a point equal to the last one,
        // because mapPoint has no distinctUntilChanged.
        this.stationAtPointLive = (MediatorLiveData) Transformations.switchMap(mapPoint, new StationAtPointMapper());
        final class StationMapMapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                StationMapEntity entity = (StationMapEntity) o;
                return CoroutineLiveDataKt.liveData((scope, cont) -> new StationListCollector(MainVm.this, entity).collect((LiveDataScope) scope, cont));
            }

            public StationMapMapper() {
                super(1);
            }
        }
        // Chained on stationAtPointLive, so a new map point first replaces the station-at-point
        // source, and each value that source emits then starts a StationListCollector.
        this.stationMapLive = (MediatorLiveData) Transformations.switchMap(stationAtPointLive, new StationMapMapper());
        final class StationInfoMapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                StationEntity entity = (StationEntity) o;
                return CoroutineLiveDataKt.liveData((scope, cont) -> new TimetableCollector(MainVm.this, entity).collect((LiveDataScope) scope, cont));
            }

            public StationInfoMapper() {
                super(1);
            }
        }
        // Both this stream and stationDetailLive switch on selectedStationLive, so one
        // selectStation call starts a TimetableCollector and an ArrivalCollector for the same
        // station.
        this.stationInfoLive = (MediatorLiveData) Transformations.switchMap(selectedStationLive, new StationInfoMapper());
        final class StationDetailMapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                StationEntity entity = (StationEntity) o;
                return CoroutineLiveDataKt.liveData((scope, cont) -> new ArrivalCollector(MainVm.this, entity).collect((LiveDataScope) scope, cont));
            }

            public StationDetailMapper() {
                super(1);
            }
        }
        this.stationDetailLive = (MediatorLiveData) Transformations.switchMap(selectedStationLive, new StationDetailMapper());
        this.selectedStation = selectedStationLive;
        this.stationMap = stationAtPointLive;
        this.station = selectedStationLive;
    }

    @Override
    public final void onCleared() {
        // Cancels the location job when the view model is cleared so it does not outlive the
        // screen; a null job is skipped.
        Job job = this.locationJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * There are three cases. Without the permissions, locationLive becomes null. With an existing
     * client, the request goes out at once. Otherwise an observer is added that creates the client
     * on the owner's create event and then makes the same request.
     */
    public final void fetchCurrentLocation(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        AppLog.INSTANCE.log("getCurrentLocation!");
        List<String> permissions = PermissionHelper.permissions;
        boolean granted = PermissionHelper.hasPermissions(application, permissions);
        // unit stays null unless a request was sent, and that decides between returning and
        // falling through to the observer path.
        Unit unit = null;
        if (granted) {
            if (this.locationClient != null) {
                // Set before the request so the screen can show a wait until onLocation sets it
                // back to false.
                isLocatingLive.setValue(Boolean.TRUE);
                LocationClient locationClient = this.locationClient;
                if (locationClient != null) {
                    locationClient.getCurrentLocation(new LocationListener() {
                        @Override
                        public final void onLocation(Location location) {
                            AppLog.INSTANCE.log("Location " + location);
                            MainVm vm = MainVm.this;
                            // LiveData.setValue must run on the main thread, so this callback has
                            // to arrive there.
                            vm.isLocatingLive.setValue(Boolean.FALSE);
                            vm.locationLive.setValue(location);
                        }
                    });
                    unit = Unit.INSTANCE;
                }
                if (unit != null) {
                    return;
                }
            }
            final class StartLocationAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    MainVm vm = MainVm.this;
                    vm.isLocatingLive.setValue(Boolean.TRUE);
                    LocationClient locationClient = vm.locationClient;
                    if (locationClient != null) {
                        locationClient.getCurrentLocation(new MainVmLocationListener(vm));
                    }
                    return Unit.INSTANCE;
                }

                public StartLocationAction() {
                    super(0);
                }
            }
            StartLocationAction startAction = new StartLocationAction();
            // Adding an observer brings it up to the owner's current state. If the owner is
            // already created, onCreate runs at once and the request starts immediately; otherwise
            // it waits for the create event.
            lifecycleOwner.getLifecycle().addObserver(new LocationLifecycleObserver(this, startAction));
        } else {
            // Without the permissions, observers get null, which is how a denied request is
            // reported.
            locationLive.setValue(null);
        }
    }

    /**
     * A null isFromSearch leaves fromSearch as it was. The day type is refreshed before the
     * station is published, so it is current when the two station switchMaps start their
     * collectors with this view model.
     */
    public final void selectStation(StationEntity stationEntity, Boolean isFromSearch) {
        if (isFromSearch != null) {
            fromSearch = isFromSearch;
        }
        dayType = DayTypeResolver.getDayType();
        selectedStationLive.setValue(stationEntity);
    }

    // The names "locate me" and a map tap call fetchCurrentLocation and setMapPoint by.
    public final void loadNearbyStations(LifecycleOwner lifecycleOwner) {
        fetchCurrentLocation(lifecycleOwner);
    }

    public final void onMapTap(PointF pointF) {
        setMapPoint(pointF);
    }

    public final void setMapPoint(PointF pointF) {
        // Setting the point restarts the station-at-point chain built in the constructor.
        mapPoint.setValue(pointF);
    }
}
