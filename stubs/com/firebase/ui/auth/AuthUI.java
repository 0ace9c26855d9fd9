// Stand-in for FirebaseUI-Auth's com.firebase.ui.auth.AuthUI (FirebaseUI-Auth cannot run here without
// firebase-auth, which is not served): builds the Intent of the sign-in screen (KickoffActivity), which
// offers the one provider the stand-in has, email and password. The application context comes from
// setApplicationContext, called at start by data.client.AuthUiInitProvider (a manifest provider).
package com.firebase.ui.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    @SuppressLint("StaticFieldLeak")
    private static Context applicationContext;
    private static AuthUI instance;

    private AuthUI() {
    }

    public static void setApplicationContext(@NonNull Context context) {
        applicationContext = context.getApplicationContext();
    }

    @NonNull
    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    @NonNull
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in provider the screen offers. */
    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public String getProviderId() {
            return providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && ((IdpConfig) o).providerId.equals(providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        /** The email and password provider. */
        public static final class EmailBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();

        private SignInIntentBuilder() {
        }

        @NonNull
        public SignInIntentBuilder setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) {
                if (providers.contains(config)) {
                    throw new IllegalArgumentException("Each provider can only be set once. " + config.getProviderId() + " was set twice.");
                }
                providers.add(config);
            }
            return this;
        }

        /** There is no credential store (Smart Lock) here, so either value leaves the screen the same. */
        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        @NonNull
        public Intent build() {
            if (applicationContext == null) {
                throw new IllegalStateException("AuthUI has no application context: declare com.firebase.ui.auth.data.client.AuthUiInitProvider in the manifest");
            }
            return new Intent(applicationContext, KickoffActivity.class);
        }
    }
}
