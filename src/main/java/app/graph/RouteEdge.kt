package app.graph

/**
 * A directed edge from one node to another. time is its cost in seconds; the route search raises
 * it for a while to steer a search away from the edge.
 */
class RouteEdge(start: RouteNode?, end: RouteNode?, var time: Int) {
    val from = start
    val to = end
}
