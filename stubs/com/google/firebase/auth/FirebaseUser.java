// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (firebase-auth is not served
// here): the account FirebaseAuth has signed in, an email/password account of this device.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }
}
