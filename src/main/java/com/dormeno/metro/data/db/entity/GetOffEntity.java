/*
 * Describes an entry by code, line, name and region plus optional up and down door values, and
 * passes it through a Parcel as six strings in a fixed order. code, line, name and region must be
 * non-null, which the constructor enforces and hashCode relies on. toString returns only the name.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import hashutil.Concat;

import kotlin.jvm.internal.Intrinsics;

public final class GetOffEntity implements Parcelable {
    public static final Parcelable.Creator<GetOffEntity> CREATOR = new Creator();

    private String code;

    private String downDoor;

    private String line;

    private String name;

    private String region;

    private String upDoor;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the six strings in the order writeToParcel writes them; a null in code, line,
            // name or region fails the constructor's null check.
            return new GetOffEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new GetOffEntity[size];
        }
    }

    public GetOffEntity() {
        // Empty code, line and name, no door values, and region Se.
        this("", "", "", null, null, "Se");
    }

    public final String getDownDoor() {
        return this.downDoor;
    }

    public final String getUpDoor() {
        return this.upDoor;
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
        if (!(obj instanceof GetOffEntity)) {
            return false;
        }
        GetOffEntity getOffEntity = (GetOffEntity) obj;
        if (!Intrinsics.areEqual(this.code, getOffEntity.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, getOffEntity.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, getOffEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upDoor, getOffEntity.upDoor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downDoor, getOffEntity.downDoor)) {
            return false;
        }
        return Intrinsics.areEqual(this.region, getOffEntity.region);
    }

    @Override
    public final int hashCode() {
        // code is hashed directly because it cannot be null, then line and name are folded in
        // through Concat.mixHash with factor 31 before the door values.
        int nameHash = Concat.mixHash(this.name, Concat.mixHash(this.line, this.code.hashCode() * 31, 31), 31);
        String up = this.upDoor;
        // The door values are optional and add 0 when null.
        int upHash = (nameHash + (up != null ? up.hashCode() : 0)) * 31;
        String down = this.downDoor;
        // region is used unguarded, like code, since the constructor rejects null for both.
        return this.region.hashCode() + ((upHash + (down != null ? down.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Only the name, so anywhere this object is shown as text, that field alone appears.
        return this.name;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeString(this.line);
        out.writeString(this.name);
        out.writeString(this.upDoor);
        out.writeString(this.downDoor);
        out.writeString(this.region);
    }

    public GetOffEntity(String code, String line, String name, String upDoor, String downDoor, String region) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(region, "region");
        this.code = code;
        this.line = line;
        this.name = name;
        this.upDoor = upDoor;
        this.downDoor = downDoor;
        this.region = region;
    }
}
