/*
 * Provider sign-in view model with String results; it adds no members of its own.
 */
package app.auth.flow;

import android.app.Application;

import viewmodel.AuthViewModel;

public final class ProviderSignInViewModel extends AuthViewModel<String> {
    public ProviderSignInViewModel(Application application) {
        super(application);
    }
}
