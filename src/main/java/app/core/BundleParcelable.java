/*
 * Parcelable wrapper around one Bundle: writeToParcel writes it as field 2 inside an object
 * header, and BundleParcelableCreator reads it back by that same field number.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.store.ViewUtils;
import parcel.ParcelableBase;

public final class BundleParcelable extends ParcelableBase {
	public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleParcelableCreator();
	public final Bundle bundle;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = ViewUtils.beginObject(20293, parcel);
		ViewUtils.writeBundle(parcel, 2, bundle, false);
		ViewUtils.finishObject(headerStart, parcel);
	}

	public BundleParcelable(Bundle bundle) {
		this.bundle = bundle;
	}
}
