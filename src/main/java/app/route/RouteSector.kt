package app.route

/**
 * The part of a timed route ridden on one line, from its boarding stop to the stop before the
 * next transfer, with its first and last times (null without a time).
 */
class RouteSector(
    line: String?,
    @JvmField val startHour: Int?,
    @JvmField val startMinute: Int?,
    @JvmField var endHour: Int?,
    @JvmField var endMinute: Int?,
    sequence: ArrayList<RouteStop>,
) {
    @JvmField val lineCode = line
    @JvmField val stops = sequence
    @JvmField val sectorRoute = sequence

    fun getLineCode() = lineCode

    fun getStops() = stops
}
