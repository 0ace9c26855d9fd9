/*
 * Queries the view model's station DAO with the entity's code and region on the IO dispatcher,
 * then emits the resulting list into the given LiveData scope once back from IO.
 */
package com.dormeno.metro.ui.info

import androidx.lifecycle.LiveDataScope
import com.dormeno.metro.data.db.entity.StationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationInfoLoader(
    private val vm: StationInfoVm,
    private val entity: StationEntity
) {
    suspend fun load(scope: LiveDataScope<List<StationEntity>>) {
        val result = withContext(Dispatchers.IO) {
            vm.stationDao.listStationsInDivision(entity.code, entity.region)
        }
        scope.emit(result)
    }
}
