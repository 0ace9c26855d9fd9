/*
 * Immutable value object for one station: the constructor alone sets the private fields, and no
 * method changes them afterwards. It is also Parcelable, so a station can cross Android component
 * boundaries, for example in a Bundle. writeToParcel writes every field in constructor order, and
 * Creator.createFromParcel reads them back in that order straight into the constructor. Because of
 * this, adding, removing or reordering a column means changing the field list, the constructor,
 * writeToParcel and createFromParcel together. The constructor's null checks also run when a
 * station is rebuilt from a parcel.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a row of tb_station, in column order. code, line, name and region must be non-null;
 * every other column may be null. Callers read several columns under more than one name, so
 * the second block of getters returns the same fields again: code, name, en_name (shown when
 * the display language is not Korean), line, region, sub_name, tel_num, division_name (shared
 * by the stations of one transfer) and the neighbour code lists (prev = down_code, next =
 * up_code, comma-separated).
 */
public final class StationEntity implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds a StationEntity from a Parcel.
     * Creator is raw-typed, so createFromParcel returns Object, and the caller casts it to
     * StationEntity.
     */
    public static final Parcelable.Creator<StationEntity> CREATOR = new Creator();

    /**
     * code is the station key. getCode, getStationCode, getStationId, getId and id() all return
     * this one field.
     */
    private String code;
    private String line;
    private String exCode;
    private String name;
    private String subName;
    private String divisionName;
    private String enName;
    private String zhName;
    private String jaName;
    /**
     * latitude and longitude are boxed so that a station without coordinates keeps null. The
     * parcel format therefore adds a presence flag before each of them.
     */
    private Double latitude;
    private Double longitude;
    private String telNum;
    private String desc;
    private String upCode;
    private String downCode;
    private String platform;
    private String platformType;
    private String fallingDoor;
    private String fallingDoorType;
    private String toiletPosition;
    private String toiletPositionType;
    private String crossingPossible;
    private String crossingPossibleType;
    private String address;
    private String roadAddress;
    private String exits;
    private String facilities;
    private String facilities2;
    private String region;

    /**
     * Parameter order matches both the column order and the read order in createFromParcel, where
     * the 29 arguments are read positionally. Two adjacent String parameters that are swapped
     * would still compile but store each value in the wrong field.
     */
    public StationEntity(String code, String line, String exCode, String name, String subName, String divisionName, String enName, String zhName, String jaName, Double latitude, Double longitude, String telNum, String desc, String upCode, String downCode, String platform, String platformType, String fallingDoor, String fallingDoorType, String toiletPosition, String toiletPositionType, String crossingPossible, String crossingPossibleType, String address, String roadAddress, String exits, String facilities, String facilities2, String region) {
        // All four checks run before any field is assigned, so a null code, line, name or region
        // throws without ever producing an object. This also applies to a parcel whose code string
        // was written as null.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(region, "region");
        this.code = code;
        this.line = line;
        this.exCode = exCode;
        this.name = name;
        this.subName = subName;
        this.divisionName = divisionName;
        this.enName = enName;
        this.zhName = zhName;
        this.jaName = jaName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.telNum = telNum;
        this.desc = desc;
        this.upCode = upCode;
        this.downCode = downCode;
        this.platform = platform;
        this.platformType = platformType;
        this.fallingDoor = fallingDoor;
        this.fallingDoorType = fallingDoorType;
        this.toiletPosition = toiletPosition;
        this.toiletPositionType = toiletPositionType;
        this.crossingPossible = crossingPossible;
        this.crossingPossibleType = crossingPossibleType;
        this.address = address;
        this.roadAddress = roadAddress;
        this.exits = exits;
        this.facilities = facilities;
        this.facilities2 = facilities2;
        this.region = region;
    }

    /**
     * The getters return the stored references directly, with no defensive copy or default. A
     * nullable column comes back as null, and callers must handle that.
     */
    public final String getCode() {
        return this.code;
    }

    public final String getLine() {
        return this.line;
    }

    public final String getExCode() {
        return this.exCode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSubName() {
        return this.subName;
    }

    public final String getDivisionName() {
        return this.divisionName;
    }

    public final String getEnName() {
        return this.enName;
    }

    public final String getZhName() {
        return this.zhName;
    }

    public final String getJaName() {
        return this.jaName;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getTelNum() {
        return this.telNum;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getUpCode() {
        return this.upCode;
    }

    public final String getDownCode() {
        return this.downCode;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPlatformType() {
        return this.platformType;
    }

    public final String getFallingDoor() {
        return this.fallingDoor;
    }

    public final String getFallingDoorType() {
        return this.fallingDoorType;
    }

    public final String getToiletPosition() {
        return this.toiletPosition;
    }

    public final String getToiletPositionType() {
        return this.toiletPositionType;
    }

    public final String getCrossingPossible() {
        return this.crossingPossible;
    }

    public final String getCrossingPossibleType() {
        return this.crossingPossibleType;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getRoadAddress() {
        return this.roadAddress;
    }

    public final String getExits() {
        return this.exits;
    }

    public final String getFacilities() {
        return this.facilities;
    }

    public final String getFacilities2() {
        return this.facilities2;
    }

    public final String getRegion() {
        return this.region;
    }

    /**
     * Each alias from here on reads a field that already has a plain getter, and none has its own
     * storage. Changing what code, name, enName, line, region, subName, telNum, divisionName,
     * upCode or downCode holds changes every alias of that field at once.
     */
    public final String getStationCode() {
        return this.code;
    }

    public final String getStationId() {
        return this.code;
    }

    public final String getId() {
        return this.code;
    }

    public final String id() {
        return this.code;
    }

    public final String getStationName() {
        return this.name;
    }

    public final String getNameKo() {
        return this.name;
    }

    public final String getKoreanName() {
        return this.name;
    }

    /**
     * getDisplayName returns the Korean name in every case. No language check happens here, so any
     * switch to enName must be made by the caller.
     */
    public final String getDisplayName() {
        return this.name;
    }

    public final String getEnglishName() {
        return this.enName;
    }

    public final String getEngName() {
        return this.enName;
    }

    public final String getNameEn() {
        return this.enName;
    }

    public final String getStationNameEn() {
        return this.enName;
    }

    /**
     * getForeignName, getTranslatedName and getNameAlt all return enName. None of the getters in
     * this alias block returns zhName or jaName; those are reachable only through getZhName and
     * getJaName.
     */
    public final String getForeignName() {
        return this.enName;
    }

    public final String getTranslatedName() {
        return this.enName;
    }

    public final String getNameAlt() {
        return this.enName;
    }

    public final String getLineCode() {
        return this.line;
    }

    public final String getRouteCode() {
        return this.line;
    }

    public final String getRegionCode() {
        return this.region;
    }

    public final String regionCode() {
        return this.region;
    }

    public final String getNameSub() {
        return this.subName;
    }

    /**
     * getSummary, getNameSub and getReading all return subName, so a summary is never built from
     * other columns.
     */
    public final String getSummary() {
        return this.subName;
    }

    public final String getPhoneNumber() {
        return this.telNum;
    }

    /**
     * The transfer code is the division name itself. Stations that share a divisionName compare
     * equal on this value.
     */
    public final String getTransferCode() {
        return this.divisionName;
    }

    public final String getPrevCodes() {
        return this.downCode;
    }

    public final String getPrevStations() {
        return this.downCode;
    }

    public final String getNextCodes() {
        return this.upCode;
    }

    public final String getNextStations() {
        return this.upCode;
    }

    // The names the main screen's station search matches against: the sub-name with the Korean
    // matcher, the description by prefix.
    public final String getReading() {
        return this.subName;
    }

    /**
     * getDescription and getDesc return the same desc field.
     */
    public final String getDescription() {
        return this.desc;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // A null Parcel throws here before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // A Parcel stores no field names, only a sequence of values. Each write must therefore
        // line up one-for-one with a read in createFromParcel, and any mismatch shifts every later
        // field without an error.
        out.writeString(this.code);
        out.writeString(this.line);
        out.writeString(this.exCode);
        out.writeString(this.name);
        out.writeString(this.subName);
        out.writeString(this.divisionName);
        out.writeString(this.enName);
        out.writeString(this.zhName);
        out.writeString(this.jaName);
        // A leading 0/1 flag tells whether latitude is present.
        if (this.latitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.latitude);
        }
        // Longitude follows the same flag scheme as latitude. For example, latitude 37.5 with
        // longitude null writes int 1, then double 37.5, then int 0, and the next value written is
        // telNum.
        if (this.longitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.longitude);
        }
        // Null strings are written as null markers and read back as null, so the nullable text
        // columns round-trip unchanged.
        out.writeString(this.telNum);
        out.writeString(this.desc);
        out.writeString(this.upCode);
        out.writeString(this.downCode);
        out.writeString(this.platform);
        out.writeString(this.platformType);
        out.writeString(this.fallingDoor);
        out.writeString(this.fallingDoorType);
        out.writeString(this.toiletPosition);
        out.writeString(this.toiletPositionType);
        out.writeString(this.crossingPossible);
        out.writeString(this.crossingPossibleType);
        out.writeString(this.address);
        out.writeString(this.roadAddress);
        out.writeString(this.exits);
        out.writeString(this.facilities);
        out.writeString(this.facilities2);
        // region is the last value in the parcel and the last constructor argument. If it reads
        // back null, the constructor's check throws during unparceling.
        out.writeString(this.region);
    }

    /**
     * Raw Parcelable.Creator implementation. Android uses it both to rebuild single objects and to
     * allocate arrays when a list of stations is unparceled.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so each read follows writeToParcel's order.
            return new StationEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            // The returned array is typed as StationEntity[], so a cast to that array type
            // succeeds. Its slots start as null, and Android fills them during unparceling.
            return new StationEntity[size];
        }
    }
}
