// Stand-in for com.google.firebase.firestore.SnapshotMetadata (Firebase is not served).
package com.google.firebase.firestore;

public class SnapshotMetadata {
    private final boolean fromCache;

    SnapshotMetadata(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /** True when the caller asked for Source.CACHE or the device has no active network; otherwise the store answers as the server. */
    public boolean isFromCache() {
        return fromCache;
    }
}
