/*
 * Requests one JSON page of up to 100 weather situation rows for a region and turns the first item
 * into a WthrSituationData. The raw response string goes through parseWthrSituation, which walks
 * the path response.body.items.item. A null parse result or any exception ends as a Failure, and
 * exceptions are logged.
 */
package app.openapi

import android.app.Application

import com.dormeno.metro.data.net.dto.WthrSituationData

import org.json.JSONArray
import org.json.JSONObject

import app.openapi.ApiResult.ApiSuccess
import app.openapi.ApiResult.Failure

import logging.AppLog

class WeatherApiService(application: Application, private val weatherApi: DataPortalOpenApi) {
    suspend fun getWthrSituation(region: String) : ApiResult<WthrSituationData> {
        try {
            val response = weatherApi.getWthrSituation(apiKey = "YOUR_DATA_PORTAL_SERVICE_KEY",
                numOfRows = "100",
                pageNo = "1",
                dataType = "JSON",
                region = region)
            // parseWthrSituation returns null for malformed JSON or when no item exists, and the
            // next line turns that null into a Failure.
            val result = parseWthrSituation(response ?: "")
            return if (result != null) ApiSuccess(result) else Failure(RuntimeException(""))
        } catch (e : Exception) {
            AppLog.logger.error(e)
            return Failure(e)
        }
    }

    companion object {

        /**
         * API 응답 데이터를 파싱하여 기상 상황 데이터를 반환한다.
         */
        fun parseWthrSituation(jsonData: String): WthrSituationData? {
            try {
                val jsonObject = JSONObject(jsonData)
                // optJSONObject returns null for a missing key. The safe calls pass that null
                // down, so a missing level reads as "no items" instead of throwing.
                val response = jsonObject.optJSONObject("response")
                val body = response?.optJSONObject("body")
                val items = body?.optJSONObject("items")
                val itemArray: JSONArray? = items?.optJSONArray("item")

                if ((itemArray?.length() ?: 0) > 0) { // 단일 객체 반환
                    // Only the first item is read, even though up to 100 rows are requested.
                    // Absent fields come back from optString as empty strings, not null.
                    val jsonObject = itemArray?.getJSONObject(0)
                    val station = jsonObject?.optString("stnId")
                    val broadAt = jsonObject?.optString("tmFc")
                    val situation = jsonObject?.optString("wfSv1")
                    val condition = jsonObject?.optString("wn")

                    return WthrSituationData(station, broadAt, situation, condition)
                }
            } catch (e: Exception) {
                // Input that is not a JSON object throws JSONException in the constructor. The
                // exception is logged here and the method falls through to return null.
                AppLog.logger.error(e)
            }

            return null
        }
    }
}
