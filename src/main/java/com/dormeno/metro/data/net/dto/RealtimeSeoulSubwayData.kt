package com.dormeno.metro.data.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson DTO for one train of the realtime arrival API (one entry of realtimeArrivalList).
 * arvlCd: 0 entering, 1 arrived, 2 departed, 3 departed the previous station, 4 entering it,
 * 5 arrived at it, 99 running; arvlMsg2 is the message shown for any other code.
 */
data class RealtimeSeoulSubwayData(
    @SerializedName("subwayId") val subwayId: String? = null,
    @SerializedName("updnLine") val updnLine: String? = null,
    @SerializedName("statnId") val stationId: String? = null,
    @SerializedName("statnNm") val stationName: String? = null,
    @SerializedName("btrainNo") val trainNo: String? = null,
    @SerializedName("bstatnNm") val destination: String? = null,
    @SerializedName("recptnDt") val recptnDt: String? = null,
    @SerializedName("arvlMsg2") val arrivalMessage: String? = null,
    @SerializedName("arvlCd") val arvlCd: String? = null
) {
    val arrivalCode: String? get() = arvlCd

    /** 상행/하행, or 내선/외선 on line 2. */
    val direction: String? get() = updnLine
}
