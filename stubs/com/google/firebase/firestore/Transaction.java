// Stand-in for Cloud Firestore's com.google.firebase.firestore.Transaction (firebase-firestore is not
// served here): what a Transaction.Function reads from and writes to the in-memory store
// (FirebaseFirestore) inside runTransaction. The store stays locked while the function runs, and the
// writes are applied together when it returns.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class Transaction {

    /** The body of a transaction. */
    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final Map<String, Map<String, Object>> writes = new LinkedHashMap<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return firestore.document(documentRef);
    }

    /** Replaces the document at documentRef with the properties of data (a model object). */
    @NonNull
    public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        writes.put(documentRef.getPath(), DocumentMapper.toDocument(data));
        return this;
    }
}
