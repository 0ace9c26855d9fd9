package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import authmodel.AccountSettings;
import safeparcel.SafeParcelReader;

import com.google.android.gms.internal.firebase_auth_api.zzadu;

import java.util.ArrayList;

public final class DefaultFirebaseUserCreator implements Parcelable.Creator
{
    /**
     * Read a DefaultFirebaseUser object from a Parcel
     */
    @Override
    public final Object createFromParcel(Parcel in)
    {
        int position = SafeParcelReader.readHeader(in);
        ProviderUserInfo _cachedUserInfo = null;
        String _appName = null;
        String defaultProviderId = null;
        ArrayList providerData = null;
        ArrayList providerIds = null;
        String tokenType = null;
        Boolean anonymous = null;
        UserMetadata userMetadata = null;
        AccountSettings userSettings = null;
        MapKeyHandler multiFactor = null;
        boolean mfaEnabled = false;
        zzadu _zzaduAccount = null;

        while(in.dataPosition() < position) {
            int code;
            switch((char)(code = in.readInt())) {
            case '\u0001':
                _zzaduAccount = (zzadu) SafeParcelReader.readParcelable(in, code, zzadu.CREATOR);
                break;
            case '\u0002':
                _cachedUserInfo = (ProviderUserInfo)SafeParcelReader.readParcelable(in, code, ProviderUserInfo.CREATOR);
                break;
            case '\u0003':
                _appName = SafeParcelReader.readString(code, in);
                break;
            case '\u0004':
                defaultProviderId = SafeParcelReader.readString(code, in);
                break;
            case '\u0005':
                providerData = SafeParcelReader.readTypedList(in, code, ProviderUserInfo.CREATOR);
                break;
            case '\u0006':
                providerIds = SafeParcelReader.readStringList(code, in);
                break;
            case '\u0007':
                tokenType = SafeParcelReader.readString(code, in);
                break;
            case '\b':
                anonymous = SafeParcelReader.readBooleanObject(code, in);
                break;
            case '\t':
                userMetadata = (UserMetadata)SafeParcelReader.readParcelable(in, code, UserMetadata.CREATOR);
                break;
            case '\n':
                mfaEnabled = SafeParcelReader.readBoolean(code, in);
                break;
            case '\u000B':
                userSettings = (AccountSettings)SafeParcelReader.readParcelable(in, code, AccountSettings.CREATOR);
                break;
            case '\f':
                multiFactor = (MapKeyHandler)SafeParcelReader.readParcelable(in, code, MapKeyHandler.CREATOR);
                break;
            default:
                SafeParcelReader.skipField(code, in);
            }
        }

        SafeParcelReader.finishHeader(position, in);
        return new DefaultFirebaseUser(_zzaduAccount, _cachedUserInfo, _appName, defaultProviderId, providerData, providerIds, tokenType, anonymous, userMetadata, mfaEnabled, userSettings, multiFactor);
    }

    /**
     * Read a DefaultFirebaseUser array from a Parcel
     */
    @Override
    public final Object[] newArray(int __)
    {
        return new DefaultFirebaseUser[__];
    }
}
