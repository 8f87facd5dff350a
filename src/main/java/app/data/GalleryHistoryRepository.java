/*
 * Records gallery images the user opened in a Room table and returns only entries still usable.
 * queryAll loads every row, rebuilds the set of persisted read-permission URIs, and drops rows
 * whose image cannot be opened or lacks that permission. insertAsync runs insert on the io
 * scheduler, and the result is ignored.
 */
package app.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import com.norvero.movee.db.galleryHistory.GalleryHistoryDB;

import app.db.history.HistoryDaoImpl;
import app.db.history.HistoryEntry;


import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import java.io.InputStream;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;




public class GalleryHistoryRepository {

    public Context context;
    public GalleryHistoryDB db;
    /**
     * Holds the URI strings with a persisted read grant; loadPermissions rebuilds it each time.
     */
    public Set<String> ids;

    public GalleryHistoryRepository(Context context) {
        this.ids = new HashSet<>();
        this.context = context;
        this.db = Room.databaseBuilder(context, GalleryHistoryDB.class, "galleryHistory").build();
    }

    /**
     * Clears first, so a revoked grant disappears from ids on the next call.
     */
    public final void loadPermissions() {
        ids.clear();
        ContentResolver resolver = context.getContentResolver();
        for (UriPermission permission : resolver.getPersistedUriPermissions()) {
            if (permission.isReadPermission()) {
                String id = permission.getUri().toString();
                ids.add(id);
            }
        }
    }

    public void insertAsync(HistoryEntry entry) {
        // The empty observer ignores both completion and errors.
        Completable.create(emitter -> {
            insert(entry, emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyCompletableObserver());
    }

    public void queryAll(SingleEmitter<List<HistoryEntry>> emitter) throws Exception {
        List<HistoryEntry> list = ((HistoryDaoImpl) db.historyDao()).getAll();
        Iterator<HistoryEntry> it = list.iterator();
        // Must run before the loop so the permission check uses the current grants.
        loadPermissions();
        while (it.hasNext()) {
            String id = it.next().imagePath;
            // Both tests must pass to keep an entry: an image that opens but has no persisted
            // grant is removed, and so is a granted URI whose content is gone.
            if (!exists(context, Uri.parse(id)) || !ids.contains(id)) {
                it.remove();
            }
        }
        emitter.onSuccess(list);
    }

    /**
     * The error is not inspected; the callback always receives an empty list.
     */
    public static void emptyOnError(ResultCallback callback, Throwable error) throws Exception {
        callback.onResult(Collections.emptyList());
    }

    public void insert(HistoryEntry entry, CompletableEmitter emitter) throws Exception {
        // Inserts the entry in a transaction through the DAO's insertion statement
        HistoryDaoImpl dao = (HistoryDaoImpl) db.historyDao();
        // On failure the rethrow skips setTransactionSuccessful, so only endTransaction runs in
        // finally.
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            EntityInsertionAdapter<HistoryEntry> adapter = dao.__insertionAdapterOfHistoryEntry;
            adapter.insert(entry);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        emitter.onComplete();
    }

    /** Whether the image behind uri can still be read. */
    public static boolean exists(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream counts as missing; any exception, such as a missing file or a revoked
            // grant, returns false, and try-with-resources closes an opened stream.
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    public interface ResultCallback {
        void onResult(List<HistoryEntry> entries);
    }
}
