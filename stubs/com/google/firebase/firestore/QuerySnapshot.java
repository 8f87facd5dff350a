// Stand-in for com.google.firebase.firestore.QuerySnapshot (Firebase is not served): the
// documents a query matched in the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final SnapshotMetadata metadata;

    QuerySnapshot(List<DocumentSnapshot> documents, boolean fromCache) {
        this.documents = documents;
        this.metadata = new SnapshotMetadata(fromCache);
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
