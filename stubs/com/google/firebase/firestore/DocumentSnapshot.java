// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is
// not served here): the fields one document of the in-memory store (FirebaseFirestore) held when it
// was read, or none when the document did not exist.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    /** Never modified: a write to the store replaces a document's map instead of changing it. */
    @Nullable
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, @Nullable Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    /**
     * Maps the fields onto a new instance of valueType, made with its no-argument constructor and
     * filled through its setters (or fields where there is no setter). Null when the document does
     * not exist.
     */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : DocumentMapper.toObject(data, valueType);
    }
}
