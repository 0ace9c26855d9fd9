// Stand-in for Cloud Firestore's com.google.firebase.firestore.WriteBatch (firebase-firestore is not
// served here): writes gathered here reach the in-memory store (FirebaseFirestore) together on
// commit().
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> writes = new LinkedHashMap<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Replaces the document at documentRef with the properties of data (a model object). */
    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        verifyNotCommitted();
        writes.put(documentRef.getPath(), DocumentMapper.toDocument(data));
        return this;
    }

    /** Applies the writes; the returned task is complete, its listeners run on the main thread. */
    @NonNull
    public Task<Void> commit() {
        verifyNotCommitted();
        committed = true;
        firestore.commit(writes);
        return Tasks.forResult(null);
    }

    private void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
