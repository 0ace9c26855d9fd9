// Stand-in for FirebaseUI-Auth's com.firebase.ui.auth.IdpResponse (FirebaseUI-Auth cannot run here
// without firebase-auth, which is not served): the result the sign-in screen (KickoffActivity) hands
// back in its result Intent, the signed-in email or the error.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdpResponse {
    private static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final String providerType;
    private final String email;
    private final FirebaseUiException error;

    IdpResponse(String providerType, String email, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.error = error;
    }

    /** The response in resultIntent, null when the user left the screen without signing in. */
    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        Bundle extra = resultIntent == null ? null : resultIntent.getBundleExtra(EXTRA_IDP_RESPONSE);
        if (extra == null) return null;
        FirebaseUiException error = extra.containsKey("errorCode")
                ? new FirebaseUiException(extra.getInt("errorCode"), extra.getString("errorMessage")) : null;
        return new IdpResponse(extra.getString("providerType"), extra.getString("email"), error);
    }

    /** A result Intent holding this response. */
    @NonNull
    public Intent toIntent() {
        Bundle extra = new Bundle();
        extra.putString("providerType", providerType);
        extra.putString("email", email);
        if (error != null) {
            extra.putInt("errorCode", error.getErrorCode());
            extra.putString("errorMessage", error.getMessage());
        }
        return new Intent().putExtra(EXTRA_IDP_RESPONSE, extra);
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public FirebaseUiException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "IdpResponse{providerType='" + providerType + "', email='" + email + "', error=" + error + "}";
    }
}
