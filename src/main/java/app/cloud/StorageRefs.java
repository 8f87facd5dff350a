package app.cloud;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Builds storage references under the fixed root "socialNetwork".
 */
public final class StorageRefs {

    public final String rootPath = "socialNetwork";
    public final d.h.c.u.b storage;
    public final d.h.c.u.i rootRef;

    public final d.h.c.u.i getAppImageRef(String appId) {
        // For example, appId "42" gives socialNetwork/apps/42.jpg.
        d.h.c.u.i ref = rootRef.a("apps/" + appId + ".jpg");
        return ref;
    }

    public final d.h.c.u.i getRef(String path) {
        // path is resolved from the storage root, not from rootPath.
        d.h.c.u.i ref = storage.c().a(path);
        return ref;
    }

    public StorageRefs() {
        d.h.c.c firebaseApp = d.h.c.c.c();
        d.e.y.j.a.c(true, "You must call FirebaseApp.initialize() first.");
        d.e.y.j.a.c(true, "Null is not a valid value for the FirebaseApp.");
        firebaseApp.a();
        String bucket = firebaseApp.c_3.f;
        d.h.c.u.b inst;
        if (bucket == null) {
            inst = d.h.c.u.b.b(firebaseApp, null);
        } else {
            try {
                firebaseApp.a();
                inst = d.h.c.u.b.b(firebaseApp, d.h.c.u.i0.e.Z0(firebaseApp, "gs://" + firebaseApp.c_3.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                // A bucket that cannot be parsed makes construction fail.
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        storage = inst;
        String p = rootPath;
        // The root must be a non-empty relative path. Full URLs are rejected.
        d.e.y.j.a.c(!TextUtils.isEmpty(p), "location must not be null or empty");
        String l = p.toLowerCase();
        if (l.startsWith("gs://") || l.startsWith("https://") || l.startsWith("http://")) {
            throw new IllegalArgumentException("location should not be a full URL.");
        }
        d.h.c.u.i ref = storage.c().a(p);
        rootRef = ref;
    }

    public final d.h.c.u.i getAvatarRef(String userId) {
        // For example, userId "u1" gives socialNetwork/users/u1/avatar, with no file extension.
        d.h.c.u.i ref = rootRef.a("users/" + userId + "/avatar");
        return ref;
    }
}
