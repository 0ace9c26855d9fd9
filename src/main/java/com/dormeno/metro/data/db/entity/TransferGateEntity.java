/*
 * Holds one transfer record at a station: the line and direction name of the train before and
 * after the transfer, a gateData string, a walking time and a region, as a Parcelable value. The
 * class defines no equals, hashCode or toString, so instances compare by identity. writeToParcel
 * and Creator.createFromParcel handle the nine fields in the same order.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TransferGateEntity implements Parcelable {
    public static final Parcelable.Creator<TransferGateEntity> CREATOR = new Creator();

    private long id;

    /**
     * 역이름
     */
    private String stationName;

    /**
     * 선행열차호선
     */
    private String preLine;

    /**
     * 선행열차 명(상/하행)
     */
    private String preName;

    /**
     * 후행열차호선
     */
    private String nextLine;

    /**
     * 후행열차 명(상/하행)
     */
    private String nextName;

    /**
     * Kept as an opaque string; this class neither parses nor checks it.
     */
    private String gateData;

    /**
     * 선행선 code - 후행선 code 값 소요시
     */
    private int walkTime;

    private String region;

    public final String getGateData() {
        return this.gateData;
    }

    public final long getId() {
        return this.id;
    }

    public final String getNextLine() {
        return this.nextLine;
    }

    public final String getNextName() {
        return this.nextName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getPreLine() {
        return this.preLine;
    }

    public final String getPreName() {
        return this.preName;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getStationName() {
        return this.stationName;
    }

    public final int getWalkTime() {
        return this.walkTime;
    }

    /**
     * Only region is null-checked; every other string may be null and walkTime takes any int.
     */
    public TransferGateEntity(long id, String stationName, String preLine, String preName, String nextLine, String nextName, String gateData, int walkTime, String region) {
        Intrinsics.checkNotNullParameter(region, "region");
        this.id = id;
        this.stationName = stationName;
        this.preLine = preLine;
        this.preName = preName;
        this.nextLine = nextLine;
        this.nextName = nextName;
        this.gateData = gateData;
        this.walkTime = walkTime;
        this.region = region;
    }

    public TransferGateEntity() {
        // Default: id 0, null strings, walkTime 3 and region "Se".
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 3, "Se");
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.stationName);
        out.writeString(this.preLine);
        out.writeString(this.preName);
        out.writeString(this.nextLine);
        out.writeString(this.nextName);
        out.writeString(this.gateData);
        // walkTime is written as a plain int between gateData and region, so the Creator must read
        // it at the same position.
        out.writeInt(this.walkTime);
        out.writeString(this.region);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each read matches the position written in writeToParcel; a null region here makes
            // the constructor throw.
            return new TransferGateEntity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());

        }

        @Override
        public final Object[] newArray(int i) {
            return new TransferGateEntity[i];

        }
    }

}
