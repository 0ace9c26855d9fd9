/*
 * Stores one record of source and destination station codes, a route type and a required metro
 * region, keyed by id, and moves it through a Parcel. The schema check in AppUserDatabase_Impl
 * names this class for tb_last_subway_data, whose columns these fields mirror. Parcel order and
 * constructor argument order differ, so Creator reads into named locals before calling the
 * constructor.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringUtils;

public final class RentaTecDataEntity implements Parcelable {
    public static final Parcelable.Creator<RentaTecDataEntity> CREATOR = new Creator();

    private long id;

    private String lastDesStationCd;

    private String lastSrcStationCd;

    private String metroRegion;

    private int routeType;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read in the order writeToParcel writes the fields.
            long id = parcel.readLong();
            String lastSrcStationCd = parcel.readString();
            String lastDesStationCd = parcel.readString();
            int routeType = parcel.readInt();
            String metroRegion = parcel.readString();
            // The constructor takes metroRegion before routeType, the reverse of the parcel order,
            // so the named locals keep each value in its right slot.
            return new RentaTecDataEntity(id, lastSrcStationCd, lastDesStationCd, metroRegion, routeType);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new RentaTecDataEntity[size];
        }
    }

    public RentaTecDataEntity() {
        // id 0, no station codes, region Se and route type 0.
        this(0L, null, null, "Se", 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RentaTecDataEntity(id=");
        builder.append(this.id);
        builder.append(", lastSrcStationCd=");
        builder.append(this.lastSrcStationCd);
        builder.append(", lastDesStationCd=");
        builder.append(this.lastDesStationCd);
        builder.append(", routeType=");
        builder.append(this.routeType);
        builder.append(", metroRegion=");
        return StringUtils.appendAndBuild(builder, this.metroRegion, ')');
    }

    public final long getId() {
        return this.id;
    }

    public final String getLastDesStationCd() {
        return this.lastDesStationCd;
    }

    public final String getLastSrcStationCd() {
        return this.lastSrcStationCd;
    }

    public final String getMetroRegion() {
        return this.metroRegion;
    }

    public final int getRouteType() {
        return this.routeType;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RentaTecDataEntity)) {
            return false;
        }
        RentaTecDataEntity rentaTecDataEntity = (RentaTecDataEntity) obj;
        // All five fields must match; the two codes compare as equal when both are null.
        if (this.id != rentaTecDataEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSrcStationCd, rentaTecDataEntity.lastSrcStationCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastDesStationCd, rentaTecDataEntity.lastDesStationCd)) {
            return false;
        }
        if (this.routeType != rentaTecDataEntity.routeType) {
            return false;
        }
        return Intrinsics.areEqual(this.metroRegion, rentaTecDataEntity.metroRegion);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Same 31-based scheme as the other entities. For example, id 2, both codes null and route
        // type 1 give 62, then 1922, then (1922*31+1)*31 = 1847073, to which the region's string
        // hash is added.
        int result = ((int) (id ^ (id >>> 32))) * 31;
        String src = this.lastSrcStationCd;
        int srcHash = (result + (src != null ? src.hashCode() : 0)) * 31;
        String des = this.lastDesStationCd;
        // metroRegion is hashed unguarded, relying on the constructor's non-null rule.
        return this.metroRegion.hashCode() + ((((srcHash + (des != null ? des.hashCode() : 0)) * 31) + this.routeType) * 31);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order here must match Creator.createFromParcel: long, string, string, int, string.
        out.writeLong(this.id);
        out.writeString(this.lastSrcStationCd);
        out.writeString(this.lastDesStationCd);
        out.writeInt(this.routeType);
        out.writeString(this.metroRegion);
    }

    public RentaTecDataEntity(long id, String lastSrcStationCd, String lastDesStationCd, String metroRegion, int routeType) {
        // Only metroRegion is checked for null, matching the NOT NULL metro_region column; both
        // station codes may be null.
        Intrinsics.checkNotNullParameter(metroRegion, "metroRegion");
        this.id = id;
        this.lastSrcStationCd = lastSrcStationCd;
        this.lastDesStationCd = lastDesStationCd;
        this.routeType = routeType;
        this.metroRegion = metroRegion;
    }
}
