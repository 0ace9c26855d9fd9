/*
 * An immutable pair of creation and last sign-in timestamps, written as long fields 1 and 2 that
 * UserMetadataCreator reads back. A field absent from the parcel comes back as 0.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelable;
import app.store.ViewUtils;

public final class UserMetadata implements SafeParcelable
{
    public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();

    public final long creationTimestamp;
    public final long lastSignInTimestamp;

    /**
     * Write this UserMetadata to a parcel
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = ViewUtils.beginObjectHeader(20293, parcel);
        ViewUtils.writeLong(parcel, 1, creationTimestamp);
        ViewUtils.writeLong(parcel, 2, lastSignInTimestamp);
        ViewUtils.finishObjectHeader(header, parcel);
    }

    /**
     * Returns 0
     * @return 0
     */
    @Override
    public final int describeContents()
    {
        // Only two longs are written, with no file descriptors or other special objects, so the
        // content flags are 0.
        return 0;
    }

    public UserMetadata(long _creationTimestamp, long _lastSignInTimestamp)
    {
        creationTimestamp = _creationTimestamp;
        lastSignInTimestamp = _lastSignInTimestamp;
    }
}
