package app.profile.edit;

import android.net.Uri;

import app.cloud.StorageRefs;
import app.social.model.UserProfile;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.internal.operators.completable.CompletableCreate;

import x.c.b;
import x.c.d_2;

import z.h.b.f;

/**
 * Uploads imageUri to users/<userId>/avatar under the storage root. The emitter completes only
 * when the resulting task passes its check.
 */
public final class AvatarUploader implements d_2 {

    public final Uri imageUri;

    public final UserProfile user;

    public final ProfileEditViewModel viewModel;

    public AvatarUploader(
            final Uri imageUri,
            UserProfile user,
            ProfileEditViewModel viewModel) {
        super();
        this.imageUri = imageUri;
        this.user = user;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(b emitter) {
        try {
            StorageRefs database = viewModel.database;
            String userId = user.userId;
            Uri imageUri = this.imageUri;
            // A null user id or image ends with an exception before any upload starts.
            if (userId == null) {
                f.e("userId");
                throw null;
            }
            if (imageUri == null) {
                f.e("imageUri");
                throw null;
            }
            // Example: userId "abc" gives the path users/abc/avatar.
            StorageReference avatarRef = database.rootRef.child("users/" + userId + "/avatar");
            f.b(avatarRef, "rootRef.child(\"users/$userId/avatar\")");
            Object snapshot = Tasks.await(avatarRef.putFile(imageUri));
            f.b(snapshot, "Tasks.await(avatarRef.putFile(imageUri))");
            UploadTask task = ((UploadTask.TaskSnapshot) snapshot).getTask();
            f.b(task, "Tasks.await(avatarRef.putFile(imageUri)).task");
            // When the check fails, the emitter gets an error instead of a thrown exception.
            if (task.isSuccessful()) {
                ((CompletableCreate.Emitter) emitter).a();
            } else {
                ((CompletableCreate.Emitter) emitter).b(new Exception("Avatar is not uploaded"));
            }
        } catch (Throwable thrown) {
            // Exceptions raised while waiting for the upload escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
