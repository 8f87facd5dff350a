/*
 * Uploads an image URI to the user's avatar path in Firebase Storage as the body of an RxJava
 * Completable. subscribe builds the reference users/<userId>/avatar from the view model's storage
 * root and waits for the upload to finish. It then completes or signals an error, depending on the
 * task's outcome. Any throwable, checked or not, leaves subscribe unchanged through sneakyThrow.
 */
package app.profile.edit;

import android.net.Uri;

import app.cloud.StorageRefs;
import app.social.model.UserProfile;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;


import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploader implements CompletableOnSubscribe {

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
    public final void subscribe(CompletableEmitter emitter) {
        try {
            StorageRefs database = viewModel.database;
            String userId = user.userId;
            Uri imageUri = this.imageUri;
            // A null user id or image URI fails with NullPointerException before any storage call
            // is made.
            if (userId == null) {
                Intrinsics.checkNotNullParameter(null, "userId");
                throw null;
            }
            if (imageUri == null) {
                Intrinsics.checkNotNullParameter(null, "imageUri");
                throw null;
            }
            StorageReference avatarRef = database.rootRef.child("users/" + userId + "/avatar");
            Intrinsics.checkNotNullExpressionValue(avatarRef, "rootRef.child(\"users/$userId/avatar\")");
            // Tasks.await blocks the calling thread, so this must be subscribed on a background
            // scheduler. A failed upload makes await throw rather than return a snapshot.
            UploadTask.TaskSnapshot snapshot = Tasks.await(avatarRef.putFile(imageUri));
            Intrinsics.checkNotNullExpressionValue(snapshot, "Tasks.await(avatarRef.putFile(imageUri))");
            UploadTask task = snapshot.getTask();
            Intrinsics.checkNotNullExpressionValue(task, "Tasks.await(avatarRef.putFile(imageUri)).task");
            if (task.isSuccessful()) {
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("Avatar is not uploaded"));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable propagates as it is. The declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
