package com.dormeno.metro.data.net.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for the "realtimeArrivalList" array of the realtime arrival API. result is null
 * when that key is absent (the API answers an unknown station with an error message only).
 */
public final class RealtimeStationArrivalList {
    @SerializedName("realtimeArrivalList")
    private final ArrayList<RealtimeSeoulSubwayData> result;

    public RealtimeStationArrivalList(ArrayList<RealtimeSeoulSubwayData> result) {
        this.result = result;
    }

    public final ArrayList<RealtimeSeoulSubwayData> getResult() {
        return result;
    }

    public final ArrayList<RealtimeSeoulSubwayData> getArrivals() {
        return result;
    }

    public String toString() {
        return "RealtimeStationArrivalList(result=" + result + ")";
    }
}
