/*
 * Looks up the station map entry at a point on the IO dispatcher and emits it, possibly null.
 * Coordinates are truncated to ints, and the selected region is first converted to a region code.
 */
package com.dormeno.metro.ui.main

import android.graphics.PointF
import androidx.lifecycle.LiveDataScope
import app.metro.util.MetroLineUtils
import com.dormeno.metro.data.db.entity.StationMapEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StationAtPointCollector(
    private val vm: MainVm,
    private val point: PointF,
) {
    suspend fun collect(scope: LiveDataScope<StationMapEntity?>) {
        withContext(Dispatchers.IO) {
            // Fractional coordinates are truncated toward zero, so 10.9 becomes 10.
            vm.repository.findStationMapAt(
                point.x.toInt(),
                point.y.toInt(),
                MetroLineUtils.getRegionCode(vm.prefs.getSelectedRegion())
            )
        }.let {
            scope.emit(it)
        }
    }
}
