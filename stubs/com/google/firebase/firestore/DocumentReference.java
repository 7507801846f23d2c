/*
 * Part of the in-memory Firestore replacement (see FirebaseFirestore): one document, read and
 * written through completed Tasks of the real play-services-tasks.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = db.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(fields == null ? null : new HashMap<>(fields)));
    }

    /** Stores the field, creating the document where there is none yet. */
    public Task<Void> update(String field, Object value) {
        db.documents.computeIfAbsent(path, key -> new HashMap<>()).put(field, value);
        return Tasks.forResult(null);
    }
}
