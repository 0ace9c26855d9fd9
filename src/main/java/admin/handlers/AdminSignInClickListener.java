/*
 * Handles clicks on the admin screen's sign-in controls, with the mode set at construction
 * choosing the action. In mode 0, if nobody is signed in, it starts the FirebaseUI email sign-in
 * flow through the activity's resultLauncher. If someone is signed in, it writes that user's email
 * into the user label instead. Any other mode opens the link menu screen. The outcome of the
 * sign-in flow reaches whatever callback the activity registered with resultLauncher, not this
 * listener.
 */
package admin.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.dormeno.metro.R;
import com.dormeno.metro.ui.admin.AdminActivity;
import com.dormeno.metro.ui.admin.AdminLinkMenuActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.google.firebase.auth.FirebaseUser;

public final class AdminSignInClickListener implements View.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(View view) {
        String identifier;
        int i = this.mode;
        AdminActivity adminActivity = this.activity;
        switch (i) {
            case 0:
                // The signed-in state is checked on every click, so after a sign-in the same
                // button fills the label instead of relaunching the flow.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    // FirebaseUI's sign-in screen with the email/password provider only, built through its
                    // public builder (the builder as inlined here is in AdminSignInClickListenerLibraryPart).
                    Intent intent = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(Collections.singletonList(new AuthUI.IdpConfig.EmailBuilder().build())).setIsSmartLockEnabled(false).build();
                    // The launch returns at once, and the label is not updated on this click even
                    // if the sign-in later succeeds.
                    adminActivity.resultLauncher.launch(intent);
                    return;
                }
                TextView textView = adminActivity.getBinding().userLabel;
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // The current user is fetched again rather than reused. A null user or a null
                // email leaves the label as an empty string.
                textView.setText((currentUser == null || (identifier = currentUser.getEmail()) == null) ? "" : identifier);
                return;
            default:
                // Every mode other than 0 lands here, opening the link menu screen.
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
