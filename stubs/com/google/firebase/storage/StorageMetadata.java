// Stand-in for com.google.firebase.storage.StorageMetadata (Firebase is not served).
package com.google.firebase.storage;

public class StorageMetadata {
    private final String path;
    private final String contentType;
    private final long sizeBytes;

    StorageMetadata(String path, String contentType, long sizeBytes) {
        this.path = path;
        this.contentType = contentType;
        this.sizeBytes = sizeBytes;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getContentType() {
        return contentType;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }
}
