// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestoreException
// (firebase-firestore is not served here): the error type of the in-memory store's transactions and
// snapshot listeners, with the status code that says why.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    /** Status codes of Firestore errors. */
    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
