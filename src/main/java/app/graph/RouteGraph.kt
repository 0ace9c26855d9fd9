package app.graph

import java.util.PriorityQueue

/**
 * Shortest paths over edges, by the sum of their times, from the node set with setOrigin.
 */
class RouteGraph(private val edges: ArrayList<RouteEdge>?) {
    private var origin: RouteNode? = null

    fun setOrigin(node: RouteNode?) {
        origin = node
    }

    /**
     * The nodes from the origin to target, each with the time taken to reach it (0 at the
     * origin). Empty when target cannot be reached.
     */
    fun pathsFrom(target: RouteNode?): ArrayList<Pair<Any?, Int>> {
        val outgoing = HashMap<RouteNode?, ArrayList<RouteEdge>>()
        edges?.forEach { outgoing.getOrPut(it.from) { ArrayList() }.add(it) }
        val costs = HashMap<RouteNode?, Int>()
        val previous = HashMap<RouteNode?, RouteNode?>()
        val queue = PriorityQueue<Pair<RouteNode?, Int>>(compareBy { it.second })
        costs[origin] = 0
        queue.add(Pair(origin, 0))
        while (queue.isNotEmpty()) {
            val (node, cost) = queue.poll()
            if (cost > costs.getValue(node)) continue
            if (node == target) break
            for (edge in outgoing[node].orEmpty()) {
                val next = cost + edge.time
                if (next < (costs[edge.to] ?: Int.MAX_VALUE)) {
                    costs[edge.to] = next
                    previous[edge.to] = node
                    queue.add(Pair(edge.to, next))
                }
            }
        }
        val path = ArrayList<Pair<Any?, Int>>()
        var node = target
        if (node !in costs) return path
        while (true) {
            path.add(0, Pair(node, costs.getValue(node)))
            if (node == origin) break
            node = previous[node]
        }
        return path
    }
}
