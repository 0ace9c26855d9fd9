/*
 * Fetches the weather situation for code "108" on the IO dispatcher and publishes it; a
 * non-Success result or null data leaves weatherLive unchanged.
 */
package app.ui.main

import app.openapi.ApiResult
import com.dormeno.metro.data.net.dto.WthrSituationData
import com.dormeno.metro.ui.main.MainVm
import com.dormeno.metro.ui.main.mapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainVm.loadWeather() {
    val data = withContext(Dispatchers.IO) {
        (mapHelper.getWthrSituation("108") as? ApiResult.Success)?.data as WthrSituationData?
    }
    if (data != null) {
        weatherLive.value = data
    }
}
