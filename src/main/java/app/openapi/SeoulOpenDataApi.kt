package app.openapi

import com.dormeno.metro.data.net.dto.BikeStatusList

import retrofit2.http.GET
import retrofit2.http.Path

/** Seoul open data API (openAPI.seoul.go.kr:8088): public bike stations, rows startIndex..endIndex. */
interface SeoulOpenDataApi {
    @GET("{apiKey}/json/bikeList/{startIndex}/{endIndex}/")
    suspend fun getOpenBikeData(@Path("apiKey") apiKey: String, @Path("startIndex") startIndex: String, @Path("endIndex") endIndex: String): BikeStatusList?
}
