package app.profile.tabs.content;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import io.reactivex.internal.operators.single.SingleCreate;

import x.c.k;
import x.c.m;

/**
 * Emits the download URI of content.pathRef, blocking the calling thread while it resolves.
 */
public final class ContentUriFetcher<T> implements m<Uri> {

    public final Content content;

    public ContentUriFetcher(Content content) {
        this.content = content;
    }

    @Override
    public final void a(k<Uri> emitter) {
        try {
            StorageReference pathRef = content.pathRef;
            // A missing pathRef throws NullPointerException out of a.
            if (pathRef == null) {
                throw new NullPointerException();
            }
            // Resolves the download URL of the storage reference and blocks until it is known
            Object pathUri = Tasks.await(pathRef.getDownloadUrl());

            ((SingleCreate.Emitter) emitter).onSuccess(pathUri);
        } catch (Throwable t) {
            // Checked failures from the lookup leave a unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
