/*
 * Wraps the list of position records read from the realtimePositionList key, and delegates
 * equality, hashing and printing to that list.
 */
package com.dormeno.metro.data.net.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RealtimeSubwayPositionList {
    @SerializedName("realtimePositionList")
    private final ArrayList<RealtimeSubwayPositionData> result;

    public RealtimeSubwayPositionList(ArrayList<RealtimeSubwayPositionData> result) {
        this.result = result;
    }

    public RealtimeSubwayPositionList() {
        this((ArrayList) null);
    }

    public final ArrayList<RealtimeSubwayPositionData> getResult() {
        return result;
    }

    public boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof RealtimeSubwayPositionList)) {
            return false;
        } else {
            RealtimeSubwayPositionList other = (RealtimeSubwayPositionList) it;
            // x ^ true negates x, so the double negation reduces to plain Intrinsics.areEqual:
            // true when both lists are null, or when ArrayList.equals matches them element by
            // element.
            return !(
                    Intrinsics.areEqual(this.result, other.result) ^ true);
        }
    }

    public int hashCode() {
        ArrayList list = this.result;
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "RealtimeSubwayPositionList(result=" + result + ")";
    }
}
