// Stand-in for Cloud Firestore's com.google.firebase.firestore.Query (firebase-firestore is not served
// here): the documents of one collection of the in-memory store (FirebaseFirestore) that equal the
// whereEqualTo values, sorted by the orderBy fields (ascending unless given Direction.DESCENDING;
// documents lacking one are left out, as Firestore does) and then by id, cut to the limit. get()
// and the snapshot listeners evaluate it against the store's current contents.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> filterFields;
    private final List<Object> filterValues;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<String> filterFields, List<Object> filterValues,
          List<String> orderFields, List<Direction> orderDirections, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    /** Keeps the documents whose field (a dotted path for nested maps) equals value. */
    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        List<String> fields = new ArrayList<>(filterFields);
        List<Object> values = new ArrayList<>(filterValues);
        fields.add(field);
        values.add(DocumentMapper.encode(value));
        return new Query(firestore, collectionPath, fields, values, orderFields, orderDirections, limit);
    }

    /** Sorts ascending by field, after any earlier orderBy fields. */
    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Sorts by field in the given direction, after any earlier orderBy fields. */
    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collectionPath, filterFields, filterValues, fields, directions, limit);
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filterFields, filterValues, orderFields, orderDirections, limit);
    }

    /** A completed task with the documents the query matches now; its listeners run on the main thread. */
    @NonNull
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.query(this));
    }

    /**
     * Calls listener on the main thread with the current result, then again after every write that
     * changes it, until the registration is removed.
     */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    /** The matching documents of documents (path to fields), in the query's order. */
    List<QueryDocumentSnapshot> evaluate(Map<String, Map<String, Object>> documents) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (!path.substring(0, path.lastIndexOf('/')).equals(collectionPath)) continue;
            Map<String, Object> data = entry.getValue();
            if (matches(data)) result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, path), data));
        }
        Collections.sort(result, (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                String field = orderFields.get(i);
                int c = DocumentMapper.compare(DocumentMapper.fieldValue(a.data, field), DocumentMapper.fieldValue(b.data, field));
                if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
            }
            return a.getId().compareTo(b.getId());
        });
        return limit > 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    private boolean matches(Map<String, Object> data) {
        for (int i = 0; i < filterFields.size(); i++) {
            Object value = DocumentMapper.fieldValue(data, filterFields.get(i));
            if (value == DocumentMapper.MISSING || DocumentMapper.compare(value, filterValues.get(i)) != 0) return false;
        }
        for (String field : orderFields) {
            if (DocumentMapper.fieldValue(data, field) == DocumentMapper.MISSING) return false;
        }
        return true;
    }
}
