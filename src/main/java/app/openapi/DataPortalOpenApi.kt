package app.openapi

import retrofit2.http.GET
import retrofit2.http.Query

/** data.go.kr weather situation (기상개황) of a forecast station, as the raw JSON text. */
interface DataPortalOpenApi {
    @GET("1360000/VilageFcstMsgService/getWthrSituation")
    suspend fun getWthrSituation(@Query("serviceKey") apiKey: String, @Query("numOfRows") numOfRows: String, @Query("pageNo") pageNo: String,
                                 @Query("dataType") dataType: String, @Query("stnId") region: String): String?
}
