// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentChange (firebase-firestore is
// not served here): one document added to, changed in or removed from a query's result. Applied in
// list order, oldIndex/newIndex turn the previous result list into the new one.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;
    private final int oldIndex;
    private final int newIndex;

    DocumentChange(Type type, QueryDocumentSnapshot document, int oldIndex, int newIndex) {
        this.type = type;
        this.document = document;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @NonNull
    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    /** Index the document had before this change, -1 for ADDED. */
    public int getOldIndex() {
        return oldIndex;
    }

    /** Index the document has after this change, -1 for REMOVED. */
    public int getNewIndex() {
        return newIndex;
    }

    /**
     * The changes that turn before into after: first the removals, then, position by position of
     * after, an ADDED for a new document or a MODIFIED for one whose fields or position changed.
     */
    static List<DocumentChange> between(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> afterById = new HashMap<>();
        for (QueryDocumentSnapshot doc : after) afterById.put(doc.getId(), doc);
        // The ids in the order the list has after the changes so far.
        List<String> ids = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> beforeById = new HashMap<>();
        for (QueryDocumentSnapshot doc : before) {
            ids.add(doc.getId());
            beforeById.put(doc.getId(), doc);
        }
        for (QueryDocumentSnapshot doc : before) {
            if (!afterById.containsKey(doc.getId())) {
                int index = ids.indexOf(doc.getId());
                ids.remove(index);
                changes.add(new DocumentChange(Type.REMOVED, doc, index, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot doc = after.get(i);
            QueryDocumentSnapshot old = beforeById.get(doc.getId());
            if (old == null) {
                ids.add(i, doc.getId());
                changes.add(new DocumentChange(Type.ADDED, doc, -1, i));
                continue;
            }
            int index = ids.indexOf(doc.getId());
            if (index != i || !old.data.equals(doc.data)) {
                ids.remove(index);
                ids.add(i, doc.getId());
                changes.add(new DocumentChange(Type.MODIFIED, doc, index, i));
            }
        }
        return changes;
    }
}
