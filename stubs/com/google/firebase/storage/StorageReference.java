// Stand-in for com.google.firebase.storage.StorageReference (Firebase is not served): one object
// path in the storage stand-in; its bytes are a file under the stand-in's directory.
package com.google.firebase.storage;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;

public class StorageReference {
    final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append('/').append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The object path from the root, starting with "/". */
    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public UploadTask putFile(final Uri uri) {
        long size = -1;
        String contentType = null;
        if ("file".equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        } else {
            contentType = resolver().getType(uri);
        }
        if (contentType == null) {
            contentType = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        }
        return new UploadTask(this, () -> open(uri), size, contentType);
    }

    public UploadTask putBytes(final byte[] bytes) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes), bytes.length, null);
    }

    /**
     * These tasks come back already complete and fail with FileNotFoundException or IOException,
     * while the real SDK completes them later and fails them with StorageException.
     */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<StorageMetadata> getMetadata() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        String contentType = storage.getContentType(getPath());
        return Tasks.forResult(new StorageMetadata(contentType != null ? contentType : guessContentType()));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("The object is larger than " + maxDownloadSizeBytes + " bytes."));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    File file() {
        return new File(storage.root, path);
    }

    String guessContentType() {
        String byName = URLConnection.guessContentTypeFromName(getName());
        if (byName != null) {
            return byName;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(file()))) {
            String byContent = URLConnection.guessContentTypeFromStream(in);
            return byContent != null ? byContent : "application/octet-stream";
        } catch (IOException e) {
            return "application/octet-stream";
        }
    }

    /** As the real upload does, the Uri is opened through the ContentResolver (a Uri with no scheme fails there). */
    private InputStream open(Uri uri) throws IOException {
        InputStream in = resolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private static ContentResolver resolver() {
        return FirebaseApp.getInstance().getApplicationContext().getContentResolver();
    }

    private Exception notFound() {
        return new FileNotFoundException("Object does not exist at location: " + getPath());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://stand-in" + getPath();
    }
}
