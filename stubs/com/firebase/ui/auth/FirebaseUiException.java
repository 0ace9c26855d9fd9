// Stand-in for FirebaseUI-Auth's com.firebase.ui.auth.FirebaseUiException (FirebaseUI-Auth cannot run
// here without firebase-auth, which is not served): why a sign-in through the sign-in screen failed,
// as an error code (0 unknown error, 1 no network).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
