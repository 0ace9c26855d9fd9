/*
 * Finds candidate subway routes from a start to an end station, optionally through a via station,
 * then gives each stop timetable times. findRoutes searches edge lists from RouteFinder2, gets
 * more paths by raising chosen edge times to 1200 and searching again, trims and merges the paths
 * by station name, and wraps each as RouteAlert items. buildRoute walks one such list, picking a
 * train with resolveTransferTimeFrom and its time with findStationTime, and adding arrival stops
 * and walk minutes at transfers; buildRouteResult groups the stops into sectors. Times are minutes
 * from midnight, with hours after midnight counted as 24 and up. For region "Se", findRoutes
 * clears and refills router.expressRuntimes, which findRuntimeCode reads.
 */
package app.route

import android.content.Context
import app.db.dao.MetroDao
import app.graph.RouteEdge
import app.graph.RouteNode
import app.log.AppLog
import app.pref.PreferenceStore
import app.runtime.MapEventListener
import app.station.StationGroups
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.GetOffEntity
import com.dormeno.metro.data.db.entity.RuntimeEntity
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.data.db.entity.TransferGateEntity
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * startStation and endStation are nullable, but findRoutes and applyTransferPath unwrap them with
 * !!, so both must be set before those calls. viaStation may stay null and is passed on as an
 * optional via code. region goes into every region-aware DAO query, and only the value "Se" turns
 * on the express graph in findRoutes.
 */
class RouteFinder(
    val context: Context,
    val metroDao: MetroDao,
    val pref: PreferenceStore,
    val startStation: StationEntity?,
    val viaStation: StationEntity?,
    val endStation: StationEntity?,
    val region: String,
) {
    /**
     * Supplies buildEdges, findPath, findRuntimes and the expressRuntimes list that findRoutes
     * clears and refills and that findRuntimeCode reads.
     */
    val router = RouteFinder2(metroDao, region)
    /**
     * Built from router.expressRuntimes when this object is created; findPassingRuntime asks it
     * for express runtimes between two station codes.
     */
    val lookup = MapEventListener(router.expressRuntimes)


    /**
     * Pairs a timetable entry that buildRoute first chose at a transfer (org) with the entry to
     * ride instead (new). buildRoute matches a chosen time against the org entry's code and
     * upDown, then searches again from the new entry's minute and trainKey.
     */
    class TimePair (
        @JvmField val sequence: Int,
        val orgStationTimeEntity: StationTimeEntity,
        val newStationTimeEntity: StationTimeEntity,
        )

    /**
     * 경로에서 1309/1307 -> 1308 구간을 찾으면 해당 Edge 소요시간을 높여서 재탐색한 경로를 추가
     */
    fun applyTransferPath(
        transferPaths: ArrayList<ArrayList<Pair<RouteNode?, *>>>,
        lines: ArrayList<RouteEdge>,
    ) {
        // Scans the paths in order and keeps only the first step found from a node with code
        // "1309" or "1307" to a node with code "1308"; from holds the earlier node and to the
        // later one. Nodes whose payload is not a StationPayload give a null code and never match.
        var from: Pair<RouteNode?, *>? = null
        var to: Pair<RouteNode?, *>? = null
        for (path in transferPaths) {
            var previous: Pair<RouteNode?, *>? = null
            for (item in path) {
                val prevCode = (previous?.first as? StationPayload)?.code
                val code = (item.first as? StationPayload)?.code
                if ((prevCode == "1309" && code == "1308") || (prevCode == "1307" && code == "1308")) {
                    from = previous
                    to = item
                    break
                }
                previous = item
            }
            // Once one path yields the pair, later paths are not scanned.
            if (from != null && to != null) break
        }

        val fromItem = from
        val toItem = to
        if (fromItem != null && toItem != null) {
            var edge: RouteEdge? = null
            var time = 0
            // Finds the edge whose from and to codes equal the pair's codes, saves its time and
            // sets it to 1200 in place, so the search below runs on the changed list. The casts
            // with as throw if an edge or node payload is not a StationPayload.
            for (line in lines) {
                if ((line.from as StationPayload).code != (fromItem.first as StationPayload).code) continue
                if ((line.to as StationPayload).code == (toItem.first as StationPayload).code) {
                    time = line.time
                    line.time = 1200
                    edge = line
                    break
                }
            }
            // The new path is appended to the list being scanned, so callers see it in
            // transferPaths afterwards. The search runs even when no edge matched, and then it
            // uses unchanged times. The !! calls throw if startStation or endStation is null.
            transferPaths.add(router.findPath(startStation!!.code, viaStation?.code, endStation!!.code, lines))
            // Puts back the saved time so lines is unchanged for later searches; when no edge
            // matched there is nothing to restore.
            if (edge == null) return
            edge.time = time
        }
    }

    /**
     * A역 -> Via역 (갈아타는 역) -> B역
     *
     * 지하철 경로가 여러개인 경우 Edge 중에 환승역 소요시간을 높여서 재탐색
     */
    fun collectTransferPaths(
        lines: ArrayList<RouteEdge>,
        path: ArrayList<Pair<RouteNode?, *>>,
        startCode: String?,
        viaCode: String?,
        endCode: String?,
    ): ArrayList<ArrayList<Pair<RouteNode?, *>>> {
        // Holds only the extra paths. path itself is never added, so callers add the base path
        // themselves.
        val transferPaths = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        // Work starts at i = 1, comparing each node with the one before it; i = 0 does nothing.
        for (i in 0 until path.size) {
            if (i > 0) {
                val (node1) = path[i-1]
                val history1 = node1 as StationPayload
                val code1 = history1.code

                val (node2) = path[i]
                val history2 = node2 as StationPayload
                val code2 = history2.code

                // Each pair costs two findStation lookups. When both lookups return null, both
                // names are null and the pair is treated as same-name.
                val s1 = metroDao.findStation(station = code1)
                val s2 = metroDao.findStation(station = code2)
                // Two adjacent nodes with the same station name are a transfer inside one station.
                // The edge between them is set to 1200, a new path is searched from startCode to
                // endCode, and the saved time is restored before moving on. With no matching edge,
                // time stays 0, nothing is changed or restored, and a search on unchanged times is
                // still appended.
                if (s1?.name == s2?.name) {
                    val edge = lines.firstOrNull {
                        (it.from as StationPayload).code == code1 && (it.to as StationPayload).code == code2
                    }

                    val time = edge?.time ?: 0
                    edge?.time = 1200
                    transferPaths.add(router.findPath(startCode, viaCode, endCode, lines))
                    edge?.time = time
                    continue
                }

                // 환승시간이 긴 특수 환승 구간
                if (i+1 >= path.size) continue

                // Looks one node ahead so the triple previous, transfer, next can be checked. For
                // a match, the raised edge is the one leaving the transfer station (code2 to
                // code4), not the one entering it.
                val (node4) = path[i+1]
                val history24 = node4 as StationPayload
                val code4 = history24.code

                // Example: when the three names match one of the listed triples, such as the first
                // one in isTransferSequence, the edge out of the middle station is raised to 1200,
                // one extra path is searched, and the edge's time is restored.
                if (isTransferSequence(code1, code2, code4)) {
                    val edge = lines.firstOrNull {
                        (it.from as StationPayload).code == code2 && (it.to as StationPayload).code == code4
                    }

                    val time = edge?.time ?: 0
                    edge?.time = 1200
                    transferPaths.add(router.findPath(startCode, viaCode, endCode, lines))
                    edge?.time = time
                    continue
                }
            }
        }
        return transferPaths
    }

    /**
     * 이전역-환승역-다음역 이름이 특수 환승 구간인지 판단
     */
    fun isTransferSequence(code1: String, code2: String, code3: String): Boolean {
        // Matches by station name only, so any code whose name matches counts, whatever its line.
        // Three findStation lookups run on every call, and findRoutes calls this for each inner
        // node of each path. A null lookup never matches, because every compared name is a
        // non-null literal.
        val c1 = metroDao.findStation(station = code1)
        val c2 = metroDao.findStation(station = code2)
        val c3 = metroDao.findStation(station = code3)

        if (c1?.name == "구일" && c2?.name == "구로" && c3?.name == "가산디지털단지") return true
        if (c1?.name == "가산디지털단지" && c2?.name == "구로" && c3?.name == "구일") return true

        if (c1?.name == "광명" && c2?.name == "금천구청" && c3?.name == "석수") return true
        if (c1?.name == "석수" && c2?.name == "금천구청" && c3?.name == "광명") return true

        if (c1?.name == "서동탄" && c2?.name == "병점" && c3?.name == "세마") return true
        if (c1?.name == "세마" && c2?.name == "병점" && c3?.name == "서동탄") return true

        if (c1?.name == "뚝섬" && c2?.name == "성수" && c3?.name == "용답") return true
        if (c1?.name == "용답" && c2?.name == "성수" && c3?.name == "뚝섬") return true
        if (c1?.name == "건대입구" && c2?.name == "성수" && c3?.name == "용답") return true
        if (c1?.name == "용답" && c2?.name == "성수" && c3?.name == "건대입구") return true

        if (c1?.name == "문래" && c2?.name == "신도림" && c3?.name == "도림천") return true
        if (c1?.name == "도림천" && c2?.name == "신도림" && c3?.name == "문래") return true
        if (c1?.name == "대림" && c2?.name == "신도림" && c3?.name == "도림천") return true
        if (c1?.name == "도림천" && c2?.name == "신도림" && c3?.name == "대림") return true

        if (c1?.name == "길동" && c2?.name == "강동" && c3?.name == "둔촌동") return true
        if (c1?.name == "둔촌동" && c2?.name == "강동" && c3?.name == "길동") return true

        if (c1?.name == "구산" && c2?.name == "응암" && c3?.name == "역촌") return true
        if (c1?.name == "신촌" && c2?.name == "가좌" && c3?.name == "홍대입구") return true
        if (c1?.name == "홍대입구" && c2?.name == "가좌" && c3?.name == "신촌") return true

        return false
    }

    /**
     * 막차부터 이전 시간표로 거슬러 올라가며 도착 가능한 경로 계산
     */
    fun findLastTrainRoute(
        index: Int,
        routes: ArrayList<RouteAlert>,
        day: Int,
        calendar: Calendar,
    ): TimedRoute? {
        // Needs at least two items; with fewer, null is returned. The direction comes from the
        // runtime between the first two stations and defaults to "D" when no runtime row exists.
        if (routes.size > 1) {
            val first = routes[0]
            val second = routes[1]
            val runtime = metroDao.findRuntime(first.station?.code ?: "", second.station?.code ?: "")
            val upDown = runtime?.upDown ?: "D"
            // Searching starts at minute 1620, which is 27 * 60, so the first query covers the
            // service day's departures that run past midnight as hours 24 and up. hour and minute
            // only feed the log lines.
            var hour = 27
            var time = 1620
            var minute = 0
            while (true) {
                // Each pass feeds the returned entry's hour and minute back as the next query
                // minute, so the loop moves from one timetable entry to the next. It stops with
                // null once the DAO returns null.
                val previous = metroDao.findPreviousStationTime(day, time, first.station?.code ?: "", upDown)
                if (previous == null) {
                    AppLog.d("$hour:$minute \uc774\uc804 \uc2dc\uac04\ud45c\uac00 \uc5c6\uc74c")
                    break
                }
                // The caller's Calendar is changed here and keeps the last tried time. With the
                // default lenient Calendar, an entry hour of 25 rolls to hour 1 of the next day;
                // buildRoute then reads hour 1, which is under 3, and adds 24, giving 25 again.
                calendar.set(Calendar.HOUR_OF_DAY, previous.hour)
                calendar.set(Calendar.MINUTE, previous.minute)
                hour = previous.hour
                minute = previous.minute
                time = hour * 60 + minute
                val route = buildRoute(index, routes, day, calendar, null, null)
                // A route counts as reaching the end when its last stop got a time. The first
                // entry in this walk that yields one is returned.
                if (route.stops.lastOrNull()?.time != null) {
                    AppLog.d("$hour:$minute \uc6b4\ud589\uc911...")
                    return route
                }
                AppLog.d("$hour:$minute \uc6b4\ud589 \uc885\ub8cc")
            }
        }
        return null
    }

    fun searchRouteByTime(index: Int, routes: ArrayList<RouteAlert>, day: Int, calendar: Calendar) =
        findLastTrainRoute(index, routes, day, calendar)

    /**
     * The only entry point here that passes transferHistory and trainKey into buildRoute;
     * findLastTrainRoute always passes null for both.
     */
    fun searchTimedRoute(index: Int, routes: ArrayList<RouteAlert>, day: Int, calendar: Calendar,
        transferHistory: ArrayList<TimePair>?, trainKey: String?) =
        buildRoute(index, routes, day, calendar, transferHistory, trainKey)

    /**
     * 경로의 각 역별 열차 시각 계산
     */
    fun buildRoute(
        index: Int,
        routes: ArrayList<RouteAlert>,
        day: Int,
        calendar: Calendar,
        transferHistory: ArrayList<TimePair>?,
        trainKey: String?,
    ): TimedRoute {
        // stops can end up longer than routes, because the transfer branches add an arrival stop
        // before the departure stop for the same item.
        val stops = ArrayList<RouteStop>()

        // 새벽 3시 이전은 전날 운행 시간(24시 이후)으로 계산
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Example: 01:30 gives hour 25 and h = 25 * 60 + 30 = 1530, in line with timetable minutes
        // that continue past 24:00.
        hour = if (hour < 3) hour + 24 else hour
        // h is the minute from which the next train is searched. After each item,
        // lastArrivalMinute resets it to the last stop's minute.
        var h = hour * 60 + calendar.get(Calendar.MINUTE)
        var trainNo: String? = null

        routes.forEachIndexed { itemIndex, route ->
            var transferMinutes: Int? = null
            var gate: String? = null
            var getOff: String? = null
            val prev: RouteAlert? = if (itemIndex > 0) routes[itemIndex - 1] else null
            var next: RouteAlert? = null
            var runtimeCode: String? = null

            // runtimeCode is the direction of the segment to the next item. The last item has no
            // next item and keeps null until the get-off lookup below.
            if (itemIndex < routes.lastIndex) {
                next = routes[itemIndex + 1]
                runtimeCode = metroDao.findRuntime(
                    route.station?.code ?: "",
                    next.station?.code ?: "",
                )?.upDown

                // 상하행 구분이 없으면 9호선 급행 구간의 방향 사용
                if (runtimeCode.isNullOrEmpty()
                    && route.station?.line == "9"
                    && route.alert?.isExpress == true
                ) {
                    // findRuntimeCode scans router.expressRuntimes and returns "" when no entry
                    // matches, so runtimeCode can still be empty after this.
                    runtimeCode = findRuntimeCode(
                        route.station!!.code!!,
                        next.station?.code ?: ""
                    )
                }
            }

            // First item: the train number comes from a departure query starting at h in this
            // direction, and a given trainKey steers that choice. findStationTime then looks up
            // that train's time at this station.
            if (itemIndex == 0) {
                trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station, next?.station,
                    day, runtimeCode ?: "", h, trainKey)
                val time = findStationTime(routes, itemIndex, prev?.station, route.station,
                    next?.station, trainNo ?: "", day, h)
                // more is true when countTrains reports more than one entry for this station,
                // minute and direction; a null time gives false.
                val more = if (time != null) {
                    metroDao.countTrains(day, time.hour, time.minute,
                        route.station?.code ?: "", runtimeCode ?: "") > 1
                } else false
                stops.add(RouteStop(time, runtimeCode, null, null, false, false, false, more,
                    null, route.station, route.alert))
            } else if (itemIndex == routes.lastIndex) {
                // Last item: the same lookup with the running train number, with no transfer
                // handling.
                var time = findStationTime(routes, itemIndex, prev?.station, route.station,
                    next?.station, trainNo ?: "", day, h)
                if (time == null) {
                    // 도착역 시간표가 없으면 직전 열차 시각 + 운행시간으로 계산
                    val lastTime = stops.lastOrNull()?.time
                    if (lastTime != null) {
                        val runtime = findPassingRuntime(stops, lastTime, prev, route)
                        // runtime is in seconds, and integer division drops the remainder.
                        // Example: a runtime of 150 and a last time of 8:59 give 150 / 60 + 59 =
                        // 61 minutes, so the hour is 61 / 60 + 8 = 9 and the minute is 61 % 60 =
                        // 1, that is 9:01.
                        val minutes = (runtime?.runtime ?: 0) / 60 + lastTime.minute
                        time = StationTimeEntity(0L, route.station?.code, lastTime.dayType,
                            minutes / 60 + lastTime.hour, minutes % 60, lastTime.startName,
                            lastTime.destName, lastTime.upDown, lastTime.isExpress, lastTime.trainNo,
                            lastTime.trainType, lastTime.trainKey)
                    }
                }

                // The exit side depends on the direction of the final segment from prev: "D" picks
                // downExit, "U" picks upExit, and any other code, including null, leaves getOff
                // null. When no runtime row exists, runtimeCode keeps its earlier value, which for
                // the last item is null.
                val getOffEntity = metroDao.findGetOff(route.station?.code ?: "")
                if (getOffEntity != null) {
                    val runtime = metroDao.findRuntime(prev?.station?.code ?: "", route.station?.code ?: "")
                    if (runtime != null) runtimeCode = runtime.upDown
                    if (runtimeCode == "D") {
                        getOff = getOffEntity.downExit
                    } else if (runtimeCode == "U") {
                        getOff = getOffEntity.upExit
                    }
                } else {
                    getOff = null
                }
                stops.add(RouteStop(time, runtimeCode, null, null, false, false, false, false,
                    getOff, route.station, route.alert))
            } else {
                // Middle item: first tries the running train at this station, then falls into
                // transfer handling when that gives no time.
                var time = findStationTime(routes, itemIndex, prev?.station, route.station,
                    next?.station, trainNo ?: "", day, h)

                // 경유역에서 같은 이름의 역으로 갈아타면 시간표를 다시 구함
                if (route.station?.name == viaStation?.name
                    && prev?.station?.name == route.station?.name
                ) {
                    // Clearing time sends the item into the transfer branches below, even when the
                    // running train has a time here.
                    time = null
                }

                var more = false
                var sameLineTransfer = false
                var specialTransfer = false
                var expressTransfer = false

                // No time means the lookup found no entry for the running train here. The branches
                // below decide between riding on, transferring or passing through.
                if (time == null) {
                    val lastStop = stops.lastOrNull()
                    val lastStation = lastStop?.station
                    val lastTime = lastStop?.time
                    if (lastStop != null && lastTime != null) {
                        // sameLine needs the last stop to be on the same line as this station, and
                        // the running train's destination name to equal this station's name.
                        // lastTime is the last stop's time, which may be an arrival entry built by
                        // buildArrivalTime.
                        val sameLine = lastStation?.line == route.station?.line
                                && lastTime.destName == route.station?.name

                        // When the next item has the same name as well, this item is one half of a
                        // same-station pair. Only an arrival time is computed, and no new train is
                        // chosen here.
                        if (sameLine && route.station?.name == next?.station?.name) {
                            val runtime = findPassingRuntime(stops, lastTime, prev, route)
                            time = buildArrivalTime(lastTime, runtime, route.station)
                        } else if (sameLine) {
                            // 같은 노선 종착역: 다음 열차로 갈아탐
                            val runtime = findPassingRuntime(stops, lastTime, prev, route)
                            // At these listed name pairs, a train is searched again at this same
                            // station instead of adding a walk. h is raised by one minute first,
                            // and no arrival stop or transfer minutes are recorded.
                            if (route.station?.name == "성수"
                                && (next?.station?.name == "뚝섬" || next?.station?.name == "건대입구")
                            ) {
                                AppLog.d("2\ud638\uc120 \uc21c\ud658\uc740 \uc131\uc218\uc5d0\uc11c \ud658\uc2b9\ucc98\ub9ac \uc548\ud568!")
                                h++
                                trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                    next?.station, day, runtimeCode ?: "", h)
                                time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                    next?.station, trainNo ?: "", day, h)
                            } else if (route.station?.name == "응암" && next?.station?.name == "역촌") {
                                AppLog.d("6\ud638\uc120 \uc21c\ud658\uc740 \uc751\uc554\uc5d0\uc11c \ud658\uc2b9\ucc98\ub9ac \uc548\ud568!")
                                // Same search again at this listed pair, but from h unchanged.
                                trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                    next?.station, day, runtimeCode ?: "", h)
                                time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                    next?.station, trainNo ?: "", day, h)
                            } else {
                                // Other terminus cases: an arrival stop is added first, then the
                                // next train is searched from one minute later. Example: an
                                // arrival at 10:04 is minute 604, so the departure search uses 605
                                // and transferMinutes is 1.
                                val arrival = buildArrivalTime(lastTime, runtime, route.station)
                                stops.add(RouteStop(arrival, runtimeCode, null, null, false, false, false,
                                    false, null, route.station, route.alert))
                                val arrivalMinute = lastArrivalMinute(stops)
                                val minutes = 1
                                transferMinutes = minutes
                                val departure = minutes + arrivalMinute
                                trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                    next?.station, day, runtimeCode ?: "", departure)
                                time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                    next?.station, trainNo ?: "", day, departure)
                                more = if (time != null) {
                                    metroDao.countTrains(day, time.hour, time.minute,
                                        route.station?.code ?: "", runtimeCode ?: "") > 1
                                } else false
                                sameLineTransfer = true
                            }
                        } else if (isSpecialTransfer(prev?.station, route.station, next?.station, lastTime)) {
                            // This branch is taken when isSpecialTransfer finds that the running
                            // train at a listed branch station is not headed toward the next
                            // station. The runtime is read from the running train's station code,
                            // which after pass-through stops can differ from prev's code.
                            val runtime = metroDao.findRuntime(lastTime.code ?: "", route.station?.code ?: "")
                            val arrival = buildArrivalTime(lastTime, runtime, route.station)
                            stops.add(RouteStop(arrival, runtimeCode, null, null, false, false, false,
                                false, null, route.station, route.alert))
                            // First looks up a gate by this station's name plus the line and name
                            // of both neighbors in region; if none is found, it retries by names
                            // only.
                            var gateEntity: TransferGateEntity? = metroDao.findTransferGate(
                                route.station?.name ?: "",
                                prev?.station?.line ?: "",
                                prev?.station?.name ?: "",
                                next?.station?.line ?: "",
                                next?.station?.name ?: "",
                                region,
                            )
                            if (gateEntity == null) {
                                gateEntity = metroDao.findTransferGateByName(
                                    route.station?.name ?: "",
                                    prev?.station?.name ?: "",
                                    next?.station?.name ?: "",
                                    region,
                                )
                            }
                            val arrivalMinute = lastArrivalMinute(stops)
                            // A missing gate or a 0 value gives 1 minute. Values above 1 are
                            // divided by pref.transferSpeed and rounded, never going below 1, and
                            // the speed is used only when it is above 0. Example: 5 minutes at
                            // speed 1.5 gives 5 / 1.5 = 3.33, rounded to 3; at speed 0.5 it gives
                            // 10.
                            var minutes = if (gateEntity != null && gateEntity.minutes != 0) gateEntity.minutes else 1
                            if (minutes > 1 && pref.transferSpeed > 0.0f) {
                                minutes = maxOf(1, (minutes / pref.transferSpeed).roundToInt())
                            }
                            transferMinutes = minutes
                            val departure = minutes + arrivalMinute
                            // gate is "" when no gate row exists; a lone "-" is shown as the
                            // all_doors string.
                            gate = (gateEntity?.door ?: "").trim()
                            if (gate == "-") gate = context.getString(R.string.all_doors)
                            trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                next?.station, day, runtimeCode ?: "", departure)
                            time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                next?.station, trainNo ?: "", day, departure)
                            more = if (time != null) {
                                metroDao.countTrains(day, time.hour, time.minute,
                                    route.station?.code ?: "", runtimeCode ?: "") > 1
                            } else false
                            specialTransfer = true
                        } else if (lastTime.isExpress && prev?.station?.name != route.station?.name) {
                            // The running train is an express moving on to a station with a
                            // different name; findTrainStop checks whether this train number stops
                            // here in its direction.
                            if (metroDao.findTrainStop(route.station?.code ?: "", lastTime.trainNo ?: "",
                                    lastTime.upDown ?: "", day, h, region) == null
                            ) {
                                // 급행 통과역: 직전 급행 시각을 그대로 사용
                                AppLog.d("${route.station?.name} \uae09\ud589\uc5f4\ucc28 \uc815\ucc28\uc5ed\uc774 \uc544\ub2d8!")
                                // Pass-through: the last time is duplicated, given this station's
                                // code and marked passing. The stop shows the same minute as the
                                // last one, no new train is chosen, and findPassingRuntime later
                                // walks back past such stops.
                                val passing = lastTime.duplicate()
                                passing.code = route.station?.code ?: ""
                                passing.markPassing()
                                time = passing
                            } else {
                                // The express does stop here, but no entry came back for it
                                // earlier. The route switches to another train after a 1 minute
                                // wait, as in the terminus case.
                                AppLog.d("${route.station?.name} \uae09\ud589\uc5f4\ucc28 > \uc77c\ubc18\uc5f4\ucc28\ub85c \ud658\uc2b9\ucc98\ub9ac!")
                                val runtime = metroDao.findRuntime(lastTime.code ?: "", route.station?.code ?: "")
                                val arrival = buildArrivalTime(lastTime, runtime, route.station)
                                stops.add(RouteStop(arrival, runtimeCode, null, null, false, false, false,
                                    false, null, route.station, route.alert))
                                val arrivalMinute = lastArrivalMinute(stops)
                                val minutes = 1
                                transferMinutes = minutes
                                val departure = minutes + arrivalMinute
                                trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                    next?.station, day, runtimeCode ?: "", departure)
                                time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                    next?.station, trainNo ?: "", day, departure)
                                more = if (time != null) {
                                    metroDao.countTrains(day, time.hour, time.minute,
                                        route.station?.code ?: "", runtimeCode ?: "") > 1
                                } else false
                                expressTransfer = true
                            }
                        } else {
                            // 일반 환승
                            val beforePrev: RouteAlert? = if (itemIndex > 1) routes[itemIndex - 2] else null
                            // Unlike the special branch, no arrival stop is added; the previous
                            // item's stop supplies the arrival minute. The gate is keyed on the
                            // item two back, which is the last station on the arriving line when
                            // prev is the same-named node.
                            var gateEntity: TransferGateEntity? = metroDao.findTransferGate(
                                route.station?.name ?: "",
                                beforePrev?.station?.line ?: "",
                                beforePrev?.station?.name ?: "",
                                next?.station?.line ?: "",
                                next?.station?.name ?: "",
                                region,
                            )
                            if (gateEntity == null) {
                                gateEntity = metroDao.findTransferGateByName(
                                    route.station?.name ?: "",
                                    beforePrev?.station?.name ?: "",
                                    next?.station?.name ?: "",
                                    region,
                                )
                            }
                            val arrivalMinute = lastArrivalMinute(stops)
                            var minutes = if (gateEntity != null && gateEntity.minutes != 0) {
                                gateEntity.minutes
                            } else {
                                // Without a gate value, the walk is 1 minute when the item two
                                // back is on this station's line and 3 otherwise. Both values go
                                // through the same speed scaling, which leaves 1 unchanged.
                                if (beforePrev?.station?.line == route.station?.line) 1 else 3
                            }
                            if (minutes > 1 && pref.transferSpeed > 0.0f) {
                                minutes = maxOf(1, (minutes / pref.transferSpeed).roundToInt())
                            }
                            transferMinutes = minutes
                            val departure = minutes + arrivalMinute
                            gate = (gateEntity?.door ?: "").trim()
                            if (gate == "-") gate = context.getString(R.string.all_doors)
                            trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                next?.station, day, runtimeCode ?: "", departure)
                            time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                next?.station, trainNo ?: "", day, departure)
                            more = if (time != null) {
                                metroDao.countTrains(day, time.hour, time.minute,
                                    route.station?.code ?: "", runtimeCode ?: "") > 1
                            } else false
                        }

                        // 사용자가 바꾼 환승 열차가 있으면 그 시각 기준으로 다시 계산
                        if (!transferHistory.isNullOrEmpty()) {
                            // Each TimePair whose org entry matches the chosen time on code and
                            // upDown restarts the choice from the new entry's minute and trainKey.
                            // Example: a new time of 18:42 gives departure 42 + 18 * 60 = 1122.
                            // The transfer flags are cleared, while more can only turn true here,
                            // and gate and transferMinutes from the branch above stay. With
                            // several pairs, each later pair is compared against the time set by
                            // the earlier ones.
                            for (pair in transferHistory) {
                                if (time?.code == pair.orgStationTimeEntity.code
                                    && time?.upDown == pair.orgStationTimeEntity.upDown
                                ) {
                                    val newTime = pair.newStationTimeEntity
                                    val departure = newTime.minute + newTime.hour * 60
                                    trainNo = resolveTransferTimeFrom(routes, itemIndex, route.station,
                                        next?.station, day, runtimeCode ?: "", departure, newTime.trainKey)
                                    time = findStationTime(routes, itemIndex, prev?.station, route.station,
                                        next?.station, trainNo ?: "", day, departure)
                                    if (time != null) {
                                        if (metroDao.countTrains(day, time.hour, time.minute,
                                                route.station?.code ?: "", runtimeCode ?: "") > 1
                                        ) {
                                            more = true
                                        }
                                    }
                                    specialTransfer = false
                                    sameLineTransfer = false
                                    expressTransfer = false
                                }
                            }
                        }
                    }
                }
                // Every middle item adds this departure stop, after any arrival stop added above.
                stops.add(RouteStop(time, runtimeCode, transferMinutes, gate, sameLineTransfer,
                    specialTransfer, expressTransfer, more, null, route.station, route.alert))
            }
            // When the last stop has no time, this becomes 1620, so later searches start from
            // 27:00.
            h = lastArrivalMinute(stops)
        }
        return buildRouteResult(stops, index)
    }

    /**
     * 직전 정차 시각에서 현재 역까지의 운행시간 (급행 통과역 보정 포함)
     */
    private fun findPassingRuntime(
        stops: ArrayList<RouteStop>,
        lastTime: StationTimeEntity,
        prev: RouteAlert?,
        route: RouteAlert,
    ): RuntimeEntity? {
        // When the last time is not a passing express entry, only the two listed express code
        // pairs use lookup, measured from the last stop's station. Otherwise the loop walks back
        // to the most recent stop whose time is a non-passing entry and measures the express
        // runtime from that stop. Stops with no time are skipped, because null is not false.
        var runtime: RuntimeEntity? = null
        if (!lastTime.isExpress || !lastTime.isPassing) {
            if (lastTime.isExpress && prev?.station?.code == "4136" && route.station?.code == "4138") {
                runtime = lookup.findExpressRuntime(
                    stops.lastOrNull()?.station?.code ?: "",
                    route.station!!.code ?: "",
                )
            } else if (lastTime.isExpress && prev?.station?.code == "4105" && route.station?.code == "4102") {
                runtime = lookup.findExpressRuntime(
                    stops.lastOrNull()?.station?.code ?: "",
                    route.station!!.code ?: "",
                )
            }
        } else {
            for (index in stops.size - 1 downTo 0) {
                AppLog.d("Time Route $index > ${stops[index].station} > ${stops[index].time?.isPassing}")
                if (stops[index].time?.isPassing == false) {
                    runtime = lookup.findExpressRuntime(
                        stops[index].station?.code ?: "",
                        route.station?.code ?: "",
                    )
                    AppLog.d("\uae09\ud589 \ud1b5\uacfc\uc5d0 \ub530\ub978 Runtime \uccb4\ud06c " +
                            "${stops[index].station?.name ?: ""}>${route.station?.name ?: ""} ${runtime?.runtime}")
                    break
                }
            }
        }
        // Fallback for every case without an express result: the plain runtime from lastTime's
        // code to this station, which may also be null.
        if (runtime == null) {
            runtime = metroDao.findRuntime(lastTime.code ?: "", route.station?.code ?: "")
        }
        return runtime
    }

    /**
     * 직전 열차 시각 + 운행시간으로 현재 역 도착 시각 생성
     */
    private fun buildArrivalTime(
        lastTime: StationTimeEntity,
        runtime: RuntimeEntity?,
        station: StationEntity?,
    ): StationTimeEntity {
        // runtime is in seconds and is cut to whole minutes. Example: a last time of 23:58 is
        // minute 1438; a runtime of 240 adds 4, giving 1442, so hour 24 and minute 2. Hours are
        // not wrapped, and the start and destination names are left blank.
        val minutes = (runtime?.runtime ?: 0) / 60 + (lastTime.minute + lastTime.hour * 60)
        return StationTimeEntity(0L, station?.code, lastTime.dayType, minutes / 60, minutes % 60,
            "", "", lastTime.upDown, lastTime.isExpress, lastTime.trainNo, lastTime.trainType,
            lastTime.trainKey)
    }

    /**
     * 출발역 -> (환승역) -> 도착역 후보 경로 탐색
     */
    fun findRoutes(): ArrayList<ArrayList<RouteAlert>> {
        val routes = ArrayList<ArrayList<RouteAlert>>()
        // Both throw if unset.
        val start = startStation!!
        val end = endStation!!

        // The list built with the flag false serves the base search and every edge-raising retry.
        // Its RouteEdge objects are changed in place and then restored.
        val lines = router.buildEdges(start.code, end.code, false)
        val basePath = router.findPath(start.code, viaStation?.code, end.code, lines)
        // Alternates from the base path are searched from the real start station.
        val transferPaths = collectTransferPaths(lines, basePath, start.code, viaStation?.code, end.code)

        AppLog.d("\ucd9c\ubc1c\uc5ed\uc774 \ud658\uc2b9\uc5ed \uacbd\ub85c \ud0d0\uc0c9 Start!")
        // For each station that findTransferStations returns along with the start code, an edge
        // from that station into the start station is raised to 1200. The search then runs from
        // that station instead, and both the path and its own alternates are added. Nothing runs
        // unless more than one station comes back.
        val sameStations = metroDao.findTransferStations(start.code, region)
        if (sameStations.size > 1) {
            for (station in sameStations) {
                val edge = lines.firstOrNull {
                    station.code == (it.from as StationPayload).code
                            && start.code == (it.to as StationPayload).code
                }
                if (edge != null) {
                    val time = edge.time
                    edge.time = 1200
                    val path = router.findPath(station.code, viaStation?.code, end.code, lines)
                    val paths = collectTransferPaths(lines, path, station.code, viaStation?.code, end.code)
                    transferPaths.add(path)
                    transferPaths.addAll(paths)
                    edge.time = time
                }
            }
        }
        AppLog.d("\ucd9c\ubc1c\uc5ed\uc774 \ud658\uc2b9\uc5ed \uacbd\ub85c \ud0d0\uc0c9 End!")

        AppLog.d("\ucd5c\uc18c\ud658\uc2b9\uc73c\ub85c \uacbd\ub85c \ud0d0\uc0c9 Start!")
        // A second edge list, built with the flag true, yields one more path; this path gets no
        // alternates.
        val minLines = router.buildEdges(start.code, end.code, true)
        val minTransferPath = router.findPath(start.code, viaStation?.code, end.code, minLines)
        AppLog.d("\ucd5c\uc18c\ud658\uc2b9\uc73c\ub85c \uacbd\ub85c \ud0d0\uc0c9 End!")

        AppLog.d("9\ud638\uc120 \uae09\ud589 \ub123\uace0 \uacbd\ub85c \ud0d0\uc0c9 Start!")
        val expressPaths = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        var expressLines: ArrayList<RouteEdge>? = null
        // Only region "Se" builds the extra graph; in other regions expressPaths stays empty and
        // expressLines stays null.
        if (region == "Se") {
            val startStationCode: String = start.code!!
            val endStationCode: String = end.code!!

            // 9호선 급행 정차역을 별도 노드로 추가한 그래프
            val runtimes = ArrayList<RuntimeEntity>()
            val dao = router.metroDao
            val routerRegion = router.region
            // Regular edges come from all region runtimes plus router.findRuntimes for this start
            // and end, all with payloads flagged false. Rows missing either code are skipped, and
            // duplicate code pairs become duplicate edges.
            runtimes.addAll(dao.findRuntimes(routerRegion))
            runtimes.addAll(router.findRuntimes(startStationCode, endStationCode, false))
            val edges = ArrayList<RouteEdge>()
            expressLines = edges
            for (runtime in runtimes) {
                if (!runtime.startCode.isNullOrEmpty() && !runtime.endCode.isNullOrEmpty()) {
                    edges.add(RouteEdge(
                        StationPayload(runtime.startCode ?: "", false),
                        StationPayload(runtime.endCode ?: "", false),
                        runtime.runtime ?: 0,
                    ))
                }
            }

            // router.expressRuntimes is emptied and rebuilt here, so findRuntimeCode sees this
            // search's entries. Each consecutive pair in a timetable list gives a runtime in
            // seconds. Example: 08:00 followed by 08:03 gives (483 - 480) * 60 = 180.
            val expressRuntimes = router.expressRuntimes
            expressRuntimes.clear()
            val upTimes = dao.findExpressUpTimes().toMutableList()
            val downTimes = dao.findExpressDownTimes()
            for (i in 0 until upTimes.size) {
                if (i < upTimes.lastIndex) {
                    val current = upTimes[i]
                    val following = upTimes[i + 1]
                    AppLog.d("Up: ${current.code} > ${following.code}")
                    val currentMinute = current.minute + current.hour * 60
                    val followingMinute = following.minute + following.hour * 60
                    expressRuntimes.add(RuntimeEntity(0L, current.code, following.code,
                        (followingMinute - currentMinute) * 60, current.upDown, router.region))
                }
            }
            // A fixed 240-second up entry from "4136" to "4138" is added after the up list;
            // findPassingRuntime has a matching special case for this pair.
            expressRuntimes.add(RuntimeEntity(0L, "4136", "4138", 240, "U", router.region))
            for (i in 0 until downTimes.size) {
                if (i < downTimes.lastIndex) {
                    val current = downTimes[i]
                    val following = downTimes[i + 1]
                    AppLog.d("Down: ${current.code} > ${following.code}")
                    val currentMinute = current.minute + current.hour * 60
                    val followingMinute = following.minute + following.hour * 60
                    expressRuntimes.add(RuntimeEntity(0L, current.code, following.code,
                        (followingMinute - currentMinute) * 60, current.upDown, router.region))
                }
            }
            // Likewise, a fixed 240-second down entry from "4105" to "4102" is added.
            expressRuntimes.add(RuntimeEntity(0L, "4105", "4102", 240, "D", router.region))

            // Express edges are built with payloads flagged true, while the regular edges above
            // use false.
            for (runtime in expressRuntimes) {
                if (!runtime.startCode.isNullOrEmpty() && !runtime.endCode.isNullOrEmpty()) {
                    edges.add(RouteEdge(
                        StationPayload(runtime.startCode ?: "", true),
                        StationPayload(runtime.endCode ?: "", true),
                        runtime.runtime ?: 0,
                    ))
                }
            }

            // 급행 노드와 같은 역의 일반 노드를 서로 연결
            upTimes.add(StationTimeEntity(0L, "4138", 1, 0, 0, "", "", "", true, "", "", ""))
            // Links each up-list entry, plus an added entry for code "4138", to every station that
            // shares its transferCode, with edges of time 60 in both directions. Down-list entries
            // get no such links here.
            for (stationTime in upTimes) {
                val station = dao.findRegionStation(stationTime.code ?: "", routerRegion)
                for (sibling in dao.findStationsByTransferCode(station?.transferCode ?: "", routerRegion)) {
                    edges.add(RouteEdge(
                        StationPayload(sibling.code ?: "", false),
                        StationPayload(stationTime.code ?: "", true),
                        60,
                    ))
                    edges.add(RouteEdge(
                        StationPayload(stationTime.code ?: "", true),
                        StationPayload(sibling.code ?: "", false),
                        60,
                    ))
                }
            }
            // One path is searched on this graph and later trimmed like the others.
            expressPaths.add(router.findPath(start.code, viaStation?.code, end.code, edges))
        }
        AppLog.d("9\ud638\uc120 \uae09\ud589 \ub123\uace0 \uacbd\ub85c \ud0d0\uc0c9 End!")

        // The order is base path, transfer alternates, the path from the flag-true edge list, then
        // the express path; applyTransferPath may append more.
        val allPaths = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        allPaths.add(basePath)
        allPaths.addAll(transferPaths)
        allPaths.add(minTransferPath)
        allPaths.addAll(expressPaths)
        // The second call scans allPaths again, including any path the first call appended, and
        // edits expressLines instead of lines.
        applyTransferPath(allPaths, lines)
        if (region == "Se" && expressLines != null) {
            applyTransferPath(allPaths, expressLines)
        }

        // 앞쪽의 같은 이름 역(출발역 환승) 제거
        val trimmedStart = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        // Drops leading nodes while each one has the same name as the following node, then keeps
        // everything from the first name change on. Example: names A, A, B, C give A, B, C,
        // keeping the second A. The final node is always kept, and an empty path stays empty.
        for (stationPath in allPaths) {
            val path = ArrayList<Pair<RouteNode?, *>>()
            var found = false
            for (index in 0 until stationPath.size) {
                val item = stationPath[index]
                if (index < stationPath.lastIndex) {
                    val following = stationPath[index + 1]
                    val station = metroDao.findStation((item.first as StationPayload).code)
                    val nextStation = metroDao.findStation((following.first as StationPayload).code)
                    if (station?.name != nextStation?.name) found = true
                    if (!found) continue
                }
                path.add(item)
            }
            trimmedStart.add(path)
        }

        // 뒤쪽의 같은 이름 역(도착역 환승) 제거
        val trimmedEnd = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        // Mirror of the step above, working from the end and inserting at index 0 to keep the
        // order. Example: names A, B, C, C give A, B, C.
        for (stationPath in trimmedStart) {
            val path = ArrayList<Pair<RouteNode?, *>>()
            var found = false
            for (index in stationPath.lastIndex downTo 0) {
                val item = stationPath[index]
                if (index > 0) {
                    val previous = stationPath[index - 1]
                    val station = metroDao.findStation((item.first as StationPayload).code)
                    val prevStation = metroDao.findStation((previous.first as StationPayload).code)
                    if (station?.name != prevStation?.name) found = true
                    if (!found) continue
                }
                path.add(0, item)
            }
            trimmedEnd.add(path)
        }

        // 같은 이름 역이 3개 이상 이어지면 가운데 역 제거
        val filtered = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        // Removes a node only when both of its neighbors in the unfiltered list share its name.
        // Example: A, B, B, B, C becomes A, B, B, C; a run of four equal names loses its two
        // middle nodes.
        for (stationPath in trimmedEnd) {
            val path = ArrayList<Pair<RouteNode?, *>>()
            for (index in 0 until stationPath.size) {
                val item = stationPath[index]
                if (index > 0 && index < stationPath.lastIndex) {
                    val previous = stationPath[index - 1]
                    val following = stationPath[index + 1]
                    val station = metroDao.findStation((item.first as StationPayload).code)
                    val prevStation = metroDao.findStation((previous.first as StationPayload).code)
                    val nextStation = metroDao.findStation((following.first as StationPayload).code)
                    if (station?.name == prevStation?.name && station?.name == nextStation?.name) {
                        AppLog.d("\uac19\uc740 \uc774\ub984\uc758 \ud658\uc2b9\uc5ed 3\uac1c\uc774\uc0c1! ${station?.name}")
                        continue
                    }
                }
                path.add(item)
            }
            filtered.add(path)
        }

        // 역 이름 순서가 같은 경로는 하나만 남김
        val map = HashMap<Int, ArrayList<Pair<RouteNode?, *>>>()
        for (path in filtered) {
            var names = ""
            for (item in path) {
                val station = metroDao.findStation((item.first as StationPayload).code)
                names += station?.name ?: ""
            }
            val hashCode = names.hashCode()
            AppLog.d("HashCode: $hashCode")
            map[hashCode] = path
        }
        val uniquePaths = ArrayList<ArrayList<Pair<RouteNode?, *>>>()
        for (path in map.values) {
            uniquePaths.add(path)
        }

        // Each node becomes a RouteAlert with its station row and its payload as alert, which
        // buildRoute reads for isExpress.
        for (path in uniquePaths) {
            val route = ArrayList<RouteAlert>()
            for (itemIndex in 0 until path.size) {
                val item = path[itemIndex]
                val station = metroDao.findStation((item.first as StationPayload).code)
                val payload = item.first as StationPayload
                route.add(RouteAlert(station = station, alert = payload))
                if (itemIndex > 0 && itemIndex + 1 < path.size) {
                    val previous = path[itemIndex - 1].first as StationPayload
                    val nextCode = (path[itemIndex + 1].first as StationPayload).code
                    // 특수 환승 구간은 환승역을 한 번 더 넣음
                    if (isTransferSequence(previous.code, payload.code, nextCode)) {
                        // For a listed special triple, the middle station is added twice. This
                        // gives buildRoute a same-name pair there, which buildRouteResult counts
                        // as a transfer.
                        route.add(RouteAlert(station = metroDao.findStation(payload.code), alert = payload))
                    }
                }
            }
            routes.add(route)
        }
        return routes
    }

    /**
     * 9호선 급행 구간의 상하행 코드
     */
    fun findRuntimeCode(startCode: String, endCode: String?): String {
        // Returns the direction of the first entry with these exact codes, or "" when that entry
        // has none or no entry matches.
        for (runtime in router.expressRuntimes) {
            if (runtime.startCode != startCode || runtime.endCode != endCode) continue
            return runtime.upDown ?: ""
        }
        return ""
    }

    /**
     * 현재 역에서 탈 열차 시각 조회 (급행이면 다음 환승역까지 정차 여부 확인)
     */
    fun findStationTime(
        routes: ArrayList<RouteAlert>,
        index: Int,
        srcStation: StationEntity?,
        dstStation: StationEntity?,
        nextStation: StationEntity?,
        express2: String,
        today: Int,
        h: Int,
    ): StationTimeEntity? {
        // start is the previous item and current is the item at index; both feed the express
        // checks below.
        val start = if (index > 0) routes[index - 1] else null
        val current = routes[index]
        var isReachable = false

        val stationTime: StationTimeEntity? = when {
            dstStation?.name == "성수" && nextStation?.name == "용답" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.seongsuBranch, today, h, region)
            dstStation?.name == "성수" ->
                metroDao.findTimeExcludingDestinations(dstStation!!.code, express2,
                    StationGroups.seongsuBranch, today, h, region)
            dstStation?.name == "신도림" && nextStation?.name == "도림천" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.sindorimBranch, today, h, region)
            dstStation?.name == "신도림" ->
                metroDao.findTimeExcludingDestinations(dstStation!!.code, express2,
                    StationGroups.sindorimBranch, today, h, region)
            dstStation?.name == "구로" && nextStation?.name == "구일" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.guroToGuil, today, h, region)
            dstStation?.name == "구로" && nextStation?.name == "가산디지털단지" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.guroToGasan + StationGroups.geumcheonToGwangmyeong +
                            StationGroups.geumcheonToSeoksu + StationGroups.byeongjeomToSeodongtan +
                            StationGroups.byeongjeomToSema, today, h, region)
            dstStation?.name == "금천구청" && nextStation?.name == "광명" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.geumcheonToGwangmyeong, today, h, region)
            dstStation?.name == "금천구청" && nextStation?.name == "석수" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.geumcheonToSeoksu + StationGroups.byeongjeomToSeodongtan +
                            StationGroups.byeongjeomToSema, today, h, region)
            dstStation?.name == "병점" && nextStation?.name == "서동탄" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.byeongjeomToSeodongtan, today, h, region)
            dstStation?.name == "병점" && nextStation?.name == "세마" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.byeongjeomToSema, today, h, region)
            dstStation?.name == "강동" && nextStation?.name == "길동" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.gangdongToGildong, today, h, region)
            dstStation?.name == "강동" && nextStation?.name == "둔촌동" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.gangdongToDunchondong, today, h, region)
            dstStation?.name == "가좌" && nextStation?.name == "신촌" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.gajwaToSinchon, today, h, region)
            dstStation?.name == "가좌" && nextStation?.name == "홍대입구" ->
                metroDao.findTimeByDestinations(dstStation!!.code, express2,
                    StationGroups.gajwaToHongikUniv, today, h, region)
            // This pair checks for a stop by the given train, with the direction fixed to "U".
            dstStation?.name == "응암" && nextStation?.name == "역촌" ->
                metroDao.findTrainStop(dstStation!!.code, express2, "U", today, h, region)
            current.station?.line == "9" && current.alert?.isExpress == true ->
                metroDao.findExpressTime(today, dstStation?.code ?: "", express2, region, h)
            else ->
                metroDao.findStationTime(today, h, dstStation?.code ?: "", express2, region)
        }

        // 같은 노선에서 급행 -> 일반 노드로 바뀌면 급행 시각은 쓰지 않음
        if (srcStation?.line == dstStation?.line && stationTime?.isExpress == true) {
            // Rejects an express time when both stations are on one line and the previous item was
            // an express node but this item is not.
            if (start?.alert?.isExpress == true) {
                if (routes[index].alert?.isExpress == false) return null
            }
        }

        // end becomes the item before the first same-name pair after index, which is the last item
        // of this ride, or routes.lastIndex when there is no such pair. Example: items 0 to 5
        // where items 3 and 4 share a name, with index 1, give end 3.
        if (stationTime?.isExpress == true) {
            AppLog.d("\uc77c\ubc18 \uad6c\uac04\uc5d0\uc11c \uae09\ud589\uc5ed \uccb4\ud06c!")
            var end = routes.lastIndex
            val lastIndex = routes.lastIndex
            if (index <= lastIndex) {
                var i = index
                while (true) {
                    if (i > index && routes[i - 1].station?.name == routes[i].station?.name) {
                        end = i - 1
                        break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
            // Walks back from end toward index + 1. A station matching the train's destination
            // name, or one where findTrainStop finds this train, makes the time usable; a station
            // where the train does not stop moves end back by one. If even index + 1 fails, null
            // is returned. When index equals end, no check runs and the express time is kept.
            if (index < end) {
                val first = index + 1
                if (first <= end) {
                    while (true) {
                        val station = routes[end].station
                        if (stationTime.destName == station?.name) {
                            AppLog.d("\ub3c4\ucc29(\ud658\uc2b9)\uc5ed\uc774 \uc885\ucc29\uc9c0\uc5ed\uc73c\ub85c \uae09\ud589 \uac00\ub2a5!")
                        } else {
                            if (metroDao.findTrainStop(station?.code ?: "", stationTime.trainNo ?: "",
                                    stationTime.upDown ?: "", today, h, region) == null
                            ) {
                                AppLog.d("${station?.name} \uae09\ud589 \ubd88\uac00 \uc5ed!")
                                if (end != first) {
                                    end--
                                    continue
                                }
                                break
                            }
                            AppLog.d("${station?.name} \uc5ed\uae4c\uc9c0 \uae09\ud589 \uac00\ub2a5!")
                        }
                        isReachable = true
                        break
                    }
                }
                if (!isReachable) return null
            }
        }
        return stationTime
    }

    /**
     * 환승 후 탑승할 첫 열차 시각 조회
     */
    fun findSegmentTime(
        history: RouteAlert,
        srcStation: StationEntity?,
        dstStation: StationEntity?,
        day: Int,
        express: String,
        from: Int,
        trainKey: String?,
    ): StationTimeEntity? {
        return when {
            srcStation?.name == "성수" && dstStation?.name == "용답" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.seongsuBranch)
            srcStation?.name == "성수" ->
                metroDao.findFirstTimeExcludingDestinations(day, from, srcStation!!.code, express,
                    StationGroups.seongsuBranch)
            srcStation?.name == "신도림" && dstStation?.name == "도림천" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.sindorimBranch)
            srcStation?.name == "신도림" ->
                metroDao.findFirstTimeExcludingDestinations(day, from, srcStation!!.code, express,
                    StationGroups.sindorimBranch)
            srcStation?.name == "구로" && dstStation?.name == "구일" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.guroToGuil)
            srcStation?.name == "구로" && dstStation?.name == "가산디지털단지" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.guroToGasan + StationGroups.geumcheonToGwangmyeong +
                            StationGroups.geumcheonToSeoksu + StationGroups.byeongjeomToSeodongtan +
                            StationGroups.byeongjeomToSema)
            srcStation?.name == "금천구청" && dstStation?.name == "광명" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.geumcheonToGwangmyeong)
            srcStation?.name == "금천구청" && dstStation?.name == "석수" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.geumcheonToSeoksu + StationGroups.byeongjeomToSeodongtan +
                            StationGroups.byeongjeomToSema)
            srcStation?.name == "병점" && dstStation?.name == "서동탄" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.byeongjeomToSeodongtan)
            srcStation?.name == "병점" && dstStation?.name == "세마" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.byeongjeomToSema)
            srcStation?.name == "강동" && dstStation?.name == "길동" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.gangdongToGildong)
            srcStation?.name == "강동" && dstStation?.name == "둔촌동" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.gangdongToDunchondong)
            srcStation?.name == "가좌" && dstStation?.name == "신촌" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.gajwaToSinchon)
            srcStation?.name == "가좌" && dstStation?.name == "홍대입구" ->
                metroDao.findFirstTimeByDestinations(day, from, srcStation!!.code, express,
                    StationGroups.gajwaToHongikUniv)
            trainKey != null ->
                metroDao.findFirstTimeWithExpressSummary(day, from, srcStation?.code ?: "", express, trainKey)
            history.station?.line == "9" && history.alert?.isExpress == true ->
                metroDao.findExpressFirstTime(srcStation?.code ?: "", day, express, from)
            else ->
                metroDao.findFirstTime(day, from, srcStation?.code ?: "", express)
        }
    }

    /**
     * 환승역에서 탈 열차 번호 구하기 (급행이 다음 환승역까지 못 가면 다음 열차 탐색)
     */
    fun resolveTransferTimeFrom(
        routes: ArrayList<RouteAlert>,
        index: Int,
        prev: StationEntity?,
        srcStation: StationEntity?,
        day: Int,
        express: String,
        time: Int,
        trainKey: String? = null,
    ): String? {
        // The DAO's first departure decides the train; only express candidates go through the
        // reach check below.
        var stationTime = findSegmentTime(routes[index], prev, srcStation, day, express, time, trainKey)
        if (stationTime?.isExpress == true) {
            AppLog.d("\ud658\uc2b9 \uad6c\uac04\uc5d0\uc11c \uae09\ud589\uc5ed \uccb4\ud06c!")
            // end is found the same way as in findStationTime.
            val lastIndex = routes.lastIndex
            var end = lastIndex
            if (index <= lastIndex) {
                var i = index
                while (true) {
                    if (i > index && routes[i - 1].station?.name == routes[i].station?.name) {
                        end = i - 1
                        break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }

            var from = time
            var candidate: StationTimeEntity? = stationTime
            // Each loop pass checks whether the candidate stops at, or ends at, some station from
            // end back to index + 1. If not, the next departure is requested one minute later
            // without trainKey. A non-express or null answer is taken as it is, and an express one
            // is checked again. The first retry searches from time + 1, later retries from the
            // last candidate's minute + 1, and the stop checks always use the original time.
            while (true) {
                val first = index + 1
                var isReachable = false
                if (first <= end) {
                    var i = end
                    while (true) {
                        val station = routes[i].station
                        if (candidate?.destName == station?.name) {
                            AppLog.d("\ub3c4\ucc29(\ud658\uc2b9)\uc5ed\uc774 \uc885\ucc29\uc9c0\uc5ed\uc73c\ub85c \uae09\ud589 \uac00\ub2a5!")
                        } else {
                            if (metroDao.findTrainStop(station?.code ?: "", candidate?.trainNo ?: "",
                                    express, day, time, region) == null
                            ) {
                                AppLog.d("${station?.name} \uae09\ud589 \ubd88\uac00 \uc5ed!")
                                if (i != first) {
                                    i--
                                    continue
                                }
                                break
                            }
                            AppLog.d("${station?.name} \uc5ed\uae4c\uc9c0 \uae09\ud589 \uac00\ub2a5!")
                        }
                        isReachable = true
                        break
                    }
                }
                if (!isReachable) {
                    candidate = findSegmentTime(routes[index], prev, srcStation, day, express, from + 1, null)
                    if (candidate?.isExpress == true) {
                        from = candidate.hour * 60 + candidate.minute
                        continue
                    }
                }
                stationTime = candidate
                break
            }
        }
        // null when no candidate was found; callers then pass "" to later lookups.
        return stationTime?.trainNo
    }

    companion object {
        /**
         * 노선별 구간 묶음과 전체 소요시간 정리
         */
        fun buildRouteResult(stops: ArrayList<RouteStop>, index: Int): TimedRoute {
            // A sector opens at the first stop and at each stop whose name equals the previous
            // stop's. It starts at that stop's time, or holds nulls when the time is missing, and
            // it is closed at the previous stop's time. stopTitle is the list the open sector
            // holds as sequence, so stops added later still land in it. transfers counts same-name
            // pairs, and stops1 counts the other stops after the first.
            val sectors = ArrayList<RouteSector>()
            var stopTitle = ArrayList<RouteStop>()
            var stops1 = 0
            var transfers = 0

            for (i in 0 until stops.size) {
                val bean = stops[i]
                if (i > 0) {
                    if (bean.station?.name == stops[i - 1].station?.name) {
                        transfers++
                        stopTitle = ArrayList()
                        stopTitle.add(bean)
                        // Ends the open sector at the time of the stop just before the transfer,
                        // if that stop has a time.
                        if (stops[i - 1].station != null) {
                            stops[i - 1].time?.let { time ->
                                sectors.lastOrNull()?.apply {
                                    endHour = time.hour
                                    endMinute = time.minute
                                }
                            }
                        }
                        bean.station?.let { station ->
                            val time = bean.time
                            if (time != null) {
                                sectors.add(RouteSector(
                                    line = station.line,
                                    startHour = time.hour,
                                    startMinute = time.minute,
                                    endHour = time.hour,
                                    endMinute = time.minute,
                                    sequence = stopTitle,
                                ))
                            } else {
                                sectors.add(RouteSector(
                                    line = station.line,
                                    startHour = null,
                                    startMinute = null,
                                    endHour = null,
                                    endMinute = null,
                                    sequence = stopTitle,
                                ))
                            }
                        }
                    } else {
                        // The final stop closes the open sector at its own time, when it has one
                        // and is not a transfer.
                        if (i + 1 == stops.size && bean.station != null) {
                            bean.time?.let { time ->
                                sectors.lastOrNull()?.apply {
                                    endHour = time.hour
                                    endMinute = time.minute
                                }
                            }
                        }
                        stops1++
                        stopTitle.add(bean)
                    }
                } else {
                    stopTitle.add(bean)
                    bean.station?.let { station ->
                        val time = bean.time
                        if (time != null) {
                            sectors.add(RouteSector(
                                line = station.line,
                                startHour = time.hour,
                                startMinute = time.minute,
                                endHour = time.hour,
                                endMinute = time.minute,
                                sequence = stopTitle,
                            ))
                        } else {
                            sectors.add(RouteSector(
                                line = station.line,
                                startHour = null,
                                startMinute = null,
                                endHour = null,
                                endMinute = null,
                                sequence = stopTitle,
                            ))
                        }
                    }
                }
            }

            val sub = stops.firstOrNull()
            val last = stops.lastOrNull()
            val first = sub?.time?.let { it.minute + it.hour * 60 }
            val latest = last?.time?.let { it.minute + it.hour * 60 }
            // Minutes from the first stop to the last, or null if either lacks a time. Example:
            // 8:50 is minute 530 and 9:35 is minute 575, giving 45.
            val duration = if (first != null && latest != null) latest - first else null

            return TimedRoute(
                index,
                stops,
                duration,
                stops1,
                transfers,
                sectors
            )
        }

        fun lastArrivalMinute(stops: ArrayList<RouteStop>): Int {
            val last = stops.lastOrNull()?.time
            // 1620 is 27 * 60, the same minute findLastTrainRoute starts from; an empty list also
            // gives this value.
            return if (last != null) last.minute + (last.hour * 60) else 1620
        }

        /**
         * 특수 환승 구간에서 현재 열차가 다음역 방향으로 가지 않으면 환승 필요
         */
        fun isSpecialTransfer(
            start: StationEntity?,
            dstStation: StationEntity?,
            nextStation: StationEntity?,
            stationTime: StationTimeEntity,
        ): Boolean {
            // Each case applies only when arriving from the listed previous station. It returns
            // true when the running train's destination is not among those served toward the next
            // station, meaning a change of train is needed. The branch groups match those used at
            // the same stations in findStationTime and findSegmentTime.
            val destName = stationTime.destName
            if (start?.name == "신도림" && dstStation?.name == "구로" && nextStation?.name == "구일"
                && !StationGroups.guroToGuil.contains(destName)) return true
            if (start?.name == "신도림" && dstStation?.name == "구로" && nextStation?.name == "가산디지털단지"
                && !(StationGroups.guroToGasan + StationGroups.geumcheonToGwangmyeong +
                        StationGroups.geumcheonToSeoksu + StationGroups.byeongjeomToSeodongtan +
                        StationGroups.byeongjeomToSema).contains(destName)) return true
            if (start?.name == "독산" && dstStation?.name == "금천구청" && nextStation?.name == "광명"
                && !StationGroups.geumcheonToGwangmyeong.contains(destName)) return true
            if (start?.name == "독산" && dstStation?.name == "금천구청" && nextStation?.name == "석수"
                && !(StationGroups.geumcheonToSeoksu + StationGroups.byeongjeomToSeodongtan +
                        StationGroups.byeongjeomToSema).contains(destName)) return true
            if (start?.name == "세류" && dstStation?.name == "병점" && nextStation?.name == "서동탄"
                && !StationGroups.byeongjeomToSeodongtan.contains(destName)) return true
            if (start?.name == "세류" && dstStation?.name == "병점" && nextStation?.name == "세마"
                && !StationGroups.byeongjeomToSema.contains(destName)) return true
            if (start?.name == "천호" && dstStation?.name == "강동" && nextStation?.name == "길동"
                && !StationGroups.gangdongToGildong.contains(destName)) return true
            if (start?.name == "천호" && dstStation?.name == "강동" && nextStation?.name == "둔촌동"
                && !StationGroups.gangdongToDunchondong.contains(destName)) return true
            if (start?.name == "디지털미디어시티" && dstStation?.name == "가좌" && nextStation?.name == "신촌"
                && !StationGroups.gajwaToSinchon.contains(destName)) return true
            if (start?.name == "디지털미디어시티" && dstStation?.name == "가좌" && nextStation?.name == "홍대입구"
                && !StationGroups.gajwaToHongikUniv.contains(destName)) return true
            return false
        }
    }
}

// The router's queries, the DAO's queries and the entities' columns under the names this file
// reads them by.
private fun RouteFinder2.findPath(start: String?, transit: String?, arrival: String?, edges: ArrayList<RouteEdge>) =
    findPath(start!!, transit, arrival!!, edges)
private fun MetroDao.findPreviousStationTime(day: Int, minute: Int, code: String?, upDown: String?) =
    findLastTimeBefore(day, minute, code, upDown)
private fun MetroDao.countTrains(day: Int, hour: Int, minute: Int, code: String?, upDown: String?) =
    countExpressSummariesAt(day, hour, minute, code, upDown)
private fun MetroDao.findTransferGateByName(name: String?, preName: String?, nextName: String?, region: String?) =
    findTransferGateByNames(name, preName, nextName, region)
/**
 * Used as a yes-or-no check: callers treat a null result as the given train number not stopping at
 * that station in that direction.
 */
private fun MetroDao.findTrainStop(code: String?, trainNo: String?, upDown: String?, day: Int, minute: Int, region: String?) =
    findTrainTimeByDirection(code, trainNo, upDown, day, minute, region)
private fun MetroDao.findTransferStations(code: String?, region: String?) = listStationsInDivision(code, region)
private fun MetroDao.findRuntimes(region: String?) = listRuntimes(region)
/**
 * The up list feeds both the up express runtimes and the connector edges in findRoutes; the down
 * list feeds only runtimes.
 */
private fun MetroDao.findExpressUpTimes() = listExpressTrainTimesFromAirport()
private fun MetroDao.findExpressDownTimes() = listExpressTrainTimesTowardAirport()
private fun MetroDao.findRegionStation(code: String?, region: String?) = findStationByCodeAndRegion(code, region)
private fun MetroDao.findStationsByTransferCode(transferCode: String?, region: String?) =
    listStationsByDivision(transferCode, region)
private fun MetroDao.findTimeByDestinations(code: String?, trainNo: String?, desNames: Array<String>, day: Int, minute: Int, region: String?) =
    findTrainTimeInDestinations(code, trainNo, desNames, day, minute, region)
private fun MetroDao.findTimeExcludingDestinations(code: String?, trainNo: String?, desNames: Array<String>, day: Int, minute: Int, region: String?) =
    findFirstTrainTimeNotInDestinations(code, trainNo, desNames, day, minute, region)
private fun MetroDao.findExpressTime(day: Int, code: String?, trainNo: String?, region: String?, minute: Int) =
    findExpressTrainTime(day, code, trainNo, region, minute)
private fun MetroDao.findStationTime(day: Int, minute: Int, code: String?, trainNo: String?, region: String?) =
    findTrainTime(day, minute, code, trainNo, region)
private fun MetroDao.findFirstTimeByDestinations(day: Int, minute: Int, code: String?, upDown: String?, desNames: Array<String>) =
    findFirstTimeInDestinations(day, minute, code, upDown, desNames)
private fun MetroDao.findFirstTimeExcludingDestinations(day: Int, minute: Int, code: String?, upDown: String?, desNames: Array<String>) =
    findFirstTimeNotInDestinations(day, minute, code, upDown, desNames)
private fun MetroDao.findExpressFirstTime(code: String?, day: Int, upDown: String?, minute: Int) =
    findFirstExpressTime(code, day, upDown, minute)
private fun MetroDao.findFirstTime(day: Int, minute: Int, code: String?, upDown: String?) =
    findFirstTimeFromMinute(day, minute, code, upDown)
private val StationTimeEntity.startName get() = srcName
private val StationTimeEntity.destName get() = desName
private val StationTimeEntity.trainKey get() = expressSummary
/**
 * buildRoute and findPassingRuntime use this flag to tell pass-through entries from real stops.
 */
private val StationTimeEntity.isPassing get() = isNotStopStation
private fun StationTimeEntity.duplicate() = copy()
private fun StationTimeEntity.markPassing() = markNotStopStation()
/**
 * Read as seconds throughout: divided by 60 to get minutes, and built in findRoutes from minute
 * differences times 60.
 */
private val RuntimeEntity.runtime get() = time
/**
 * Read as minutes before the transfer speed scaling in buildRoute.
 */
private val TransferGateEntity.minutes get() = walkTime
/**
 * Trimmed, with a lone "-" replaced, before it becomes a stop's gate.
 */
private val TransferGateEntity.door get() = gateData
private val GetOffEntity.downExit get() = downDoor
private val GetOffEntity.upExit get() = upDoor
