// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served
// here): signed out at start; an email/password sign-in (the FirebaseUI sign-in screen stand-in,
// com.firebase.ui.auth.KickoffActivity, makes one) signs in a local account: the first sign-in of an
// email creates it with that password, later ones must give the same password. The uid is derived
// from the email, so the same email always gets the same uid. Nothing is kept past the process.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;
    /** Email (lower case) to password of the local accounts. */
    private final Map<String, String> passwords = new HashMap<>();

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** For tests: signs out and forgets the local accounts. */
    public static void resetForTests() {
        FirebaseAuth auth = getInstance();
        synchronized (auth) {
            auth.currentUser = null;
            auth.passwords.clear();
        }
    }

    /** The signed-in user, null while signed out. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the local account of email, creating it on its first sign-in. Fails on a malformed
     * email, a password shorter than six characters or one other than the account's; the returned
     * task is complete, its listeners run on the main thread.
     */
    @NonNull
    public synchronized Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        String address = email.trim();
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new IllegalArgumentException("The password must be 6 characters long or more."));
        }
        String key = address.toLowerCase(Locale.ROOT);
        String known = passwords.get(key);
        if (known != null && !known.equals(password)) {
            return Tasks.forException(new IllegalArgumentException("The password is invalid."));
        }
        passwords.put(key, password);
        String uid = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        FirebaseUser user = new FirebaseUser(uid, address);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
