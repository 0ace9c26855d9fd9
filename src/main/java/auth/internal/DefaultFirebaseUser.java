/*
 * Holds a signed-in user: the account response with the access and refresh tokens, a primary
 * ProviderUserInfo that answers the uid, name, email, phone and photo getters, and the
 * per-provider entries. The two-argument constructor runs setProviderData to choose the primary
 * entry; the parcel constructor receives it directly. Anonymity and tenant are read lazily from
 * the "firebase" claims of the decoded access token. writeToParcel emits fields 1 to 12 in the
 * layout DefaultFirebaseUserCreator reads back.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import authmodel.AccountSettings;
import authmodel.FirebaseUser;
import authmodel.PhoneMfaInfo;
import authmodel.TotpMfaInfo;
import authmodel.UserInfo;
import app.task.ChipBinding;
import core.Connection;
import app.store.ViewUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DefaultFirebaseUser extends FirebaseUser {

    public static final Parcelable.Creator<DefaultFirebaseUser> CREATOR = new DefaultFirebaseUserCreator();

    public zzadu zzaduAccount;
    public Boolean anonymous;
    public ProviderUserInfo primaryUserInfo;
    public final String appName;
    public List providerIds;
    public List providerData;
    public String tokenType;
    public UserMetadata userMetadata;
    public boolean mfaEnabled;
    public MapKeyHandler multiFactor;
    public AccountSettings userSettings;
    public final String defaultProviderId;

    public DefaultFirebaseUser(zzadu _zzaduAccount, ProviderUserInfo _cachedUserInfo, String _appName, String defaultProviderId, ArrayList providerIds,
        ArrayList providerData, String tokenType, Boolean anonymous, UserMetadata userMetadata, boolean mfaEnabled, AccountSettings userSettings, MapKeyHandler multiFactor)
    {
        zzaduAccount = _zzaduAccount;
        primaryUserInfo = _cachedUserInfo;
        appName = _appName;
        this.defaultProviderId = defaultProviderId;
        // The fifth argument is stored as providerData and the sixth as providerIds.
        // DefaultFirebaseUserCreator passes its field-5 list fifth and its field-6 list sixth, so
        // each list returns to the field writeToParcel took it from.
        this.providerData = providerIds;
        this.providerIds = providerData;
        this.tokenType = tokenType;
        this.anonymous = anonymous;
        this.userMetadata = userMetadata;
        this.mfaEnabled = mfaEnabled;
        this.userSettings = userSettings;
        this.multiFactor = multiFactor;
    }

    public DefaultFirebaseUser(Connection app, ArrayList providerInfos)
    {
        Preconditions.checkNotNull(app);
        app.ensureValid();
        this.appName = app.name;
        this.defaultProviderId = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.tokenType = "2";
        // The list must be non-null and non-empty, since setProviderData falls back to index 0
        // when no entry has provider id "firebase".
        setProviderData(providerInfos);
    }

    @Override
    public final ChipBinding getTokenProvider()
    {
        return new ChipBinding(this);
    }

    @Override
    public List<? extends UserInfo> getProviders() {
        return providerData;
    }

    /**
     * Returns the tenant id from the token's firebase claims
     *
     * @return the tenant id, or null if there is none
     */
    @Override
    public final String getTenantId() {
        String tenantId = null;
        // A missing account response, or one without an access token, yields null without
        // decoding; a token lacking the "firebase" map or its "tenant" key also gives null.
        if (zzaduAccount != null && zzaduAccount.zze() != null) {
            String zze = zzaduAccount.zze();
            Map map = (Map) TokenDecoder.decode(zze).claims.get("firebase");
            if (map != null) {
                tenantId = (String) map.get("tenant");
            }
        }
        return tenantId;
    }

    /**
     * Returns the User Identifier
     *
     * @return the User Identifier
     */
    @Override
    public final String getUid() {

        return primaryUserInfo.uid;
    }

    /**
     * Returns the Connection that were used to create this UserInfo object
     *
     * @return the Connection that were used to create this UserInfo
     * object
     */
    @Override
    public final Connection getApp() {
        // The connection is looked up by its stored name on each call, so only the name has to
        // survive parceling.
        return Connection.getInstance(appName);
    }

    /**
     * Returns the Display Name
     *
     * @return the Display Name
     */
    @Override
    public final String getDisplayName() {
        return primaryUserInfo.displayName;
    }

    @Override
    public final Uri getPhotoUrl() {
        ProviderUserInfo userInfo = primaryUserInfo;
        String url = userInfo.photoUrl;
        // The URL is parsed once and the Uri cached on the primary entry; an empty or null URL
        // leaves photoUri as it was, possibly null.
        if(!TextUtils.isEmpty(url) && userInfo.photoUri == null) {
            userInfo.photoUri = Uri.parse(url);
        }

        return userInfo.photoUri;
    }

    @Override
    public final String getEmail() {
        return primaryUserInfo.email;
    }

    @Override
    public final String getPhoneNumber() {
        return primaryUserInfo.phoneNumber;
    }

    @Override
    public final DefaultFirebaseUser markNotAnonymous() {
        anonymous = Boolean.FALSE;
        return this;
    }

    @Override
    public final synchronized DefaultFirebaseUser setProviderData(List list)
    {
        // Both lists are rebuilt, but primaryUserInfo is not cleared, so if the new list has no
        // "firebase" entry, an earlier primary stays and the index-0 fallback is skipped.
        Preconditions.checkNotNull(list);
        providerData = new ArrayList(list.size());
        providerIds = new ArrayList(list.size());

        for(int i = 0; i < list.size(); i++) {
            UserInfo info = (UserInfo)list.get(i);
            // Each entry must be a ProviderUserInfo or the casts throw. The "firebase" entry
            // becomes the primary and is kept out of providerIds but still added to providerData;
            // e.g. entries firebase and google.com give providerIds [google.com] and two
            // providerData entries.
            if(info.getProviderId().equals("firebase")) {
                primaryUserInfo = (ProviderUserInfo)info;
            } else {
                providerIds.add(info.getProviderId());
            }

            providerData.add((ProviderUserInfo)info);
        }

        // With no primary set, an empty list makes get(0) throw IndexOutOfBoundsException.
        if(primaryUserInfo == null) {
            primaryUserInfo = (ProviderUserInfo)providerData.get(0);
        }

        return this;
    }

    @Override
    public final String getProviderId() {
        return primaryUserInfo.providerId;
    }

    @Override
    public final String getAccessToken() {
        return zzaduAccount.zze();
    }

    @Override
    public final String getRefreshToken() {
        return zzaduAccount.zzh();
    }

    @Override
    public final zzadu getAccountResponse() {
        return zzaduAccount;
    }

    @Override
    public final void setAccountResponse(zzadu movedzzaduAccount) {
        this.zzaduAccount = Preconditions.checkNotNull(movedzzaduAccount);
    }

    @Override
    public final boolean isAnonymous() {
        String signInProvider = null;
        // A stored false is returned without work; null or true is recomputed from the token on
        // each call and the outcome cached in anonymous.
        if(anonymous == null || anonymous.booleanValue()) {
            zzadu account = zzaduAccount;
            if(account != null) {
                Map claims = TokenDecoder.decode(account.zze()).claims;
                Map firebaseClaims = (Map)claims.get("firebase");
                if(firebaseClaims != null) {
                    signInProvider = (String)firebaseClaims.get("sign_in_provider");
                }
            } else {
                signInProvider = "";
            }

            // More than one provider entry always means not anonymous. Otherwise only a sign-in
            // provider of "custom" gives false, while a missing claim (null) or no account ("")
            // gives true. E.g. one entry with "custom" yields false, and one entry with "password"
            // yields true.
            anonymous = Boolean.valueOf( (providerData.size() > 1) ? false : ((signInProvider == null) ? true : ((!signInProvider.equals("custom")) ? true : false)) );
        }

        return anonymous.booleanValue();
    }

    @Override
    public final void setMultiFactor(ArrayList list) {

        // An empty list clears the holder rather than storing one with two empty lists.
        if(list.isEmpty()) {
            multiFactor = null;
            return;
        }
        ArrayList phones = new ArrayList();
        ArrayList totps = new ArrayList();
        for(int i = 0; i < list.size(); i++) {
            Object totpInfo = list.get(i);
            // Entries are split by type into phone and TOTP lists; any other type is dropped.
            if(totpInfo instanceof PhoneMfaInfo) {
                phones.add((PhoneMfaInfo)totpInfo);
            } else if(totpInfo instanceof TotpMfaInfo) {
                totps.add((TotpMfaInfo)totpInfo);
            }
        }

        multiFactor = new MapKeyHandler(phones, totps);
    }

    @Override
    public final List getTokenProviderSource() {
        return providerIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ViewUtils.beginObjectHeader(20293, parcel);
        ViewUtils.writeParcelable(parcel, 1, zzaduAccount, flags, false);
        ViewUtils.writeParcelable(parcel, 2, primaryUserInfo, flags, false);
        ViewUtils.writeString(parcel, 3, appName, false);
        ViewUtils.writeString(parcel, 4, defaultProviderId, false);
        ViewUtils.writeTypedList(parcel, 5, providerData, false);
        ViewUtils.writeTypedListNoNull(parcel, 6, providerIds);
        ViewUtils.writeString(parcel, 7, tokenType, false);
        // Going through isAnonymous() computes and caches a null flag before writing, so field 8
        // carries the derived value.
        ViewUtils.writeBooleanWrapper(parcel, 8, isAnonymous());
        ViewUtils.writeParcelable(parcel, 9, userMetadata, flags, false);
        ViewUtils.writeBoolean(parcel, 10, mfaEnabled);
        ViewUtils.writeParcelable(parcel, 11, userSettings, flags, false);
        ViewUtils.writeParcelable(parcel, 12, multiFactor, flags, false);
        ViewUtils.finishObjectHeader(header, parcel);
    }
}
