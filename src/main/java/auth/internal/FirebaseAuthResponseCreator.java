package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import authmodel.AccountSettings;
import authmodel.PhoneMfaInfo;
import authmodel.TotpMfaInfo;
import safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class FirebaseAuthResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.readHeader(parcel);
        ArrayList providers = null;
        IdpCredential userInfo = null;
        String token = null;
        AccountSettings multiFactorInfo = null;
        DefaultFirebaseUser user = null;
        ArrayList errors = null;

        while(parcel.dataPosition() < position) {
            int code;
            switch((char)(code = parcel.readInt())) {
            case '\u0001':
                providers = SafeParcelReader.readTypedList(parcel, code, PhoneMfaInfo.CREATOR);
                break;
            case '\u0002':
                userInfo = (IdpCredential)SafeParcelReader.readParcelable(parcel, code, IdpCredential.CREATOR);
                break;
            case '\u0003':
                token = SafeParcelReader.readString(code, parcel);
                break;
            case '\u0004':
                multiFactorInfo = (AccountSettings)SafeParcelReader.readParcelable(parcel, code, AccountSettings.CREATOR);
                break;
            case '\u0005':
                user = (DefaultFirebaseUser)SafeParcelReader.readParcelable(parcel, code, DefaultFirebaseUser.CREATOR);
                break;
            case '\u0006':
                errors = SafeParcelReader.readTypedList(parcel, code, TotpMfaInfo.CREATOR);
                break;
            default:
                SafeParcelReader.skipField(code, parcel);
            }
        }

        SafeParcelReader.finishHeader(position, parcel);
        return new FirebaseAuthResponse(providers, userInfo, token, multiFactorInfo, user, errors);
    }

    @Override
    public final Object[] newArray(int __) {
        return new FirebaseAuthResponse[__];
    }
}
