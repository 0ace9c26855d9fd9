// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestoreException
// (firebase-firestore is not served here): the error type of the in-memory store's transactions and
// snapshot listeners. It takes the status code that says why but keeps nothing of it.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    /** Status codes of Firestore errors. */
    public enum Code {
        INVALID_ARGUMENT
    }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
