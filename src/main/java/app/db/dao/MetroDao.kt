/*
 * Declares the station, map, timetable, transfer and runtime queries, then adds default methods
 * that forward to them under other names, plus two composed lookups. The two-argument findStation
 * tries findStationByName, then findStationByNameAndLine with region as the line, then
 * findStationByCodeAndRegion with name as the code, and returns the first non-null result. The
 * five-argument findNextStationTime collects departures from fromCode in both "U" and "D"
 * directions from minute + 1. It keeps those whose trainNo also has a findTrainTime row at toCode,
 * then returns the earliest by hour * 60 + minute. For a 08:05 departure it asks toCode from
 * minute 485.
 */
package app.db.dao

import com.dormeno.metro.data.db.entity.GetOffEntity
import com.dormeno.metro.data.db.entity.RealtimeStationEntity
import com.dormeno.metro.data.db.entity.RuntimeEntity
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationMapEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.data.db.entity.TransferGateEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

/**
 * Read-only queries over the station database; StationDaoImpl runs them. Single-row lookups
 * return null when nothing matches, lists are never null.
 */
interface MetroDao {
    fun findStationByName(name: String?, region: String?): StationEntity?

    fun findStationByNameAndLine(name: String?, line: String?): StationEntity?

    fun findStationByCode(station: String?): StationEntity?

    fun findStation(station: String?): StationEntity? = findStationByCode(station)

    fun findStationByCodeAndRegion(code: String?, region: String?): StationEntity?

    fun listStationsByDivision(divisionName: String?, region: String?): ArrayList<StationEntity>

    /**
     * findStations and findStationsByCodeAndLine forward here, not to listStationsByDivision, so
     * they pass a code rather than a division name.
     */
    fun listStationsInDivision(code: String?, region: String?): ArrayList<StationEntity>

    fun listStationsByRegion(region: String?): ArrayList<StationEntity>

    /**
     * Latitude bounds come before longitude bounds; all four are Double, so a swapped pair still
     * compiles.
     */
    fun listStationsInBounds(region: String?, minLat: Double, maxLat: Double, minLng: Double, maxLng: Double): ArrayList<StationEntity>

    fun listDuplicateDivisionNames(region: String?): ArrayList<String>

    fun countStations(): Int

    fun findStationMap(code: String?, type: String?): StationMapEntity?

    fun findNearestStationMap(x: Int, y: Int, type: String?): StationMapEntity?

    fun listStationMapsWithToilet(region: String?, type: String?): ArrayList<StationMapEntity>

    fun listStationMapsWithFacility(name: String?, region: String?, type: String?): ArrayList<StationMapEntity>

    /**
     * Takes day before minute, while listTimesFromMinute takes minute before day; both are Int, so
     * a swapped call compiles and asks for the wrong time.
     */
    fun findFirstTimeFromMinute(day: Int, minute: Int, stationCode: String?, upDown: String?): StationTimeEntity?

    fun listTimesFromMinute(minute: Int, day: Int, stationCode: String?, upDown: String?): ArrayList<StationTimeEntity>

    /**
     * The destination-list queries take minute first and their findFirst counterparts take day
     * first; desNames is passed whole to the query.
     */
    fun listTimesNotInDestinations(minute: Int, day: Int, stationCode: String?, upDown: String?, desNames: Array<out String?>): ArrayList<StationTimeEntity>

    fun findFirstTimeNotInDestinations(day: Int, minute: Int, stationCode: String?, upDown: String?, desNames: Array<out String?>): StationTimeEntity?

    fun findFirstTrainTimeNotInDestinations(stationCode: String?, trainNo: String?, desNames: Array<out String?>, day: Int, minute: Int, region: String?): StationTimeEntity?

    fun listTimesInDestinations(minute: Int, day: Int, stationCode: String?, upDown: String?, desNames: Array<out String?>): ArrayList<StationTimeEntity>

    fun findFirstTimeInDestinations(day: Int, minute: Int, stationCode: String?, upDown: String?, desNames: Array<out String?>): StationTimeEntity?

    fun findTrainTimeInDestinations(stationCode: String?, trainNo: String?, desNames: Array<out String?>, day: Int, minute: Int, region: String?): StationTimeEntity?

    fun findTransferGate(stationName: String?, preLineNum: String?, preLineName: String?, nextLineNum: String?, nextLineName: String?, region: String?): TransferGateEntity?

    fun observeStationsByRegion(region: String?): Flow<ArrayList<StationEntity>>

    /**
     * stationCode comes first and minute last here, unlike most timetable queries;
     * findExpressEntry forwards to it in this order.
     */
    fun findLastExpressTimeBefore(stationCode: String?, day: Int, upDown: String?, minute: Int): StationTimeEntity?

    fun countExpressSummariesAt(day: Int, hour: Int, minute: Int, stationCode: String?, upDown: String?): Int

    fun listNextTimes(day: Int, minute: Int, stationCode: String?, upDown: String?, region: String?): ArrayList<StationTimeEntity>

    fun findFirstTimeWithExpressSummary(day: Int, minute: Int, stationCode: String?, upDown: String?, expressSummary: String?): StationTimeEntity?

    fun listRealtimeStationNames(originalName: String?, region: String?): ArrayList<String>

    fun listExpressTrainTimesTowardAirport(): ArrayList<StationTimeEntity>

    /**
     * minute is last here but second in findTrainTime, which the five-argument findNextStationTime
     * calls to test whether a train reaches toCode.
     */
    fun findExpressTrainTime(day: Int, stationCode: String?, trainNo: String?, region: String?, minute: Int): StationTimeEntity?

    fun findTrainTime(day: Int, minute: Int, stationCode: String?, trainNo: String?, region: String?): StationTimeEntity?

    fun findRealtimeStationLike(name: String?): RealtimeStationEntity?

    fun findTrainTimeByDirection(stationCode: String?, trainNo: String?, upDown: String?, day: Int, minute: Int, region: String?): StationTimeEntity?

    fun findTransferGateByNames(stationName: String?, preLineName: String?, nextLineName: String?, region: String?): TransferGateEntity?

    fun listExpressTrainTimesFromAirport(): ArrayList<StationTimeEntity>

    /**
     * The four-argument findNextStationTime forwards here unchanged.
     */
    fun findNextTimeAfter(day: Int, minute: Int, stationCode: String?, upDown: String?): StationTimeEntity?

    fun listRuntimes(region: String?): ArrayList<RuntimeEntity>

    /**
     * Same argument order as findLastExpressTimeBefore, but only that query has a forwarding
     * alias.
     */
    fun findFirstExpressTime(stationCode: String?, day: Int, upDown: String?, minute: Int): StationTimeEntity?

    fun findGetOff(code: String?): GetOffEntity?

    fun listTimesInHour(day: Int, hour: Int, stationCode: String?, upDown: String?): ArrayList<StationTimeEntity>

    fun findRuntime(startCode: String?, endCode: String?): RuntimeEntity?

    fun findLastTimeBefore(day: Int, minute: Int, stationCode: String?, upDown: String?): StationTimeEntity?

    fun listTrainTimes(day: Int, trainNo: String?, region: String?): ArrayList<StationTimeEntity>

    fun findRealtimeStation(name: String?): RealtimeStationEntity?

    // The names the main screen and its dialogs call these queries by.
    fun findByName(name: String?, region: String?): StationEntity? = findStationByName(name, region)

    /**
     * findByCode, the one-argument getStation and getStationByCode all forward to
     * findStationByCode, as findStation(station) does, so they return the same row.
     */
    fun findByCode(code: String?): StationEntity? = findStationByCode(code)

    /**
     * With one argument this is a code lookup; the two-argument getStation further down looks up
     * by name instead.
     */
    fun getStation(code: String?): StationEntity? = findStationByCode(code)

    fun getStationByCode(code: String?): StationEntity? = findStationByCode(code)

    /**
     * findMapByCode and getStationMap are interchangeable; both keep the code, type order.
     */
    fun findMapByCode(code: String?, type: String?): StationMapEntity? = findStationMap(code, type)

    fun getStationMap(code: String?, type: String?): StationMapEntity? = findStationMap(code, type)

    /**
     * x and y are passed on unchanged; what counts as nearest is left to findNearestStationMap.
     */
    fun findStationMapAt(x: Int, y: Int, type: String?): StationMapEntity? = findNearestStationMap(x, y, type)

    /**
     * Forwards to listStationsInDivision, so code here is a station code, not a division name.
     */
    fun findStations(code: String?, region: String?): ArrayList<StationEntity> = listStationsInDivision(code, region)

    /**
     * Takes only a region; nothing text-based narrows the Flow here.
     */
    fun searchStations(region: String?): Flow<ArrayList<StationEntity>> = observeStationsByRegion(region)

    /**
     * Returns the listRealtimeStationNames result for the name, the same list findStationCodes
     * gives.
     */
    fun getStationCodes(name: String?, region: String?): ArrayList<String> = listRealtimeStationNames(name, region)

    fun getTrainTimes(day: Int, minute: Int, stationCode: String?, upDown: String?, region: String?): ArrayList<StationTimeEntity> =
        listNextTimes(day, minute, stationCode, upDown, region)

    fun getFacilitiesStationList(name: String?, region: String?, type: String?): ArrayList<StationMapEntity> =
        listStationMapsWithFacility(name, region, type)

    fun getInsideWcStations(region: String?, type: String?): ArrayList<StationMapEntity> = listStationMapsWithToilet(region, type)

    // The names the route screens call these queries by. The realtime screen calls findStation
    // with a name and a line, and its map with a code and a region: those are tried in turn.
    fun findStation(name: String?, region: String?): StationEntity? = findStationByName(name, region)
        ?: findStationByNameAndLine(name, region) ?: findStationByCodeAndRegion(name, region)

    /**
     * Forwards to findLastTimeBefore, so the result is the last row before minute, not the next
     * after it.
     */
    fun findTimetableEntry(day: Int, minute: Int, stationCode: String?, upDown: String?): StationTimeEntity? =
        findLastTimeBefore(day, minute, stationCode, upDown)

    /**
     * Forwards to findLastExpressTimeBefore, not findFirstExpressTime.
     */
    fun findExpressEntry(stationCode: String?, day: Int, upDown: String?, minute: Int): StationTimeEntity? =
        findLastExpressTimeBefore(stationCode, day, upDown, minute)

    /**
     * This overload looks at one station and one direction; the five-argument one below compares
     * two stations.
     */
    fun findNextStationTime(day: Int, minute: Int, stationCode: String?, upDown: String?): StationTimeEntity? =
        findNextTimeAfter(day, minute, stationCode, upDown)

    /** The first departure from fromCode after minute (either direction) of a train that also stops at toCode. */
    fun findNextStationTime(day: Int, minute: Int, fromCode: String?, toCode: String?, region: String?): StationTimeEntity? =
        listOf("U", "D").flatMap { listTimesFromMinute(minute + 1, day, fromCode, it) }
            .filter { findTrainTime(day, it.hour * 60 + it.minute, toCode, it.trainNo, region) != null }
            .minByOrNull { it.hour * 60 + it.minute }

    /**
     * minute is passed unchanged, whereas the five-argument findNextStationTime passes minute + 1
     * to the same query.
     */
    fun findAllTimes(minute: Int, day: Int, stationCode: String?, upDown: String?): ArrayList<StationTimeEntity> =
        listTimesFromMinute(minute, day, stationCode, upDown)

    /**
     * findTimesIn forwards to the InDestinations query and findTimes below to the
     * NotInDestinations one, despite the shorter name.
     */
    fun findTimesIn(minute: Int, day: Int, stationCode: String?, upDown: String?, desNames: Array<out String?>): ArrayList<StationTimeEntity> =
        listTimesInDestinations(minute, day, stationCode, upDown, desNames)

    fun findTimes(minute: Int, day: Int, stationCode: String?, upDown: String?, desNames: Array<out String?>): ArrayList<StationTimeEntity> =
        listTimesNotInDestinations(minute, day, stationCode, upDown, desNames)

    // The names the realtime and timetable screens call these queries by. ITX timetable rows
    // carry the station name in their code.
    fun findStationCodes(name: String?, region: String?): ArrayList<String> = listRealtimeStationNames(name, region)

    /**
     * Same lookup as getStation(name, region) and findStationByName; no ITX-specific filter is
     * applied here.
     */
    fun getItxStation(name: String?, region: String?): StationEntity? = findStationByName(name, region)

    fun getStation(name: String?, region: String?): StationEntity? = findStationByName(name, region)

    /**
     * codeOrName always goes to findStationByName as the name.
     */
    fun findStationOnLine(codeOrName: String?, region: String?): StationEntity? = findStationByName(codeOrName, region)

    /**
     * line is unused. The region comes from the station found by code, and when none is found,
     * null is passed as the region.
     */
    fun findStationsByCodeAndLine(code: String?, line: String?): ArrayList<StationEntity> =
        listStationsInDivision(code, findStationByCode(code)?.region)

    /**
     * findTimetable and the four-argument getStationTimes run the same query; only the declared
     * return type differs.
     */
    fun findTimetable(day: Int, hour: Int, stationCode: String?, upDown: String?): ArrayList<StationTimeEntity> =
        listTimesInHour(day, hour, stationCode, upDown)

    fun getStationTimes(day: Int, hour: Int, stationCode: String?, upDown: String?): List<StationTimeEntity> =
        listTimesInHour(day, hour, stationCode, upDown)

    /**
     * With three arguments getStationTimes lists one train's rows by trainNo, while the
     * four-argument overload lists a station's hour.
     */
    fun getStationTimes(day: Int, trainNo: String?, region: String?): ArrayList<StationTimeEntity> =
        listTrainTimes(day, trainNo, region)
}
