package app.route

import com.dormeno.metro.data.db.entity.StationEntity

/**
 * One station of a found route with the graph node it was reached by (alert, also read as
 * state).
 */
open class RouteAlert(@JvmField val station: StationEntity?, @JvmField val alert: StationPayload?) {
    @JvmField val state = alert
    @JvmField val alertState = alert
}
