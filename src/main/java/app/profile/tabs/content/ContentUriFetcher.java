package app.profile.tabs.content;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;

import d.h.c.u.c0_2;
import d.h.c.u.i;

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
            i pathRef = content.pathRef;
            // A missing pathRef throws NullPointerException out of a.
            if (pathRef == null) {
                throw new NullPointerException();
            }
            // Resolves the download URL of the storage reference and blocks until it is known
            d.h.a.b.m.i taskSource = new d.h.a.b.m.i<>();
            c0_2 scheduler = c0_2.a_4;
            d.h.c.u.d_2 urlTask = new d.h.c.u.d_2(pathRef, taskSource);
            c0_2.c.execute(urlTask);
            Object pathUri = d.h.a.b.d.l.r.a.a(taskSource.a_4);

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
