/*
 * Fetches one page of bike status records from bikeApi and wraps the outcome in an ApiResult. It
 * returns the list on success, or a Failure when the response is null or any exception is thrown,
 * and exceptions are logged first.
 */
package app.openapi

import android.app.Application

import com.dormeno.metro.data.net.dto.BikeStatusList

import app.openapi.ApiResult.ApiSuccess
import app.openapi.ApiResult.Failure

import logging.AppLog

class BikeStatusApiService(application: Application, private val bikeApi: SeoulOpenDataApi) {
    suspend fun getOpenBikeData(start: Int, end: Int) : ApiResult<BikeStatusList> {
        try {
            // The start and end indices are sent unchanged as strings, with no check that start is
            // not greater than end.
            val result = bikeApi.getOpenBikeData(apiKey = "YOUR_SEOUL_OPEN_DATA_API_KEY",
                startIndex = start.toString(),
                endIndex = end.toString())
            return if (result != null) ApiSuccess(result) else Failure(RuntimeException(""))
        } catch (e : Exception) {
            AppLog.logger.error(e)
            return Failure(e)
        }
    }
}
