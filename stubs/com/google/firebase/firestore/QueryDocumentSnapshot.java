// Stand-in for Cloud Firestore's com.google.firebase.firestore.QueryDocumentSnapshot
// (firebase-firestore is not served here): a DocumentSnapshot that a query returned, so the document
// always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
