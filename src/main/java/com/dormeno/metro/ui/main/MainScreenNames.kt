package com.dormeno.metro.ui.main

import android.graphics.PointF
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.main.getFacilitiesStationList
import app.ui.main.loadInsideWcStationList
import app.ui.main.loadWeather
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity
import kotlinx.coroutines.launch

// The names MainActivity, its listeners and MainVm's loaders use for MainVm's members.
val MainVm.repository get() = metroRepository
val MainVm.prefs get() = pref
val MainVm.realtimeApi get() = subwayApi
val MainVm.mapHelper get() = weatherApi
var MainVm.selectedStart: StationEntity? get() = startStation; set(value) { startStation = value }
var MainVm.selectedTransit: StationEntity? get() = transferStation; set(value) { transferStation = value }
var MainVm.selectedArrival: StationEntity? get() = endStation; set(value) { endStation = value }
var MainVm.fromStation: StationEntity? get() = transferStation; set(value) { transferStation = value }
var MainVm.toStation: StationEntity? get() = endStation; set(value) { endStation = value }
var MainVm.isRealtime get() = fromSearch; set(value) { fromSearch = value }
val MainVm.region get() = searchQueryLive
val MainVm.centerPoint get() = mapPoint
val MainVm.isLocating get() = isLocatingLive
val MainVm.weather get() = weatherLive
val MainVm.loading get() = loadingLive
val MainVm.stationMaps get() = stationMapsLive
val MainVm.nearbyStationMaps get() = nearbyStationMapsLive
@Suppress("UNCHECKED_CAST")
val MainVm.stationMarker get() = stationMapLive as LiveData<List<StationEntity>>
@Suppress("UNCHECKED_CAST")
val MainVm.searchResults get() = searchResultsLive as LiveData<List<StationEntity>>
val MainVm.realtimeArrivals get() = stationDetailLive
val MainVm.timetable get() = stationInfoLive
// What "locate me" finds (LocationObserver) and the header's 30 s countdown (ProgressIndicatorObserver).
val MainVm.stationDetail get() = locationLive
val MainVm.facilities get() = radiusLive

// What the options menu and the weather line start.
fun MainVm.fetchWeather() = viewModelScope.launch { loadWeather() }
fun MainVm.showWcList() = viewModelScope.launch { loadInsideWcStationList() }
fun MainVm.showFacilities(word: String) = getFacilitiesStationList(word)

// The observers of app.ui.main that take any value.
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (Any?) -> Any?) = observe(owner, Observer<T> { observer(it) })

/** A map point from tb_station_map's whole-pixel coordinates. */
fun PointF(x: Int, y: Int) = PointF(x.toFloat(), y.toFloat())

// The names the header reads a timetable row's direction and express label by.
val StationTimeEntity.direction: String? get() = upDown
val StationTimeEntity.express: String? get() = expressSummary
