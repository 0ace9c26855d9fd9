/*
 * Fetches realtime arrival or train position data for a station from subwayApi and keeps one
 * record per train number. Records are grouped in a HashMap keyed by trainNo. A later record
 * replaces the one already kept only when both recptnDt values parse and the new time is strictly
 * later. The remaining records are sorted with ArrivalCodeComparator or PositionCodeComparator and
 * returned as ApiSuccess. A null response gives a Failure, and any exception is logged and
 * returned as a Failure.
 */
package app.openapi

import android.app.Application

import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData
import com.dormeno.metro.data.net.dto.RealtimeStationArrivalList
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionList

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import app.openapi.ApiResult.ApiSuccess
import app.openapi.ApiResult.Failure

import logging.AppLog

class SubwayApiService(application: Application, private val subwayApi: SeoulSubwayApi) {
    suspend fun getRealtimeArrivalData(statnNm: String) : ApiResult<RealtimeStationArrivalList> {
        try {
            val result = subwayApi.getRealtimeArrivalData(apiKey = "YOUR_SEOUL_SUBWAY_API_KEY", statnNm = statnNm)
            if (result != null) {

                // 1.중복 도착정보를 필터하는 처리가 필요함
                // 2.중복 도착정보가 있다면, 시간이 나중 것이 유효데이터이다.
                // 3.시간은 recptnDt을 기반한다(datetime 패턴)

                val map = HashMap<String, RealtimeSeoulSubwayData>() // key=열차번호, value 데이터객체
                // The result wraps an empty mutable list that is filled below, so a null
                // result.result still returns ApiSuccess with an empty list.
                val list = ArrayList<RealtimeSeoulSubwayData>().run { RealtimeStationArrivalList(this) }

                result.result?.let { srcRs ->
                    for (data in srcRs) {
                        // Records whose subwayId is blank or equals -1 are logged and skipped, so
                        // they never reach the map and cannot displace a valid record.
                        if (data.subwayId.isNullOrBlank() || data.subwayId == "-1") {
                            AppLog.logger.info("도착정보 오류항목: $data")
                            continue
                        }

                        // A null trainNo falls back to one shared key, so all records without a
                        // train number compete for a single slot.
                        val value = map.get(data.trainNo ?: "")
                        if (value == null) map.put(data.trainNo ?: "", data)
                        else {
                            // 시간처리 필요
                            val recv1 = value.recptnDt ?: ""
                            val time1 = try {
                                // A new SimpleDateFormat is built for each parse. A missing or
                                // unparsable timestamp becomes null instead of throwing.
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(recv1)
                            } catch (e: ParseException) {
                                null
                            }
                            val recv2 = data.recptnDt ?: ""
                            val time2 = try {
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(recv2)
                            } catch (e: ParseException) {
                                null
                            }

                            // If either time is null, or the times are equal, the record seen
                            // first is kept. For example, a kept record at 10:00:05 is replaced by
                            // one at 10:00:07 but not by one at 10:00:03.
                            if (time1 != null && time2 != null && time2.time > time1.time) {
                                AppLog.logger.info("도착정보 변경: $data")
                                map.put(data.trainNo ?: "", data)
                            }

                        }
                    }

                    // HashMap iteration order is arbitrary, so the sort below fixes the final
                    // order. Records with equal arrival codes stay in map order, because sortWith
                    // is stable.
                    for (value in map.values) list.result.add(value)

                    list.result.sortWith(ArrivalCodeComparator)
                }

                return ApiSuccess(list)
            }
            else return Failure(RuntimeException(""))
        } catch (e : Exception) {
            AppLog.logger.error(e)
            return Failure(e)
        }
    }


    /**
     * Same de-duplication as getRealtimeArrivalData, except that there is no subwayId filter, so
     * every record enters the map. The results are ordered by rowNum.
     */
    suspend fun getRealtimePosition(statnNm: String) : ApiResult<RealtimeSubwayPositionList> {
        try {
            val result = subwayApi.getRealtimePosition(apiKey = "YOUR_SEOUL_SUBWAY_API_KEY", statnNm = statnNm)
            if (result != null) {
                val map = HashMap<String, RealtimeSubwayPositionData>() // key:열차번호, value:데이터객체
                val list = ArrayList<RealtimeSubwayPositionData>().run { RealtimeSubwayPositionList(this) }

                result.result?.let { srcRs ->
                    for (data in srcRs) {
                        // 2.중복 위치정보가 있다면, 시간이 나중 것이 유효데이터이다.
                        val value = map.get(data.trainNo ?: "")
                        if (value == null) map.put(data.trainNo ?: "", data)
                        else {
                            // 시간처리 필요
                            val recv1 = value.recptnDt ?: ""
                            val time1 = try {
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(recv1)
                            } catch (e: ParseException) {
                                null
                            }
                            val recv2 = data.recptnDt ?: ""
                            val time2 = try {
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(recv2)
                            } catch (e: ParseException) {
                                null
                            }

                            // As with arrivals, an unparsable time on either side keeps the
                            // earlier-seen position record. Only a strictly later recptnDt
                            // replaces it.
                            if (time1 != null && time2 != null && time2.time > time1.time) {
                                AppLog.logger.info("위치정보 변경: $data")
                                map.put(data.trainNo ?: "", data)
                            }
                        }
                    }


                    for (value in map.values) list.result.add(value)

                    list.result.sortWith(PositionCodeComparator)
                }

                return ApiSuccess(list)
            }
            else return Failure(RuntimeException(""))
        } catch (e : Exception) {
            AppLog.logger.error(e)
            return Failure(e)
        }
    }
}
