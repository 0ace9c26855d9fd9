// Stand-in for Cloud Firestore's com.google.firebase.firestore.CollectionReference
// (firebase-firestore is not served here): a collection of the in-memory store (FirebaseFirestore);
// as a Query it matches all its documents, and it names its documents, new or existing.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.security.SecureRandom;
import java.util.Collections;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.<String>emptyList(), Collections.emptyList(),
                Collections.<String>emptyList(), Collections.<Direction>emptyList(), -1);
    }

    /** A reference to a new document with a random 20-character id; nothing is written yet. */
    @NonNull
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }

    /** The document at documentPath (an id, or a longer path into subcollections) in this collection. */
    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        String path = collectionPath + "/" + documentPath;
        if (!FirebaseFirestore.isValidPath(path, true)) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " does not.");
        }
        return new DocumentReference(firestore, path);
    }
}
