/*
 * Holds an immutable status, station and extra, and writes them as fields 1, 2 and 3 inside a
 * frame opened by ViewUtils.beginObject and closed by finishObject. ResultCreator reads the same
 * ids back.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.store.ViewUtils;

import com.google.android.gms.common.internal.m0_2;

import common.StationInfo;

import safeparcel.ParcelableBase;

public final class ResultParcel extends ParcelableBase {
    /**
     * The platform looks up this CREATOR to unparcel the type, and it delegates to ResultCreator.
     */
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultCreator();
    public final int status;
    public final StationInfo station;
    public final m0_2 extra;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ViewUtils.beginObject(20293, parcel);
        ViewUtils.writeInt(parcel, 1, this.status);
        ViewUtils.writeParcelable(parcel, 2, this.station, flags, false);
        ViewUtils.writeParcelable(parcel, 3, this.extra, flags, false);
        // finishObject receives the start position returned by beginObject, so the three field
        // writes must stay between the two calls.
        ViewUtils.finishObject(start, parcel);
    }

    public ResultParcel(int status, StationInfo station, m0_2 extra) {
        this.status = status;
        this.station = station;
        this.extra = extra;
    }
}
