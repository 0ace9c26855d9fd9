/*
 * Gson fills these private fields by reflection from the JSON keys that the annotations name. The
 * class has no constructor or setters of its own, so deserialization is the only thing that sets
 * the values. Counts and coordinates stay as strings, so a caller that needs numbers must parse
 * them and handle text that is missing or not numeric.
 */
package com.dormeno.metro.data.net.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson DTO for one rental station ("row" item) of the Seoul public bike status API. The API
 * gives every value as a string.
 */
public final class BikeStatusData {
    @SerializedName("stationId")
    private String stationId;
    @SerializedName("stationName")
    private String stationName;
    @SerializedName("rackTotCnt")
    private String rackTotCnt;
    @SerializedName("parkingBikeTotCnt")
    private String parkingBikeTotCnt;
    @SerializedName("shared")
    private String shared;
    @SerializedName("stationLatitude")
    private String stationLatitude;
    @SerializedName("stationLongitude")
    private String stationLongitude;

    public final String getStationId() {
        return stationId;
    }

    public final String getStationName() {
        return stationName;
    }

    /**
     * rackTotCnt is the total rack count, and parkingBikeTotCnt is the count of bikes currently
     * parked. Both are the raw strings from the API.
     */
    public final String getRackTotCnt() {
        return rackTotCnt;
    }

    public final String getParkingBikeTotCnt() {
        return parkingBikeTotCnt;
    }

    public final String getShared() {
        return shared;
    }

    public final String getStationLatitude() {
        return stationLatitude;
    }

    public final String getStationLongitude() {
        return stationLongitude;
    }

    /**
     * Includes only the id, the name and the parked-bike count. Rack total, shared and coordinates
     * are left out of log output.
     */
    public String toString() {
        return "BikeStatusData(stationId=" + stationId + ", stationName=" + stationName + ", parkingBikeTotCnt=" + parkingBikeTotCnt + ")";
    }
}
