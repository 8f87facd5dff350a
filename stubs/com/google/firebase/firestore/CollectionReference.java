// Stand-in for com.google.firebase.firestore.CollectionReference (Firebase is not served): one
// collection of the in-memory store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        // Unlike Firestore, the path is neither checked nor split at slashes into segments.
        return new DocumentReference(firestore, collectionPath, documentPath);
    }
}
