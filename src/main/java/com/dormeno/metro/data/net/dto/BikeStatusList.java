package com.dormeno.metro.data.net.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper of the bike status API's answer: {"rentBikeStatus": {...}}.
 */
public final class BikeStatusList {
    @SerializedName("rentBikeStatus")
    private RentBikeStatus rentBikeStatus;

    public final RentBikeStatus getRentBikeStatus() {
        return rentBikeStatus;
    }
}
