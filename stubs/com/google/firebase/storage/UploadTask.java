// Stand-in for com.google.firebase.storage.UploadTask (Firebase is not served): copies the bytes
// into the storage stand-in on a background thread, reporting progress on the main thread.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.functions.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Copies the source in 16 KiB chunks into the reference's file on one shared daemon thread,
 * posting each snapshot to the main thread, then records the content type, runs the storage
 * trigger and completes.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-upload");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }
    }

    interface Source {
        InputStream open() throws IOException;
    }

    private final StorageReference reference;
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    UploadTask(StorageReference reference, Source source, long totalBytes, String contentType) {
        this.reference = reference;
        UPLOADS.execute(() -> run(source, totalBytes, contentType));
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        synchronized (progressListeners) {
            progressListeners.add(listener);
        }
        return this;
    }

    private void run(Source source, long totalBytes, String contentType) {
        File file = reference.file();
        try {
            file.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = source.open(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while (!canceled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    reportProgress(new TaskSnapshot(done, Math.max(totalBytes, done)));
                }
            }
            if (canceled) throw new java.util.concurrent.CancellationException("upload canceled");
            reference.storage.setContentType(reference.getPath(), contentType != null ? contentType : reference.guessContentType());
            // The trigger runs here, before success is reported, so the content document already
            // exists when success listeners run, unlike a server trigger that runs after the
            // upload.
            Server.onObjectFinalized(reference.getPath());
            final TaskSnapshot result = new TaskSnapshot(done, done);
            // Task listeners run on the main thread, after the progress posted above.
            completion.setResult(result);
        } catch (IOException | RuntimeException e) {
            file.delete();
            completion.setException(e);
        }
    }

    private void reportProgress(final TaskSnapshot snapshot) {
        MAIN.post(() -> {
            List<OnProgressListener<? super TaskSnapshot>> listeners;
            synchronized (progressListeners) {
                listeners = new ArrayList<>(progressListeners);
            }
            for (OnProgressListener<? super TaskSnapshot> listener : listeners) {
                listener.onProgress(snapshot);
            }
        });
    }
}
