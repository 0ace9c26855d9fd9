/*
 * A parcelable result bundling a provider list, an IdpCredential, a token, account settings, an
 * optional DefaultFirebaseUser and an error list. writeToParcel emits them as fields 1 to 6, which
 * FirebaseAuthResponseCreator reads back into the constructor in the same order.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import authmodel.AccountSettings;
import parcelbase.AbstractSafeParcelable;
import app.store.ViewUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAuthResponse extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<FirebaseAuthResponse> CREATOR = new FirebaseAuthResponseCreator();

	public final List providers;

	public final IdpCredential userInfo;

	public final String token;

	public final AccountSettings multiFactorInfo;

	public final DefaultFirebaseUser user;

	public final List errors;

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int header = ViewUtils.beginObjectHeader(20293, dest);
		ViewUtils.writeTypedList(dest, 1, this.providers, false);
		ViewUtils.writeParcelable(dest, 2, userInfo, flags, false);
		ViewUtils.writeString(dest, 3, token, false);
		ViewUtils.writeParcelable(dest, 4, multiFactorInfo, flags, false);
		ViewUtils.writeParcelable(dest, 5, user, flags, false);
		ViewUtils.writeTypedList(dest, 6, errors, false);
		ViewUtils.finishObjectHeader(header, dest);
	}

	public FirebaseAuthResponse(ArrayList providers, IdpCredential userInfo, String token, AccountSettings multiFactorInfo, DefaultFirebaseUser user,
	    ArrayList errors)
	{
		// The provider list, the credential and the error list must be non-null. multiFactorInfo
		// and user may be null, so readers must check those two before use.
		this.providers = Preconditions.checkNotNull(providers);
		this.userInfo = Preconditions.checkNotNull(userInfo);
		Preconditions.g(token);
		this.token = token;
		this.multiFactorInfo = multiFactorInfo;
		this.user = user;
		this.errors = Preconditions.checkNotNull(errors);
	}
}
