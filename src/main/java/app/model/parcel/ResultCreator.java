/*
 * Rebuilds a ResultParcel from a Parcel by reading tagged fields until the end position returned
 * by ParcelReader.readHeader. Field ids 1, 2 and 3 become status, station and extra, matching the
 * ids that ResultParcel.writeToParcel writes.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.m0_2;

import common.StationInfo;

import safeparcel.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int status = 0;
        StationInfo station = null;
        m0_2 extra = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, so 0x00080003 gives id 3.
            // Unknown ids are skipped, and absent fields stay 0 or null.
            char c = (char) readInt;
            if (c == 1) {
                status = ParcelReader.readInt(readInt, parcel);
            } else if (c != 2) {
                if (c != 3) {
                    ParcelReader.skipField(readInt, parcel);
                } else {
                    extra = ParcelReader.readParcelable(parcel, readInt, m0_2.CREATOR);
                }
            } else {
                station = ParcelReader.readParcelable(parcel, readInt, StationInfo.CREATOR);
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new ResultParcel(status, station, extra);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
