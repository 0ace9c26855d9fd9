/*
 * Builds a weighted graph of station-to-station edges for a region and runs shortest-path queries
 * over it, logging each result. collectEdges merges runtimes stored in MetroDao with generated
 * same-line station pairs that carry a transfer delay, and turns them into RouteEdge objects.
 * findPath hands those edges to RouteGraph and queries it either straight from start to arrival or
 * in two legs through a transit station, shifting the second leg's values by an offset from the
 * first leg. buildEdges and findRuntimes are public pass-throughs to collectEdges and
 * buildStationPairs.
 */
package app.route

import app.db.dao.MetroDao
import app.graph.RouteEdge
import app.graph.RouteGraph
import app.log.AppLog
import app.graph.RouteNode
import com.dormeno.metro.data.db.entity.RuntimeEntity

class RouteFinder2(val metroDao: MetroDao, val region: String) {

    private val entities = ArrayList<RuntimeEntity>()
    val expressRuntimes get() = entities

    /**
     * Stored runtimes come first and generated pairs follow, so both kinds end up in one edge
     * list.
     */
    fun collectEdges(
        startStationCode: String,
        endStationCode: String,
        isTransfer: Boolean
    ): ArrayList<RouteEdge> {
        val runtimes = ArrayList<RuntimeEntity>()
        runtimes.addAll(metroDao.runtimeEntities(region))
        runtimes.addAll(buildStationPairs(startStationCode, endStationCode, isTransfer))
        val edges = ArrayList<RouteEdge>()
        for(runtime in runtimes) {
            // Entries without both codes are dropped, so the orEmpty calls below never produce a
            // blank code; a null time becomes a zero-cost edge.
            if(runtime.startCode.isNullOrEmpty() || runtime.endCode.isNullOrEmpty()) { continue }
            edges.add(
                RouteEdge(
                start = StationPayload(runtime.startCode.orEmpty(), false),
                end = StationPayload(runtime.endCode.orEmpty(), false),
                time = runtime.time ?: 0
            ))
        }
        return edges
    }

    /**
     * Edges may be null and are passed to RouteGraph unchanged; every entry's first value is later
     * cast to StationPayload.
     */
    fun findPath(
        startStationCode: String,
        transitStationCode: String?,
        arrivalStationCode: String,
        edges: ArrayList<RouteEdge>?
    ): ArrayList<Pair<RouteNode?, *>> {
        val start = StationPayload(startStationCode, false)
        val arrival = StationPayload(arrivalStationCode, false)
        val paths: ArrayList<Pair<Any?, Int>>
        if (transitStationCode != null) {
            val transit = StationPayload(transitStationCode, false)
            AppLog.log("Start: $startStationCode > Transit $transitStationCode > Arrival $arrivalStationCode")
            paths = ArrayList<Pair<Any?, Int>>()
            val graph = RouteGraph(edges)
            graph.setOrigin(start)
            val paths1 = graph.pathsFrom(transit)
            paths.addAll(paths1)
            graph.setOrigin(transit)
            val paths2 = graph.pathsFrom(arrival)

            // The offset is the second value of the first leg's first entry, or 0 if that leg is
            // empty; for example, an offset of 600 turns a second-leg value of 300 into 900.
            val max = paths1.firstOrNull()?.second ?: 0
            val size = paths2.size
            for (i in 0 until size) {
                // The second leg's first entry is kept only when both legs have more than one
                // entry and the first leg's last station equals the second leg's second station;
                // otherwise it is skipped.
                val item =
                    if (i > 0) Pair(paths2[i].first, paths2[i].second + max)
                    else if (i == 0 && paths1.size > 1 && paths2.size > 1) {
                        val history = paths1[paths1.count() - 1].first as StationPayload
                        val transfer = paths2[1].first as StationPayload
                        if (history.stationCode == transfer.stationCode)
                            Pair(paths2[i].first, paths2[i].second + max)
                        else continue
                    }
                    else continue

                paths.add(item)
            }

            // Logs each combined entry with a 1-based position and the station name and code
            // looked up through the DAO.
            for (i in paths.indices) {
                val code = paths[i].first as StationPayload
                val station = metroDao.findStation(code.stationCode)
                val number = paths[i].second
                AppLog.log("${i + 1}. ${station?.name}(${station?.code}) > $number")
            }
        } else {
            AppLog.log("Start: $startStationCode > Arrival $arrivalStationCode")
            val graph = RouteGraph(edges)
            graph.setOrigin(start)
            paths = graph.pathsFrom(arrival)
            for (i in paths.indices) {
                val code = paths[i].first as StationPayload
                val station = metroDao.findStation(code.stationCode)
                val number = paths[i].second
                AppLog.log("${i + 1}. ${station?.name}(${station?.code}) > $number")
            }
        }
        return paths as ArrayList<Pair<RouteNode?, *>>
    }

    /**
     * For each line, every ordered pair of distinct stations becomes an entry with id 0, so a line
     * with 4 stations yields 12 entries.
     */
    private fun buildStationPairs(
        startStationCode: String?,
        arrivalStationCode: String?,
        isTransfer: Boolean
    ): ArrayList<RuntimeEntity> {
        val edges = ArrayList<RuntimeEntity>()
        val lines = metroDao.lines(region)
        for (line in lines) {
            val stations = metroDao.stationsOnLine(line, region)
            for (i in stations) {
                for (j in stations) {
                    if (i.code == j.code) { continue }
                    var delayMins = if (isTransfer) 20 else 5
                    // From here on delayMins holds seconds, so the base delay is 1200 with
                    // isTransfer and 300 without.
                    delayMins = delayMins * 60

                    // These transfers always take the long delay
                    if((i.name == "망우" && j.name == "망우") || (i.name == "중랑" && j.name == "중랑"))    { delayMins = 1200 }
                    if(i.line == "kyun" && j.line == "chun" && i.name == "회기" && j.name == "회기")         { delayMins = 1200 }
                    if(i.line == "chun" && j.line == "kyun" && i.name == "회기" && j.name == "회기")         { delayMins = 1200 }
                    if(i.line == "kyun" && j.line == "chun" && i.name == "청량리" && j.name == "청량리")      { delayMins = 1200 }
                    if(i.line == "chun" && j.line == "kyun" && i.name == "청량리" && j.name == "청량리")      { delayMins = 1200 }
                    // No transfer delay when leaving the start or reaching the arrival station
                    if(i.code == startStationCode || j.code == arrivalStationCode)                           { delayMins = 0 }

                    edges.add( RuntimeEntity(
                        0L,
                        i.code,
                        j.code,
                        delayMins,
                        "",
                        region
                    ))
                }
            }
        }
        return edges
    }

    fun buildEdges(startStationCode: String, endStationCode: String, isTransfer: Boolean) =
        collectEdges(startStationCode, endStationCode, isTransfer)

    fun findRuntimes(startStationCode: String?, arrivalStationCode: String?, isTransfer: Boolean) =
        buildStationPairs(startStationCode, arrivalStationCode, isTransfer)
}

// The DAO's queries under the names this file reads them by.
private fun MetroDao.runtimeEntities(region: String?) = listRuntimes(region)
private fun MetroDao.lines(region: String?) = listDuplicateDivisionNames(region)
private fun MetroDao.stationsOnLine(divisionName: String?, region: String?) = listStationsByDivision(divisionName, region)
