// Stand-in for Cloud Firestore's com.google.firebase.firestore.EventListener (firebase-firestore is
// not served here): the callback of Query.addSnapshotListener.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
