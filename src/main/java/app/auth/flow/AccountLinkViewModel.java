/*
 * Account-link view model that adds only a public email field, initially null.
 */
package app.auth.flow;

import android.app.Application;

import viewmodel.AuthFlowViewModel;

public final class AccountLinkViewModel extends AuthFlowViewModel {
    public AccountLinkViewModel(Application application) {
        super(application);
    }

    public String email = null;
}
