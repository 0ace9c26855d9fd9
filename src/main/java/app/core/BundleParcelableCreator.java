/*
 * Rebuilds a BundleParcelable from a parcel by reading fields up to the header's end position,
 * keeping field 2 as the bundle and skipping every other field.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class BundleParcelableCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeaderEnd(parcel);
		Bundle bundle = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// Casting to char keeps the low 16 bits of the field header, which hold the field
			// number; if no field 2 is present, the bundle stays null.
			if ((char) header != 2) {
				ParcelReader.skipField(header, parcel);
			} else {
				bundle = ParcelReader.readBundle(header, parcel);
			}
		}
		ParcelReader.ensureAtEnd(end, parcel);
		return new BundleParcelable(bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundleParcelable[size];
	}
}
