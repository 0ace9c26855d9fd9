/*
 * Holds bike status rows from the row key and a count from list_total_count; Gson fills both
 * through the implicit default constructor.
 */
package com.dormeno.metro.data.net.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RentBikeStatus {
    @SerializedName("row")
    private List<BikeStatusData> list;
    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("list_total_count")
    private int listTotalCount;

    public final List<BikeStatusData> getList() {
        return list;
    }

    public boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof RentBikeStatus)) {
            return false;
        } else {
            RentBikeStatus other = (RentBikeStatus) it;
            if (this.listTotalCount != other.listTotalCount) {
                return false;
            } else {
                return Intrinsics.areEqual(this.list, other.list);
            }
        }
    }

    public int hashCode() {
        // Example: a null list with listTotalCount 2 hashes to 0 + 2 * 31 = 62.
        return (this.list == null ? 0 : this.list.hashCode()) + this.listTotalCount * 31;
    }

    public String toString() {
        return "RentBikeStatus(listTotalCount=" + listTotalCount + ", list=" + list + ")";
    }
}
