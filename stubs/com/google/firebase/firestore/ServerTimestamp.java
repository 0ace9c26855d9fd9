// Stand-in for Cloud Firestore's com.google.firebase.firestore.ServerTimestamp (firebase-firestore is
// not served here). Marks a Date property of a model class: when the property is null at write time,
// the in-memory store (FirebaseFirestore) fills it with the commit time.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ServerTimestamp {
}
