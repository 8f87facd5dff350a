/*
 * Emits the download URI of a content item's storage reference when subscribed. It waits on the
 * Firebase task and blocks the calling thread, so ContentTabAdapter subscribes it on the io
 * scheduler. Failures leave through the Single's error path rather than a value.
 */
package app.profile.tabs.content;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ContentUriFetcher<T> implements SingleOnSubscribe<Uri> {

    public final Content content;

    public ContentUriFetcher(Content content) {
        this.content = content;
    }

    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) {
        try {
            StorageReference pathRef = content.getPathRef();
            // A missing reference fails the fetch with NullPointerException instead of emitting.
            if (pathRef == null) {
                throw new NullPointerException();
            }
            // Resolves the download URL of the storage reference and blocks until it is known
            Uri pathUri = Tasks.await(pathRef.getDownloadUrl());

            emitter.onSuccess(pathUri);
        } catch (Throwable t) {
            // Checked exceptions from Tasks.await, such as ExecutionException or
            // InterruptedException, escape unwrapped, and Single.create hands any thrown exception
            // to the subscriber's error consumer.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
