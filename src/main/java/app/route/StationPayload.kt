package app.route

import app.graph.RouteNode

/**
 * A node of the route graph: a station code, on the line-9 express graph when isExpress. A found
 * route keeps it with each station as the station's alert; the screens read the express flag
 * under the names below.
 */
data class StationPayload(val code: String, val isExpress: Boolean) : RouteNode {
    val stationCode get() = code
    val enabled get() = isExpress
    @JvmField val special = isExpress
    @JvmField val active = isExpress
}
