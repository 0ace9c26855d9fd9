/*
 * Starts a credential sign-in from an optional identity-provider response and an email, choosing
 * one of three task chains and reporting results through the inherited result setter. Without a
 * response it signs in with an email credential. In an upgrade flow it passes both the email and
 * provider credentials to the upgrade sign-in. Otherwise it signs in with the email credential and
 * then continues with the provider credential and the response.
 */
package app.auth.flow;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;

import adapter.ResultAdapter;

import app.callback.MultiListener;
import app.metro.util.CredentialConverter;
import app.metro.util.ProviderType;
import app.metro.util.ProviderUtils;
import app.store.ViewUtils;

import credential.AuthCredential;
import credential.EmailAuthCredential;

import idp.AuthError;
import idp.IdpResponse;

import model.AuthFlowParams;
import model.FlowResult;

import signin.SignInCompleteListener;

import viewmodel.AuthFlowViewModel;

public final class CredentialSignInViewModel extends AuthFlowViewModel {
    public CredentialSignInViewModel(Application application) {
        super(application);
    }

    public final void startSignIn(@Nullable IdpResponse idpResponse, @Nullable String email) {
        // An empty or null email fails at once with error code 6 and starts no task.
        if (TextUtils.isEmpty(email)) {
            setResult(FlowResult.failure(new AuthError(6)));
            return;
        }
        ProviderUtils providerUtils = ProviderUtils.getInstance();
        ProviderType providerType = ProviderType.INSTANCE;
        AuthFlowParams authFlowParams = this.flowParams;
        String emailToken = authFlowParams.emailToken;
        if (idpResponse == null) {
            EmailAuthCredential credential = ViewUtils.emailCredential(email, emailToken);
            // A second, separate credential is built for the failure listener instead of reusing
            // the one passed to signIn.
            EmailAuthCredential failureCredential = ViewUtils.emailCredential(email, emailToken);
            providerUtils.signIn(this.auth, this.flowParams, credential).addOnSuccessListener(new androidx.fragment.app.h_2(3, this, providerType)).addOnFailureListener(new CredentialFailureListener(this, providerType, failureCredential, 0));
            return;
        }
        AuthCredential credential = CredentialConverter.toCredential(idpResponse);
        // This credential takes its email from the response, not from the email argument, which on
        // this path serves only the emptiness check.
        EmailAuthCredential emailCredential = ViewUtils.emailCredential(idpResponse.getEmail(), emailToken);
        FirebaseAuth firebaseAuth = this.auth;
        AuthFlowParams providers = this.flowParams;
        if (ProviderUtils.isUpgradeFlow(firebaseAuth, providers)) {
            providerUtils.signInForUpgrade(emailCredential, credential, this.flowParams).addOnCompleteListener(new SignInCompleteListener(this, providerType, credential, 0));
            return;
        }
        this.auth.g(emailCredential).continueWithTask(new androidx.fragment.app.i_2(this, providerType, credential, idpResponse)).addOnSuccessListener(new MultiListener(this, 4)).addOnFailureListener(new ResultAdapter(this, 5));
    }
}
