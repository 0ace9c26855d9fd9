package routemap

import android.graphics.PointF

/**
 * A stop drawn on a route map: its name, its point on the map image, the arrow angle toward the
 * next stop, and whether the next stop has the same name (a transfer), which MetroMapView draws
 * with the red arrow (`reversed`).
 */
class MapPosition(
    @JvmField val stopName: String,
    @JvmField val point: PointF,
    isHead: Boolean,
    @JvmField var angle: Int
) {
    @JvmField var reversed: Boolean = isHead

    val name: String get() = stopName
}
