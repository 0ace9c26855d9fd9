// Stand-in for Cloud Firestore's com.google.firebase.firestore.ListenerRegistration
// (firebase-firestore is not served here): handle returned by Query.addSnapshotListener; remove()
// stops the in-memory store from calling the listener again.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
