package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class UserMetadataCreator implements Parcelable.Creator
{
    /**
     * Read a UserMetadata object from a Parcel
     */
    @Override
    public final Object createFromParcel(Parcel in)
    {
        int position = SafeParcelReader.readHeader(in);
        long _creationTimestamp = 0L;
        long __lastSignInTimestamp = 0L;

        while(in.dataPosition() < position) {
            int code;
            switch((char)(code = in.readInt())) {
            case '\u0001':
                _creationTimestamp = SafeParcelReader.readLong(code, in);
                break;
            case '\u0002':
                __lastSignInTimestamp = SafeParcelReader.readLong(code, in);
                break;
            default:
                SafeParcelReader.skipField(code, in);
            }
        }

        SafeParcelReader.finishHeader(position, in);
        return new UserMetadata(_creationTimestamp, __lastSignInTimestamp);
    }

    /**
     * Read a UserMetadata array from a Parcel
     */
    @Override
    public final Object[] newArray(int __)
    {
        return new UserMetadata[__];
    }
}
