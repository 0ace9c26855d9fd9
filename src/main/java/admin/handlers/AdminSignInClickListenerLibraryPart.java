/*
 * Builds the intent that opens the email-and-password sign-in flow. It takes the sign-in UI for
 * the default app handle, checks that "password" is a known provider, and copies a one-entry
 * provider list into a list that rejects repeats. It then wraps the app handle's name, that list
 * and the default material theme into AuthFlowParams, which AuthActivityBase.createIntent turns
 * into an intent for KickoffActivity. A failed check throws instead of returning an intent.
 */
package admin.handlers;

// The library part of AdminSignInClickListener mode 0, moved here unchanged: FirebaseUI-Auth's
// sign-in intent builder (AuthUI.SignInIntentBuilder.build with an email IdpConfig) as R8 inlined
// it into the click. It needs FirebaseUI internals (the private IdpConfig(String, Bundle), the
// private FirebaseApp.checkNotDeleted, the protected HelperActivityBase.createBaseIntent) and
// firebase-auth, which is not served, so it stays out of the build (build/excluded.txt); the app
// part builds the same intent through AuthUI's public builder.

import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;
import com.dormeno.metro.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import core.AppHandle;
import core.Lists;
import flow.AuthFlowParams;
import helpers.AuthActivityBase;
import signin.SignInUi;

final class AdminSignInClickListenerLibraryPart {
    static Intent signInIntent() {
                    Set<String> supportedProviders = SignInUi.SUPPORTED_PROVIDERS;
                    SignInUi signInUi = SignInUi.getInstance(AppHandle.getDefault());
                    ArrayList providerList = new ArrayList();
                    Bundle bundle = new Bundle();
                    // "password" must be in SUPPORTED_PROVIDERS or EXTRA_PROVIDERS; if it is in
                    // neither, an IllegalArgumentException names the provider.
                    if (!SignInUi.SUPPORTED_PROVIDERS.contains("password") && !SignInUi.EXTRA_PROVIDERS.contains("password")) {
                        throw new IllegalArgumentException("Unknown provider: password");
                    }
                    List providers = Lists.listOf(new SignInUi.ProviderConfig("password", bundle));
                    // A list whose only entry is "anonymous" is refused. Here the single entry is
                    // "password", so this check passes.
                    if (providers.size() == 1 && ((SignInUi.ProviderConfig) providers.get(0)).providerId.equals("anonymous")) {
                        throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                    }
                    // providerList is rebuilt from empty. A config already in it throws, e.g.
                    // "Each provider can only be set once. password was set twice."; with one
                    // config the loop adds it once.
                    providerList.clear();
                    Iterator it = providers.iterator();
                    while (it.hasNext()) {
                        SignInUi.ProviderConfig config = (SignInUi.ProviderConfig) it.next();
                        if (providerList.contains(config)) {
                            StringBuilder sb = new StringBuilder("Each provider can only be set once. ");
                            sb.append(config.providerId);
                            sb.append(" was set twice.");
                            throw new IllegalArgumentException(sb.toString());
                        }
                        providerList.add(config);
                    }
                    // Falls back to a default password config when the list ends up empty; with
                    // the single config added above, this branch is not taken.
                    if (providerList.isEmpty()) {
                        Bundle bundle2 = new Bundle();
                        if (!SignInUi.SUPPORTED_PROVIDERS.contains("password") && !SignInUi.EXTRA_PROVIDERS.contains("password")) {
                            throw new IllegalArgumentException("Unknown provider: password");
                        }
                        providerList.add(new SignInUi.ProviderConfig("password", bundle2));
                    }
                    AppHandle app = signInUi.app;
                    app.checkNotDeleted();
                    app.checkNotDeleted();
                    String appName = app.name;
                    // Only the app name, the provider list and the default material theme are set;
                    // the other options stay at -1, null or false.
                    AuthFlowParams authFlowParams = new AuthFlowParams(appName, providerList, null, R.style.FirebaseUI_DefaultMaterialTheme, -1, null, null, false, false, false, false, false, null, null, null);
                    Intent intent = AuthActivityBase.createIntent(app.context, KickoffActivity.class, authFlowParams);
        return intent;
    }
}
