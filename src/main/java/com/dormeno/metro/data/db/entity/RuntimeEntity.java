/*
 * Holds one travel-time record between a start code and an end code, with the time taken, the
 * up/down direction and the region, as a Parcelable value. equals and hashCode use all six fields,
 * and every field except region may be null. The nullable Integer time is parceled behind a
 * leading 0/1 presence flag, so writeToParcel and Creator.createFromParcel must keep both the
 * field order and that flag in step.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringUtils;

public final class RuntimeEntity implements Parcelable {
    private long id;

    private String startCode;//시작코드

    private String endCode;//도착코드

    private Integer time;//요소요소 걸리는 시간

    private String upDown;//상/하행 정보

    private String region;//지역코드

    /**
     * Rejects a null region; start, end, time and direction may be null.
     */
    public RuntimeEntity(long id, String startCode, String endCode, Integer time, String upDown, String region) {
        Intrinsics.checkNotNullParameter(region, "region");
        this.id = id;
        this.startCode = startCode;
        this.endCode = endCode;
        this.time = time;
        this.upDown = upDown;
        this.region = region;
    }

    public RuntimeEntity() {
        // Default: id 0 and everything null except region "Se".
        this(0, null, null, null, null, "Se");
    }

    public static final Parcelable.Creator<RuntimeEntity> CREATOR = new Creator();

    public final String getEndCode() {
        return this.endCode;
    }

    public final long getId() {
        return this.id;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getStartCode() {
        return this.startCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Integer getTime() {
        return this.time;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RuntimeEntity)) {
            return false;
        }
        RuntimeEntity entity = (RuntimeEntity) o;
        // Null-aware comparison of every field; time is compared as Integer objects by value, not
        // by reference.
        return this.id == entity.id && Intrinsics.areEqual(this.startCode, entity.startCode) && Intrinsics.areEqual(this.endCode, entity.endCode) && Intrinsics.areEqual(this.time, entity.time) && Intrinsics.areEqual(this.upDown, entity.upDown) && Intrinsics.areEqual(this.region, entity.region);
    }

    public final String getUpDown() {
        return this.upDown;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        String str = this.startCode;
        int i = 0;
        // Starts the multiplier-31 chain with id folded as in Long.hashCode, then adds startCode;
        // a null field adds 0.
        int hashCode = (((int) (j ^ (j >>> 32))) * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.endCode;
        int hashCode2 = ((hashCode * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.time;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.upDown;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // region needs no null check because the constructor rejects null.
        return ((hashCode3 + i) * 31) + this.region.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("RuntimeEntity(id=").append(this.id).append(", startCode=").append(this.startCode).append(", endCode=").append(this.endCode).append(", time=").append(this.time).append(", upDown=").append(this.upDown).append(", region=");
        return StringUtils.appendAndBuild(append, this.region, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.startCode);
        out.writeString(this.endCode);
        Integer num = this.time;
        // A null time is written as the single int 0, and a present time as 1 followed by the
        // value; for example, 42 becomes 1, 42. The reader relies on this flag to know whether a
        // second int follows.
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num);
        }
        out.writeString(this.upDown);
        out.writeString(this.region);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reading the flag first is what makes this work: 0 gives a null time without
            // consuming another int, and anything else reads the value next. Java evaluates
            // arguments left to right, so the reads follow the written order.
            return new RuntimeEntity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new RuntimeEntity[i];
        }
    }
}
