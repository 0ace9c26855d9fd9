package app.openapi

import com.dormeno.metro.data.net.dto.RealtimeStationArrivalList
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionList

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Seoul subway realtime API (swopenAPI.seoul.go.kr): the arrivals at a station and the train
 * positions on a line. getRealtimePosition's statnNm carries the line name, e.g. "2호선".
 */
interface SeoulSubwayApi {
    @GET("api/subway/{apiKey}/json/realtimeStationArrival/0/100/{statnNm}")
    suspend fun getRealtimeArrivalData(@Path("apiKey") apiKey: String, @Path("statnNm") statnNm: String): RealtimeStationArrivalList?

    @GET("api/subway/{apiKey}/json/realtimePosition/0/100/{statnNm}")
    suspend fun getRealtimePosition(@Path("apiKey") apiKey: String, @Path("statnNm") statnNm: String): RealtimeSubwayPositionList?
}
