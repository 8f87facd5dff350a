package app.cloud;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Builds storage references under the fixed root "socialNetwork".
 */
public final class StorageRefs {

    public final String rootPath = "socialNetwork";
    public final FirebaseStorage storage;
    public final StorageReference rootRef;

    public final StorageReference getAppImageRef(String appId) {
        // For example, appId "42" gives socialNetwork/apps/42.jpg.
        StorageReference ref = rootRef.child("apps/" + appId + ".jpg");
        return ref;
    }

    public final StorageReference getRef(String path) {
        // path is resolved from the storage root, not from rootPath.
        StorageReference ref = storage.getReference().child(path);
        return ref;
    }

    public StorageRefs() {
        storage = FirebaseStorage.getInstance();
        String p = rootPath;
        StorageReference ref = storage.getReference(p);
        rootRef = ref;
    }

    public final StorageReference getAvatarRef(String userId) {
        // For example, userId "u1" gives socialNetwork/users/u1/avatar, with no file extension.
        StorageReference ref = rootRef.child("users/" + userId + "/avatar");
        return ref;
    }
}
