package app.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import com.norvero.movee.db.galleryHistory.GalleryHistoryDB;

import app.db.history.HistoryDaoImpl;
import app.db.history.HistoryEntry;

import d.h.c.u.i0.e;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import t.a.b.b.g.i;

import u.y.a.f.f;

import x.c.b;

/**
 * Stores opened gallery images and returns only those the app can still read.
 */
public class GalleryHistoryRepository {

    public Context context;
    public GalleryHistoryDB db;
    public Set<String> ids;

    public GalleryHistoryRepository(Context context) {
        this.ids = new HashSet<>();
        this.context = context;
        this.db = (GalleryHistoryDB) i.H(context, GalleryHistoryDB.class, "galleryHistory").a();
    }

    /**
     * Rebuilt from scratch on each call from persisted read grants, so revoked grants drop out.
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

    /**
     * Nothing is reported back to the caller.
     */
    public void insertAsync(HistoryEntry entry) {
        x.c.a.b(emitter -> {
            insert(entry, emitter);
        }).h(x.c.r.a.b_3).d(x.c.n.a.a.a()).a(new EmptyCompletableObserver());
    }

    public void queryAll(x.c.k emitter) throws Exception {
        List<HistoryEntry> list = ((HistoryDaoImpl) db.historyDao()).getAll();
        Iterator<HistoryEntry> it = list.iterator();
        // Grants are reloaded before filtering, so the check uses current permissions.
        loadPermissions();
        while (it.hasNext()) {
            String id = it.next().imagePath;
            // An entry is dropped if either check fails. It is removed through the iterator to
            // avoid ConcurrentModificationException.
            if (!e.N0(context, Uri.parse(id)) || !ids.contains(id)) {
                it.remove();
            }
        }
        ((SingleCreate.Emitter) emitter).b(list);
    }

    /**
     * Error fallback: the callback gets an empty list instead of the error.
     */
    public static void emptyOnError(ResultCallback callback, Throwable error) throws Exception {
        callback.onResult(Collections.emptyList());
    }

    public void insert(HistoryEntry entry, b emitter) throws Exception {
        // Inserts the entry in a transaction through the DAO's insertion statement
        HistoryDaoImpl dao = (HistoryDaoImpl) db.historyDao();
        // On failure the statement is handed back before the rethrow, so l() is skipped and only
        // g() runs in finally.
        dao.database.b();
        dao.database.c();
        try {
            u.w.c adapter = dao.insertionAdapter;
            f statement = adapter.a();
            try {
                adapter.d(statement, entry);
                statement.b.executeInsert();
            } catch (Throwable error) {
                adapter.c(statement);
                throw error;
            }
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            dao.database.l();
        } finally {
            dao.database.g();
        }
    }

    public interface ResultCallback {
        void onResult(List<HistoryEntry> entries);
    }
}
