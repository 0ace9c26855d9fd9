/*
 * Holds one station record (line, station code, station name, organisation name and region) as a
 * Parcelable value, so it can be passed in a Parcel or Bundle. Equality, hashing and toString
 * cover all six fields, so two records with the same values can stand in for each other in sets
 * and maps. writeToParcel and Creator.createFromParcel must handle the fields in the same order:
 * id, subwayId, statnId, statnNm, orgStationName, region. Reordering one side without the other
 * shifts every value.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringUtils;

public final class RealtimeStationEntity implements Parcelable {
    public static final Parcelable.Creator<RealtimeStationEntity> CREATOR = new RealtimeStationEntity.Creator();

    private long id;

    private String subwayId;//호선

    private String statnId;//역 코드

    private String statnNm;//역명

    private String orgStationName;//공사명

    private String region;//지역코드

    /**
     * Only region is checked for null. The other strings may be null, and equals, hashCode and
     * toString all accept null for them.
     */
    public RealtimeStationEntity(long id, String subwayId, String statnId, String statnNm, String orgStationName, String region) {
        Intrinsics.checkNotNullParameter(region, "region");
        this.id = id;
        this.subwayId = subwayId;
        this.statnId = statnId;
        this.statnNm = statnNm;
        this.orgStationName = orgStationName;
        this.region = region;
    }

    public RealtimeStationEntity() {
        // Defaults to id 0, null strings and region "Se", which passes the constructor's region
        // check.
        this(0, (String) null, (String) null, (String) null, (String) null, "Se");
    }

    public final String getOrgStationName() {
        return this.orgStationName;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("RealtimeStationEntity(id=").append(this.id).append(", subwayId=").append(this.subwayId).append(", statnId=").append(this.statnId).append(", statnNm=").append(this.statnNm).append(", orgStationName=").append(this.orgStationName).append(", region=");
        return StringUtils.appendAndBuild(append, this.region, ')');

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RealtimeStationEntity)) {
            return false;
        }
        RealtimeStationEntity entity = (RealtimeStationEntity) o;
        // Compares id by value and every string with a null-aware check, so two nulls count as
        // equal.
        return this.id == entity.id && Intrinsics.areEqual(this.subwayId, entity.subwayId) && Intrinsics.areEqual(this.statnId, entity.statnId) && Intrinsics.areEqual(this.statnNm, entity.statnNm) && Intrinsics.areEqual(this.orgStationName, entity.orgStationName) && Intrinsics.areEqual(this.region, entity.region);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        String str = this.subwayId;
        String str2 = this.statnId;
        String str3 = this.statnNm;
        String str4 = this.orgStationName;
        // Gives the same result as folding id, subwayId, statnId, statnNm, orgStationName and
        // region in that order with multiplier 31, with id's two halves XORed as Long.hashCode
        // does. Example with id 1 and the four nullable strings null: 31, 961, 29791, 923521,
        // 28629151, then region's hash is added.
        return (this.region.hashCode()
                + ((str4 == null ? 0 : str4.hashCode())
                + ((str3 == null ? 0 : str3.hashCode())
                + ((str2 == null ? 0 : str2.hashCode())
                + (((((int) (j ^ (j >>> 32))) * 31)
                + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31);
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.subwayId);
        out.writeString(this.statnId);
        out.writeString(this.statnNm);
        out.writeString(this.orgStationName);
        out.writeString(this.region);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the values back in writeToParcel's order; a null region read here makes the
            // constructor throw.
            return new RealtimeStationEntity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new RealtimeStationEntity[i];
        }
    }
}
