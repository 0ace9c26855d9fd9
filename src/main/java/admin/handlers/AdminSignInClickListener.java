package admin.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.dormeno.metro.R;
import com.dormeno.metro.ui.admin.AdminActivity;
import com.dormeno.metro.ui.admin.AdminLinkMenuActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import account.SignedInUser;
import core.AppHandle;
import core.Lists;
import flow.AuthFlowParams;
import helpers.AuthActivityBase;
import signin.SignInUi;

/**
 * Click handler shared by two AdminActivity controls. Mode 0 runs the sign-in branch; any other
 * value opens AdminLinkMenuActivity.
 */
public final class AdminSignInClickListener implements View.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(View view) {
        String identifier;
        int i = this.mode;
        AdminActivity adminActivity = this.activity;
        switch (i) {
            case 0:
                // The sign-in UI is launched only while f is null. Otherwise the click just
                // refreshes the user label.
                if (FirebaseAuth.getInstance().f == null) {
                    Set<String> supportedProviders = SignInUi.SUPPORTED_PROVIDERS;
                    SignInUi signInUi = SignInUi.getInstance(AppHandle.getDefault());
                    ArrayList providerList = new ArrayList();
                    Bundle bundle = new Bundle();
                    // The provider id must be in SUPPORTED_PROVIDERS or EXTRA_PROVIDERS. If not,
                    // this throws before any UI starts.
                    if (!SignInUi.SUPPORTED_PROVIDERS.contains("password") && !SignInUi.EXTRA_PROVIDERS.contains("password")) {
                        throw new IllegalArgumentException("Unknown provider: password");
                    }
                    List providers = Lists.listOf(new SignInUi.ProviderConfig("password", bundle));
                    // A list holding only the anonymous provider is rejected, because that case
                    // needs no sign-in UI.
                    if (providers.size() == 1 && ((SignInUi.ProviderConfig) providers.get(0)).providerId.equals("anonymous")) {
                        throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                    }
                    providerList.clear();
                    Iterator it = providers.iterator();
                    while (it.hasNext()) {
                        SignInUi.ProviderConfig config = (SignInUi.ProviderConfig) it.next();
                        // Duplicates are found through ProviderConfig equality. A repeated
                        // provider throws instead of being dropped silently.
                        if (providerList.contains(config)) {
                            StringBuilder sb = new StringBuilder("Each provider can only be set once. ");
                            sb.append(config.providerId);
                            sb.append(" was set twice.");
                            throw new IllegalArgumentException(sb.toString());
                        }
                        providerList.add(config);
                    }
                    // If the list ends up empty, password is added, so the flow always gets at
                    // least one provider.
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
                    AuthFlowParams authFlowParams = new AuthFlowParams(appName, providerList, null, R.style.FirebaseUI_DefaultMaterialTheme, -1, null, null, false, false, false, false, false, null, null, null);
                    Intent intent = AuthActivityBase.createIntent(app.context, KickoffActivity.class, authFlowParams);
                    // The sign-in outcome comes back through the activity's resultLauncher, not
                    // through this listener.
                    adminActivity.resultLauncher.launch(intent);
                    return;
                }
                TextView textView = adminActivity.getBinding().userLabel;
                SignedInUser currentUser = FirebaseAuth.getInstance().f;
                // Shows an empty label when there is no user or no identifier, so "null" is never
                // displayed.
                textView.setText((currentUser == null || (identifier = currentUser.getIdentifier()) == null) ? "" : identifier);
                return;
            default:
                Context applicationContext = adminActivity.getApplicationContext();
                adminActivity.startActivity(new Intent(applicationContext, AdminLinkMenuActivity.class));
                return;
        }
    }

    public AdminSignInClickListener(AdminActivity adminActivity, int i) {
        this.mode = i;
        this.activity = adminActivity;
    }

    public final AdminActivity activity;
}
