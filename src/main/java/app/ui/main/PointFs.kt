package app.ui.main

import android.graphics.PointF

/** A map point from tb_station_map's whole-pixel coordinates. */
fun PointF(x: Int, y: Int) = PointF(x.toFloat(), y.toFloat())
