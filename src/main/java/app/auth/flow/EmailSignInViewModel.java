/*
 * Email sign-in view model with String results; it adds no members of its own.
 */
package app.auth.flow;

import android.app.Application;

import viewmodel.AuthViewModel;

public final class EmailSignInViewModel extends AuthViewModel<String> {
    public EmailSignInViewModel(Application application) {
        super(application);
    }
}
