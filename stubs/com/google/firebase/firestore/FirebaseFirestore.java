// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore (firebase-firestore
// is not served here): a document store held in memory for the life of the process, empty at start.
// Documents are maps of plain values (String, Boolean, Date) keyed by path;
// model objects go in and out through DocumentMapper. Reads and writes complete at once and return
// completed Tasks (their listeners run on the main thread); snapshot listeners are called on the main
// thread after every write that changes their query's result.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path to fields. A stored map is never changed: a write puts a new one. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<SnapshotListener> listeners = new ArrayList<>();
    /** The last commit time handed out, so that later commits always get later server timestamps. */
    private long lastServerTime;

    private FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** For tests: empties the store and drops its snapshot listeners. */
    public static synchronized void resetForTests() {
        FirebaseFirestore firestore = getInstance();
        synchronized (firestore) {
            firestore.documents.clear();
            for (SnapshotListener listener : firestore.listeners) listener.removed = true;
            firestore.listeners.clear();
            firestore.lastServerTime = 0;
        }
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        if (!isValidPath(collectionPath, false)) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath + " does not.");
        }
        return new CollectionReference(this, collectionPath);
    }

    @NonNull
    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /**
     * Runs updateFunction once with the store locked and applies its writes when it returns. The task
     * holds its result, or fails with what it threw (and nothing is written).
     */
    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
        synchronized (this) {
            Transaction transaction = new Transaction(this);
            TResult result;
            try {
                result = updateFunction.apply(transaction);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            commit(transaction.writes);
            return Tasks.forResult(result);
        }
    }

    /** Non-empty segments, an odd number of them for a collection, an even one for a document. */
    static boolean isValidPath(String path, boolean document) {
        if (path == null || path.isEmpty()) return false;
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) return false;
        }
        return (segments.length % 2 == 0) == document;
    }

    synchronized DocumentSnapshot document(DocumentReference reference) {
        return new DocumentSnapshot(reference, documents.get(reference.getPath()));
    }

    synchronized QuerySnapshot query(Query query) {
        List<QueryDocumentSnapshot> result = query.evaluate(documents);
        return new QuerySnapshot(result, DocumentChange.between(Collections.<QueryDocumentSnapshot>emptyList(), result));
    }

    /** Stores writes (path to encoded fields), all with one server time, and tells the listeners. */
    synchronized void commit(Map<String, Map<String, Object>> writes) {
        long now = Math.max(System.currentTimeMillis(), lastServerTime + 1);
        lastServerTime = now;
        Date serverTime = new Date(now);
        for (Map.Entry<String, Map<String, Object>> write : writes.entrySet()) {
            documents.put(write.getKey(), DocumentMapper.resolveServerTimestamps(write.getValue(), serverTime));
        }
        for (SnapshotListener listener : listeners) {
            List<QueryDocumentSnapshot> result = listener.query.evaluate(documents);
            List<DocumentChange> changes = DocumentChange.between(listener.last, result);
            if (changes.isEmpty()) continue;
            listener.last = result;
            listener.post(new QuerySnapshot(result, changes));
        }
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> eventListener) {
        SnapshotListener listener = new SnapshotListener(query, eventListener);
        listeners.add(listener);
        List<QueryDocumentSnapshot> result = query.evaluate(documents);
        listener.last = result;
        listener.post(new QuerySnapshot(result, DocumentChange.between(Collections.<QueryDocumentSnapshot>emptyList(), result)));
        return listener;
    }

    private final class SnapshotListener implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> eventListener;
        /** The result of the last snapshot posted. */
        List<QueryDocumentSnapshot> last;
        volatile boolean removed;

        SnapshotListener(Query query, EventListener<QuerySnapshot> eventListener) {
            this.query = query;
            this.eventListener = eventListener;
        }

        void post(QuerySnapshot snapshot) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) eventListener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                listeners.remove(this);
            }
        }
    }
}
