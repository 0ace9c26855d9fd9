/*
 * Keeps the start, transfer and arrival stations of a route query and uses routeSearcher to turn
 * the candidate routes in routeListLive into timetabled routes. getTimedRouteList times every
 * candidate and publishes them, sorted, in timedRouteListLive. getTimedRoute re-times one
 * candidate and publishes it in timedRouteLive. Both do the search on the IO dispatcher and set
 * loading around it on the main thread. routeListLive and routeSearcher must be set before either
 * call, or nothing useful is produced.
 */
package com.dormeno.metro.ui.route

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.locale.BaseViewModel
import com.dormeno.metro.data.db.entity.StationEntity
import app.db.dao.MetroDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import prefs.PreferenceStore
import app.route.RouteFinder as RouteSearcher
import app.route.RouteAlert as RouteStation
import app.route.TimedRoute
import calendar.DayTypeResolver
import app.metro.util.MetroLineUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class RouteVm(
    val application: Application,
    val repository: MetroDao,
    val pref: PreferenceStore,
) : BaseViewModel() {

    @JvmField var startStation: StationEntity? = null
    @JvmField var transitStation: StationEntity? = null
    @JvmField var arrivalStation: StationEntity? = null
    var routeSearcher: RouteSearcher? = null
    /**
     * Minute stamp (yyyyMMddHHmm) of the last non-initial list request, used to skip repeat
     * searches within one minute.
     */
    var lastQueryTime: String? = null

    /**
     * Passed to every searchTimedRoute call; read from DayTypeResolver once at construction and
     * only changes if a caller reassigns it.
     */
    @JvmField var dayType: Int = DayTypeResolver.currentDayType()

    @JvmField val selectedCalendar = MutableLiveData<Calendar>(Calendar.getInstance())
    val routeListLive = MutableLiveData<ArrayList<ArrayList<RouteStation>>>()
    @JvmField val timedRouteListLive = MutableLiveData<ArrayList<TimedRoute>>()
    @JvmField val timedRouteLive = MutableLiveData<TimedRoute>()
    /**
     * The same LiveData object as timedRouteListLive, not a copy; status below is likewise
     * routeListLive itself.
     */
    @JvmField val routeLists = timedRouteListLive
    @JvmField val status = routeListLive
    val loadingLive get() = loading

    /**
     * isInit always searches; other calls search only when the minute stamp differs from
     * lastQueryTime. Initial calls leave lastQueryTime unchanged.
     */
    fun getTimedRouteList(isInit: Boolean, calendar: Calendar) {
        var refresh = false

        if (isInit) {
            refresh = true
        } else {
            // 같은 분(minute) 안에서는 다시 조회하지 않음
            val nowCalendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())

            val nowString = try {
                dateFormat.format(nowCalendar.time)
            } catch (e: Exception) {
                AppLog.e(e)
                ""
            }

            if (nowString != lastQueryTime) {
                refresh = true
            }

            // Stored even when unchanged, so every later call in the same minute still matches and
            // is skipped.
            lastQueryTime = nowString
        }

        if (refresh) {
            viewModelScope.launch {
                loading.value = true

                val timedRouteList = withContext(Dispatchers.IO) {
                    val routeList = routeListLive.value
                    val searcher = if (routeList == null) null else routeSearcher

                    if (routeList == null || searcher == null) {
                        null
                    } else {
                        val timedRoutes = ArrayList<TimedRoute>()

                        for (routeIndex in routeList.indices) {
                            timedRoutes.add(
                                searcher.searchTimedRoute(
                                    routeIndex, routeList[routeIndex], dayType, calendar, null, null
                                )
                            )
                        }

                        // 마지막 정렬 기준이 우선함 (안정 정렬)
                        timedRoutes.sortWith(compareBy { it.transferCount })
                        timedRoutes.sortWith(compareBy { it.totalTime })
                        timedRoutes.sortWith(compareBy { it.departureTime })
                        // With stable sorts the last key is the primary one: the final order is by
                        // arrivalTime, and ties fall back to departureTime, then totalTime, then
                        // transferCount. For example, two routes with equal arrival put the
                        // smaller departureTime first.
                        timedRoutes.sortWith(compareBy { it.arrivalTime })

                        // Debug log only: lists each route's stops by line name, station name and
                        // hour:minute, and leaves timedRoutes unchanged.
                        for (i in timedRoutes.indices) {
                            AppLog.d("### ${i + 1}번째 시간 및 경로 ###")

                            for (stop in timedRoutes[i].stops) {
                                val station = stop.station
                                val time = stop.time

                                AppLog.d(
                                    "${MetroLineUtils.getLineName(searcher.context, station?.line ?: "")} " +
                                        "${station?.name} ${time?.hour}:${time?.minute}"
                                )
                            }
                        }

                        timedRoutes
                    }
                }

                loading.value = false

                // A missing route list or searcher publishes an empty list instead of null, so
                // observers always get a list.
                timedRouteListLive.value = timedRouteList ?: arrayListOf()
            }
        }
    }

    /**
     * findIndex must be a valid index into routeListLive's list, because it is read without a
     * bounds check. stationLinks and updatedTrainBranch go straight to searchTimedRoute, which the
     * list search calls with null for both.
     */
    fun getTimedRoute(
        findIndex: Int, calendar: Calendar, stationLinks: ArrayList<RouteSearcher.TimePair>?, updatedTrainBranch: String?
    ) {
        viewModelScope.launch {
            loading.value = true

            val timedRoute = withContext(Dispatchers.IO) {
                val routeList = routeListLive.value

                if (routeList == null) {
                    null
                } else {
                    routeSearcher?.searchTimedRoute(
                        findIndex, routeList[findIndex], dayType, calendar, stationLinks, updatedTrainBranch
                    )
                }
            }

            loading.value = false

            // On a null result, the earlier timedRouteLive value stays in place.
            if (timedRoute != null) timedRouteLive.value = timedRoute
        }
    }

    /**
     * These aliases pass their arguments through unchanged.
     */
    fun refresh(isInit: Boolean, calendar: Calendar) = getTimedRouteList(isInit, calendar)
    fun refreshTimedRouteList(isInit: Boolean, calendar: Calendar) = getTimedRouteList(isInit, calendar)
    fun loadTimedRoute(findIndex: Int, calendar: Calendar, stationLinks: ArrayList<RouteSearcher.TimePair>?, updatedTrainBranch: String?) =
        getTimedRoute(findIndex, calendar, stationLinks, updatedTrainBranch)
    fun requestRoute(findIndex: Int, calendar: Calendar, stationLinks: ArrayList<RouteSearcher.TimePair>?, updatedTrainBranch: String?) =
        getTimedRoute(findIndex, calendar, stationLinks, updatedTrainBranch)
}
