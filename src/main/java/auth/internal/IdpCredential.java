/*
 * A mutable parcelable holding a provider id, a display name, email and phone lists, and a
 * DefaultFirebaseUser, written in that order as fields 1 to 5.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractSafeParcelable;
import app.store.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class IdpCredential extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<IdpCredential> CREATOR = new IdpCredentialCreator();

	public String providerId;

	public String displayName;

	public List emails;

	public List phones;

	public DefaultFirebaseUser user;

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int header = ViewUtils.beginObjectHeader(20293, dest);
		ViewUtils.writeString(dest, 1, providerId, false);
		ViewUtils.writeString(dest, 2, displayName, false);
		ViewUtils.writeTypedList(dest, 3, emails, false);
		ViewUtils.writeTypedList(dest, 4, phones, false);
		ViewUtils.writeParcelable(dest, 5, user, flags, false);
		ViewUtils.finishObjectHeader(header, dest);
	}

	/**
	 * Leaves every field null until it is assigned through the public fields.
	 */
	public IdpCredential() {
	}

	public IdpCredential(String providerId, String displayName, ArrayList emails, ArrayList phones, DefaultFirebaseUser user)
	{
		this.providerId = providerId;
		this.displayName = displayName;
		this.emails = emails;
		this.phones = phones;
		this.user = user;
	}
}
