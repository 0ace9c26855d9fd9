/*
 * A concrete AuthViewModel typed to AuthUser that adds only a constructor passing the Application
 * upward.
 */
package app.auth.ui;

import android.app.Application;

import authmodel.AuthUser;

import viewmodel.AuthViewModel;

public final class EmailAuthViewModel extends AuthViewModel<AuthUser> {

    public EmailAuthViewModel(Application application) {
        super(application);
    }
}
