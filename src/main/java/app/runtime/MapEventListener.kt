package app.runtime

import com.dormeno.metro.data.db.entity.RuntimeEntity

/**
 * Looks up the running time of a line-9 express leg in the express runtimes the route finder
 * builds.
 */
class MapEventListener(private val expressRuntimes: ArrayList<RuntimeEntity>) {
    fun findExpressRuntime(startCode: String, endCode: String): RuntimeEntity? =
        expressRuntimes.firstOrNull { it.startCode == startCode && it.endCode == endCode }
}
