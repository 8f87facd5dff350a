package app.ui.content.holder;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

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
            StorageReference pathRef = ContentViewHolder.getContent(holder).pathRef;
            // A missing pathRef surfaces as a NullPointerException error on the emitter instead of
            // a value.
            if (pathRef == null) {
               throw null;
            }
            // blocks until the download URL task completes
            Object result = Tasks.await(pathRef.getDownloadUrl());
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
