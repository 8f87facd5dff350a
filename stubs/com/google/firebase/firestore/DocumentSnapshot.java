// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firebase is not served): one
// document as read from the in-memory store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data != null ? new HashMap<>(data) : null;
    }

    /**
     * The name is one top-level key here; Firestore reads dotted names as nested paths.
     */
    public Object get(String field) {
        return data != null ? data.get(field) : null;
    }

    public <T> T get(String field, Class<T> valueType) {
        return valueType.cast(get(field));
    }
}
