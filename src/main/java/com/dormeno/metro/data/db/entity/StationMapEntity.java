/*
 * Holds a station code with its integer x and y map coordinates and a type string, as a Parcelable
 * value. Both strings must be non-null, so equals, hashCode and toString use them directly, and
 * the parcel carries the four fields in declaration order.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringUtils;

public final class StationMapEntity implements Parcelable {
    /**
     * 1. 역코드
     */
    private String code;

    /**
     * 2. 좌표 x
     */
    private int x;

    /**
     * 3. 좌표 y
     */
    private int y;

    private String type;

    /**
     * code and type are rejected if null; x and y take any int.
     */
    public StationMapEntity(String code, int x, int y, String type) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(type, "type");
        this.code = code;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public StationMapEntity() {
        // The default uses empty strings and the origin (0, 0), so the non-null checks pass.
        this("", 0, 0, "");
    }

    public static final Parcelable.Creator<StationMapEntity> CREATOR = new Creator();

    public final String getCode() {
        return this.code;
    }

    public final String getType() {
        return this.type;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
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
        if (!(o instanceof StationMapEntity)) {
            return false;
        }
        StationMapEntity entity = (StationMapEntity) o;
        return Intrinsics.areEqual(this.code, entity.code) && this.x == entity.x && this.y == entity.y && Intrinsics.areEqual(this.type, entity.type);
    }

    @Override
    public final int hashCode() {
        // No null guards are needed here because the constructor guarantees code and type are set.
        // Example: with code hash c, x 2 and y 3, the result is ((c*31 + 2)*31 + 3)*31 + type
        // hash.
        return (((((this.code.hashCode() * 31) + this.x) * 31) + this.y) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("StationMapEntity(code=").append(this.code).append(", x=").append(this.x).append(", y=").append(this.y).append(", type=");
        return StringUtils.appendAndBuild(append, this.type, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeString(this.type);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads code, x, y and type in the written order; a null string from the parcel fails
            // the constructor's check.
            return new StationMapEntity(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new StationMapEntity[i];
        }
    }
}
