package bikescreen

import app.openapi.ApiResult
import com.dormeno.metro.data.net.dto.BikeStatusData
import com.dormeno.metro.ui.bike.BikeMapVm
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Loads every bike rental station, a page of PAGE_SIZE rows at a time until a shorter page, and
// posts them to the view model, with uiState true meanwhile. A failed page ends the load with the
// rows had so far.
class BikeMapLoadJob(private val vm: BikeMapVm, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.uiState.value = true
        val stations = ArrayList<BikeStatusData>()
        var start = 1
        while (true) {
            val result = vm.bikeApi.getOpenBikeData(start, start + PAGE_SIZE - 1)
            val rows = (result as? ApiResult.Success)?.data?.rentBikeStatus?.list ?: break
            stations.addAll(rows)
            if (rows.size < PAGE_SIZE) break
            start += PAGE_SIZE
        }
        vm.bikeStatusLiveData.value = stations
        vm.uiState.value = false
    }

    companion object {
        // The most rows the bike status API gives per call.
        const val PAGE_SIZE = 1000
    }
}
