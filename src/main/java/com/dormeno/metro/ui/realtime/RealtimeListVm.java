package com.dormeno.metro.ui.realtime;

import android.app.Application;

import androidx.lifecycle.b0;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.q0_2;

import app.openapi.SubwayApiService;
import app.locale.BaseViewModel;
import app.db.dao.MetroDao;

import com.dormeno.metro.data.db.entity.StationEntity;

import hf.l_2;

import if_.j_2;

import sf.v1;

import util.ListUtils;

import we.e_2;

public final class RealtimeListVm extends BaseViewModel {

    public final MetroDao metroDao;
    public final SubwayApiService realtimeRepository;

    public final c0_2<StationEntity> stationLiveData;

    public final c0_2<String> lineQuery;
    public final c0_2<e_2<Integer, String>> directionQuery;
    public final c0_2<Integer> refreshInterval;

    public final b0 lineResults;
    public final b0 positionResults;

    public v1 loadJob;

    public StationEntity selectedStation;

    public Integer selectedIndex;

    public final void setSelectedStation(StationEntity station) {
        this.selectedStation = station;
    }

    public RealtimeListVm(final Application application, MetroDao metroDao, SubwayApiService realtimeRepository) {
        super(application);

        this.metroDao = metroDao;
        this.realtimeRepository = realtimeRepository;

        this.stationLiveData = new c0_2<>();

        this.lineQuery = new c0_2<>();
        this.directionQuery = new c0_2<>();
        // Starts at 30 so a value exists before anything sets one.
        this.refreshInterval = new c0_2<>(30);

        // 호선
        this.lineResults = q0_2.a(lineQuery, (l_2) line -> ListUtils.liveData(new RealtimePositionLoader(RealtimeListVm.this, (String) line, null)));

        // Each direction value, a pair of Integer and String, is handed to a new
        // StationArrivalLoader together with this view model.
        this.positionResults = q0_2.a(directionQuery, (l_2) subwayStatIdUpdnLine -> ListUtils.liveData(new StationArrivalLoader(RealtimeListVm.this, (e_2) subwayStatIdUpdnLine, null)));
    }

    /**
     * The line goes into lineQuery, from which lineResults builds a new RealtimePositionLoader for
     * that line.
     */
    public final void requestLine(String line) {
        j_2.f(line, "line");
        lineQuery.k(line);
    }
}
