package app.ui.content.holder;

import android.net.Uri;

import d.h.c.u.c0_2;
import d.h.c.u.i;

import io.reactivex.internal.operators.single.SingleCreate;

import x.c.k;
import x.c.m;

/**
 * Emits the download URI for the bound content's pathRef. The call blocks, so it must not run on
 * the main thread.
 */
public final class PhotoUrlSource<T> implements m<Uri> {
      public final ContentViewHolder holder;

      @Override
      public final void a(k<Uri> emitter) {
         try {
            i pathRef = ContentViewHolder.getContent(holder).pathRef;
            // A missing pathRef surfaces as a NullPointerException error on the emitter instead of
            // a value.
            if (pathRef == null) {
               throw null;
            }
            d.h.a.b.m.i taskSource = new d.h.a.b.m.i<>();
            c0_2 scheduler = c0_2.a_4;
            d.h.c.u.d_2 downloadUrlTask = new d.h.c.u.d_2(pathRef, taskSource);
            c0_2.c.execute(downloadUrlTask);
            // blocks until the download URL task completes
            Object result = d.h.a.b.d.l.r.a.a(taskSource.a_4);
            ((SingleCreate.Emitter) emitter).b(result);
         } catch (Throwable t) {
            throw rethrowUnchecked(t);
         }
      }

      public PhotoUrlSource(ContentViewHolder holder) {
         this.holder = holder;
      }

      // rethrows checked exceptions without declaring them
      @SuppressWarnings("unchecked")
      private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
         throw (E) thrown;
      }
}
