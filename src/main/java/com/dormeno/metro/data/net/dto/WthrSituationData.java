/*
 * Carries four string fields that Gson fills by key and that Android can pass between components
 * as a Parcelable. writeToParcel writes stnId, tmFc, wfSv1 and wr in that order. Creator reads
 * them back in the same order and passes them to the four-argument constructor.
 */
package com.dormeno.metro.data.net.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class WthrSituationData implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WthrSituationData> CREATOR = new WthrSituationData.Creator();

    @SerializedName("stnId")
    private String stnId;

    @SerializedName("tmFc")
    private String tmFc;

    @SerializedName("wfSv1")
    private String wfSv1;

    @SerializedName("wr")
    private String wr;

    /**
     * All four fields start null. Parcel.writeString accepts null and readString returns it, so
     * such an instance still round-trips.
     */
    public WthrSituationData() {
        this(null, null, null, null);
    }

    public WthrSituationData(String stnId, String tmFc, String wfSv1, String wr) {
        this.stnId = stnId;
        this.tmFc = tmFc;
        this.wfSv1 = wfSv1;
        this.wr = wr;
    }

    public final String getWfSv1() {
        return wfSv1;
    }

    /**
     * 0 means the parcel contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.stnId);
        parcel.writeString(this.tmFc);
        parcel.writeString(this.wfSv1);
        parcel.writeString(this.wr);
    }

    public static final class Creator implements Parcelable.Creator<WthrSituationData> {
        // Fields are read back in the order writeToParcel wrote them.
        public WthrSituationData createFromParcel(Parcel parcel) {
            return new WthrSituationData(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        public WthrSituationData[] newArray(int size) {
            return new WthrSituationData[size];
        }
    }
}
