package app.route

/**
 * A candidate route (index in the list of found routes) timed against the timetable: its stops,
 * the minutes from first to last time (null when either has no time), the number of stops
 * ridden past the first, the transfers and the sectors per line.
 */
class TimedRoute(
    index: Int,
    @JvmField val stops: ArrayList<RouteStop>,
    @JvmField val totalTime: Int?,
    @JvmField val stationCount: Int,
    @JvmField val transferCount: Int,
    @JvmField val sectors: ArrayList<RouteSector>,
) {
    @JvmField val id = index
    @JvmField val routeId = index
    @JvmField val routeType = index
    @JvmField val request = index
    @JvmField val route = stops
    @JvmField val sectorList = sectors
    @JvmField val endMinute = totalTime
    @JvmField val waitMinutes = totalTime
    @JvmField val allRouteCount = stationCount

    /**
     * Departure and arrival as minutes of the service day (hours after midnight count on from
     * 24); a route without the time sorts after every timed one.
     */
    val departureTime = stops.firstOrNull()?.time?.let { it.hour * 60 + it.minute } ?: Int.MAX_VALUE
    val arrivalTime = stops.lastOrNull()?.time?.let { it.hour * 60 + it.minute } ?: Int.MAX_VALUE
    val arriveTime get() = arrivalTime

    fun getSectors() = sectors
}
