package app.route

import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity

/**
 * A station of a timed route with the train time there (null when no train reaches it) and how
 * it was reached: the walk to the boarding gate at a transfer, the flags behind the route
 * alerts and, at the arrival station, the door to get off at.
 */
class RouteStop(
    @JvmField val time: StationTimeEntity?,
    @JvmField val upDown: String?,
    transferMinutes: Int?,
    gate: String?,
    sameLineTransfer: Boolean,
    specialTransfer: Boolean,
    expressTransfer: Boolean,
    more: Boolean,
    getOff: String?,
    station: StationEntity?,
    alert: StationPayload?,
) : RouteAlert(station, alert) {
    @JvmField val stationTime = time
    val walkMinute = transferMinutes
    @JvmField val transferName = gate
    @JvmField val entryGate = gate
    @JvmField val quickOffName = getOff
    @JvmField val exitGate = getOff
    /** The train ends here on the same line: change to the next train. */
    @JvmField val isTransfer = sameLineTransfer
    /** A branch: the train does not run on towards the next station. */
    @JvmField val isExpressOnly = specialTransfer
    /** The express does not run on as one: change to an ordinary train. */
    @JvmField val isBranch = expressTransfer
    /** More than one train leaves here at the same minute in this direction. */
    @JvmField val isSameTime = more

    fun getStation() = station
}
