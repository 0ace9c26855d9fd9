// Stand-in for Cloud Firestore's com.google.firebase.firestore.QuerySnapshot (firebase-firestore is
// not served here): the documents a query of the in-memory store (FirebaseFirestore) matched, in the
// query's order, and how they changed since the listener's previous snapshot.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = Collections.unmodifiableList(documents);
        this.changes = Collections.unmodifiableList(changes);
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return Collections.unmodifiableList(new ArrayList<DocumentSnapshot>(documents));
    }

    /** For get(), every document as ADDED; for a listener, the changes since its last snapshot. */
    @NonNull
    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
