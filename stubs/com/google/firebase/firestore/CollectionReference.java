/*
 * Part of the in-memory Firestore replacement (see FirebaseFirestore): a collection by name.
 */
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore db;
    private final String name;

    CollectionReference(FirebaseFirestore db, String name) {
        this.db = db;
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, name + "/" + id);
    }
}
