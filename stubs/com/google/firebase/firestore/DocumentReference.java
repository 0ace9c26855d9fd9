// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference (firebase-firestore
// is not served here): names one document of the in-memory store (FirebaseFirestore) by its path,
// "collection/id".
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class DocumentReference {
    final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The document's id: the last segment of its path. */
    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The slash-separated path from the database root, for example "eNotices/abc". */
    @NonNull
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
