/*
 * Holds one parsed record of a realtime position list: Gson creates the instance and fills each
 * field from its @SerializedName key. Most fields are only read after parsing. The coordinates,
 * the original station code and name, and statnTnm can be changed through setters, and
 * resetTrainSttus overwrites trainSttus. equals, hashCode and toString all cover the same 24
 * fields in one fixed order, so two instances with matching values compare equal and hash alike.
 */
package com.dormeno.metro.data.net.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RealtimeSubwayPositionData {

    /**
     * beginRow, endRow, curPage, pageRow, totalCount, rowNum and selectedCount are held as
     * strings, and nothing in this class parses them into numbers.
     */
    @SerializedName("beginRow")
    private String beginRow;

    /**
     * The coordinates are boxed Integers, so a missing value stays null instead of becoming 0.
     */
    @SerializedName("coordX")
    private Integer coordX;

    @SerializedName("coordY")
    private Integer coordY;

    @SerializedName("curPage")
    private String curPage;

    @SerializedName("directAt")
    private String directAt;

    @SerializedName("endRow")
    private String endRow;

    @SerializedName("lastRecptnDt")
    private String lastRecptnDt;

    @SerializedName("lstcarAt")
    private String lstcarAt;

    /**
     * This field has a setter, so it can be filled in or overwritten after parsing, unlike most of
     * the other fields.
     */
    @SerializedName("originalStationCode")
    private String originalStationCode;

    @SerializedName("originalStationName")
    private String originalStationName;

    @SerializedName("pageRow")
    private String pageRow;

    @SerializedName("recptnDt")
    private String recptnDt;

    @SerializedName("rowNum")
    private String rowNum;

    @SerializedName("selectedCount")
    private String selectedCount;

    @SerializedName("statnId")
    private String statnId;

    @SerializedName("statnNm")
    private String statnNm;

    /**
     * This field has a setter, so its parsed value can be replaced later.
     */
    @SerializedName("statnTid")
    private String statnTid;

    @SerializedName("statnTnm")
    private String statnTnm;

    @SerializedName("subwayId")
    private String subwayId;

    @SerializedName("subwayNm")
    private String subwayNm;

    @SerializedName("totalCount")
    private String totalCount;

    @SerializedName("trainNo")
    private String trainNo;

    /**
     * resetTrainSttus overwrites this field with the literal "0".
     */
    @SerializedName("trainSttus")
    private String trainSttus;

    @SerializedName("updnLine")
    private String updnLine;

    /**
     * Gives Gson a way to create the instance before it assigns fields. Every field starts null
     * until Gson sets it.
     */
    public RealtimeSubwayPositionData() {
    }

    public final Integer getCoordX() {
        return this.coordX;
    }

    public final Integer getCoordY() {
        return this.coordY;
    }

    public final String getDirectAt() {
        return this.directAt;
    }

    public final String getOriginalStationName() {
        return this.originalStationName;
    }

    public final String getOriginalStationCode() {
        return this.originalStationCode;
    }

    public final String getRecptnDt() {
        return this.recptnDt;
    }

    /**
     * Compares all 24 fields in declaration-independent but fixed order and returns false at the
     * first mismatch. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
     * Paging fields such as curPage and totalCount take part too, so two records that match
     * everywhere else but differ in curPage are not equal.
     */
    public boolean equals(Object it) {
        if (this == it) {
            return true;
        } else {
            // instanceof also rejects null. Because the class is final, no subclass can break
            // symmetry.
            if (!(it instanceof RealtimeSubwayPositionData)) {
                return false;
            } else {
                RealtimeSubwayPositionData other = (RealtimeSubwayPositionData)it;
                if (!Intrinsics.areEqual(this.beginRow, other.beginRow)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.endRow, other.endRow)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.curPage, other.curPage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pageRow, other.pageRow)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.totalCount, other.totalCount)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.rowNum, other.rowNum)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.selectedCount, other.selectedCount)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subwayId, other.subwayId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subwayNm, other.subwayNm)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statnId, other.statnId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statnNm, other.statnNm)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.trainNo, other.trainNo)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.lastRecptnDt, other.lastRecptnDt)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.recptnDt, other.recptnDt)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.updnLine, other.updnLine)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statnTid, other.statnTid)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statnTnm, other.statnTnm)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.trainSttus, other.trainSttus)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.directAt, other.directAt)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.lstcarAt, other.lstcarAt)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.originalStationName, other.originalStationName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.originalStationCode, other.originalStationCode)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.coordX, other.coordX)) {
                    return false;
                } else {
                    // coordY is the last field checked, so its comparison result is returned
                    // directly.
                    return Intrinsics.areEqual(this.coordY, other.coordY);
                }
            }
        }
    }

    public final String getRowNum() {
        return this.rowNum;
    }

    public final String getStatnNm() {
        return this.statnNm;
    }

    public final String getStatnTnm() {
        return this.statnTnm;
    }

    /**
     * Builds the usual base-31 polynomial over the same fields in the same order as equals, with a
     * null field contributing 0, so equal objects always hash alike. Example: with only coordX = 2
     * set, result reaches (0 + 2) * 31 = 62 and coordYHash stays 0, giving 62. With only coordY =
     * 2 set, the hash is 2, so field position matters.
     */
    public int hashCode() {
        String value = this.beginRow;
        // coordYHash stays 0 when coordY is null.
        int coordYHash = 0;
        // Each step adds one field's hash and then multiplies by 31, and every following line
        // repeats this add-then-multiply pattern.
        int beginRowHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.endRow;
        int endRowHash = (beginRowHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.curPage;
        int curPageHash = (endRowHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pageRow;
        int result = (curPageHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.totalCount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.rowNum;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.selectedCount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.subwayId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.subwayNm;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.statnId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.statnNm;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.trainNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastRecptnDt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.recptnDt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.updnLine;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.statnTid;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.statnTnm;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.trainSttus;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.directAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lstcarAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.originalStationName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.originalStationCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Integer coord = this.coordX;
        result = (result + (coord != null ? coord.hashCode() : 0)) * 31;
        coord = this.coordY;
        if (coord != null) {
            coordYHash = coord.hashCode();
        }
        // The last field is added without a trailing multiply. Any int overflow along the way
        // wraps silently.
        return result + coordYHash;
    }

    public final String getSubwayId() {
        return this.subwayId;
    }

    public final String getTrainNo() {
        return this.trainNo;
    }

    public final String getTrainSttus() {
        return this.trainSttus;
    }

    public final String getUpdnLine() {
        return this.updnLine;
    }

    /**
     * Any setter changes what equals and hashCode see, so an instance must not be mutated while it
     * is held as a key or element in a hash-based collection.
     */
    public final void setCoordX(Integer coordX) {
        this.coordX = coordX;
    }

    public final void setCoordY(Integer coordY) {
        this.coordY = coordY;
    }

    public final void setOriginalStationCode(String originalStationCode) {
        this.originalStationCode = originalStationCode;
    }

    public final void setOriginalStationName(String originalStationName) {
        this.originalStationName = originalStationName;
    }

    public final void setStatnTnm(String statnTnm) {
        this.statnTnm = statnTnm;
    }

    /**
     * Sets trainSttus to the literal "0" whatever its earlier value was, including null.
     */
    public final void resetTrainSttus() {
        this.trainSttus = "0";
    }

    /**
     * Lists every field in the same order as equals, and null fields print as "null".
     */
    public String toString() {
        return "RealtimeSubwayPositionData(beginRow=" + this.beginRow + ", endRow=" + this.endRow + ", curPage=" + this.curPage + ", pageRow=" + this.pageRow + ", totalCount=" + this.totalCount + ", rowNum=" + this.rowNum + ", selectedCount=" + this.selectedCount + ", subwayId=" + this.subwayId + ", subwayNm=" + this.subwayNm + ", statnId=" + this.statnId + ", statnNm=" + this.statnNm + ", trainNo=" + this.trainNo + ", lastRecptnDt=" + this.lastRecptnDt + ", recptnDt=" + this.recptnDt + ", updnLine=" + this.updnLine + ", statnTid=" + this.statnTid + ", statnTnm=" + this.statnTnm + ", trainSttus=" + this.trainSttus + ", directAt=" + this.directAt + ", lstcarAt=" + this.lstcarAt + ", originalStationName=" + this.originalStationName + ", originalStationCode=" + this.originalStationCode + ", coordX=" + this.coordX + ", coordY=" + this.coordY + ")";
    }
}
