// Stand-in for com.google.firebase.firestore.Source (Firebase is not served).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
