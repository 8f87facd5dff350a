// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase is not served): keeps the
// stored objects as files in a directory of its own under this machine's temp dir, so their
// download URLs (file:) can be read by a run on this machine.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File root;
    /** object path -> content type given or found at upload */
    private final Map<String, String> contentTypes = new HashMap<>();

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            try {
                final File dir = Files.createTempDirectory("firebase-storage").toFile();
                // The stored objects last as long as the process, like the rest of the in-memory backend.
                Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteTree(dir)));
                instance = new FirebaseStorage(dir);
            } catch (IOException e) {
                throw new IllegalStateException("No directory for the storage stand-in", e);
            }
        }
        return instance;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    synchronized void setContentType(String path, String contentType) {
        contentTypes.put(path, contentType);
    }

    synchronized String getContentType(String path) {
        return contentTypes.get(path);
    }
}
