/*
 * Holds one departure in a station timetable: station code, weekday/weekend type, hour and minute,
 * origin and destination names, direction, express flag, train number, region and an express
 * summary. Besides plain getters it exposes alias getters that return the same fields under other
 * names, and copy builds an independent instance through Gson. equals, hashCode, toString and the
 * parcel cover the twelve constructor fields in declaration order.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import hashutil.Concat;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringUtils;

/**
 * 역 시간표 정보
 */
public final class StationTimeEntity implements Parcelable {
    public static final Parcelable.Creator<StationTimeEntity> CREATOR = new Creator();

    private long id;

    private String code;//역코드

    private int week;//주중 주말

    private int hour;//시간

    private int minute;//분

    private String srcName;//출발지

    private String desName;//도착지

    private String upDown;//상/하행(내선/외선)

    private boolean express;//급행열차

    private String trainNo;//열차번호

    private String region;//지역코드

    private String expressSummary;//급행열차 요약

    /**
     * Only markNotStopStation sets this flag; it starts false and takes no part in equals,
     * hashCode, toString or the parcel.
     */
    private boolean notStopStation;

    /**
     * region and expressSummary are rejected if null; the other strings may be null.
     * notStopStation is not a parameter and always starts false.
     */
    public StationTimeEntity(long id, String code, int week, int hour, int minute, String srcName, String desName, String upDown, boolean express, String trainNo, String region, String expressSummary) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(expressSummary, "expressSummary");
        this.id = id;
        this.code = code;
        this.week = week;
        this.hour = hour;
        this.minute = minute;
        this.srcName = srcName;
        this.desName = desName;
        this.upDown = upDown;
        this.express = express;
        this.trainNo = trainNo;
        this.region = region;
        this.expressSummary = expressSummary;

    }

    // Deep copy through a JSON round trip
    public final StationTimeEntity copy() {
        // Gson writes and reads the non-transient fields, so the copy also carries notStopStation.
        // The not-null check turns a null Gson result into an exception.
        Object fromJson = new Gson().fromJson(new Gson().toJson(this), StationTimeEntity.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(Gson().t\u2026(this), this::class.java)");
        return (StationTimeEntity) fromJson;
    }

    public final String getCode() {
        return this.code;
    }

    // The names the route detail sheet reads these columns by.
    public final String getStationCode() {
        return this.code;
    }

    /**
     * A third name for code, alongside getCode and getStationCode.
     */
    public final String getStationId() {
        return this.code;
    }

    /**
     * getDayType is week under another name.
     */
    public final int getDayType() {
        return this.week;
    }

    /**
     * getLineCode and getLine both return region.
     */
    public final String getLineCode() {
        return this.region;
    }

    /**
     * getDestinationName and getStationName both return desName.
     */
    public final String getDestinationName() {
        return this.desName;
    }

    /**
     * getTrainType returns expressSummary.
     */
    public final String getTrainType() {
        return this.expressSummary;
    }

    // The stop list reads the destination (the only name of its terminal row) and region by these.
    public final String getStationName() {
        return this.desName;
    }

    public final String getLine() {
        return this.region;
    }

    /**
     * isSkipped is the same flag as isNotStopStation.
     */
    public final boolean isSkipped() {
        return this.notStopStation;
    }


    public final String getDesName() {
        return this.desName;
    }

    public final boolean isExpress() {
        return this.express;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getExpressSummary() {
        return this.expressSummary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StationTimeEntity)) {
            return false;
        }
        StationTimeEntity entity = (StationTimeEntity) o;
        // Null-aware comparison of the twelve constructor fields. notStopStation is ignored, so
        // entities that differ only in that flag are equal.
        return this.id == entity.id && Intrinsics.areEqual(this.code, entity.code) && this.week == entity.week && this.hour == entity.hour && this.minute == entity.minute && Intrinsics.areEqual(this.srcName, entity.srcName) && Intrinsics.areEqual(this.desName, entity.desName) && Intrinsics.areEqual(this.upDown, entity.upDown) && this.express == entity.express && Intrinsics.areEqual(this.trainNo, entity.trainNo) && Intrinsics.areEqual(this.region, entity.region) && Intrinsics.areEqual(this.expressSummary, entity.expressSummary);

    }

    public final int getHour() {
        return this.hour;
    }

    public final long getId() {
        return this.id;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final boolean isNotStopStation() {
        return this.notStopStation;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getSrcName() {
        return this.srcName;
    }

    public final String getTrainNo() {
        return this.trainNo;
    }

    public final String getUpDown() {
        return this.upDown;
    }

    public final int getWeek() {
        return this.week;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        String str = this.code;
        // Folds id (as in Long.hashCode), code, week, hour and minute with multiplier 31. It then
        // continues with srcName, desName, upDown, express as 1 or 0, and trainNo; null strings
        // add 0.
        int i = ((((((((((int) (j ^ (j >>> 32))) * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.week) * 31) + this.hour) * 31) + this.minute) * 31;
        String str1 = this.srcName;
        int i1 = (i + (str1 == null ? 0 : str1.hashCode())) * 31;
        String str2 = this.desName;
        int i2 = (i1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.upDown;
        int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int z = this.express ? 1 : 0;
        int i4 = (i3 + z) * 31;
        String str4 = this.trainNo;
        int i5 = (i4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        // region and the running value go through Concat.mixHash. expressSummary's hash, never
        // null because of the constructor check, is added last.
        int c = Concat.mixHash(this.region, i5, 31);
        return this.expressSummary.hashCode() + c;

    }


    /**
     * One-way: nothing in this class clears the flag again.
     */
    public final void markNotStopStation() {
        this.notStopStation = true;
    }

    /**
     * Changes code in place, which also changes equals and hashCode. An instance held in a hash
     * set or used as a map key should not be changed this way.
     */
    public final void setCode(String str) {
        this.code = str;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("StationTimeEntity(id=").append(this.id).append(", code=").append(this.code).append(", week=")
                .append(this.week).append(", hour=").append(this.hour).append(", minute=").append(this.minute)
                .append(", srcName=").append(this.srcName).append(", desName=").append(this.desName)
                .append(", upDown=").append(this.upDown).append(", express=").append(this.express)
                .append(", trainNo=").append(this.trainNo).append(", region=").append(this.region)
                .append(", expressSummary=");

        return StringUtils.appendAndBuild(append, this.expressSummary, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.code);
        out.writeInt(this.week);
        out.writeInt(this.hour);
        out.writeInt(this.minute);
        out.writeString(this.srcName);
        out.writeString(this.desName);
        out.writeString(this.upDown);
        // The express boolean travels as int 1 or 0 and is read back as true for any non-zero
        // value.
        out.writeInt((int) (this.express ? 1 : 0));
        out.writeString(this.trainNo);
        out.writeString(this.region);
        out.writeString(this.expressSummary);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order. notStopStation is not in the parcel, so the rebuilt
            // entity has it false.
            return new StationTimeEntity(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new StationTimeEntity[i];
        }
    }
}
