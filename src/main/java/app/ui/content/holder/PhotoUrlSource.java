/*
 * Background source for a video item's media Uri. Run on the io scheduler, it waits on the item's
 * storage reference for its download URL and emits it. Any failure, including an await error, is
 * rethrown unchecked. Single.create then catches it and routes it to the error consumer instead of
 * crashing the worker thread.
 */
package app.ui.content.holder;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;


import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class PhotoUrlSource<T> implements SingleOnSubscribe<Uri> {
      public final ContentViewHolder holder;

      @Override
      public final void subscribe(SingleEmitter<Uri> emitter) {
         try {
            StorageReference pathRef = ContentViewHolder.getContent(holder).getPathRef();
            if (pathRef == null) {
               // A missing path reference raises a NullPointerException, which takes the same
               // error path as an await failure.
               throw null;
            }
            // blocks until the download URL task completes
            Object result = Tasks.await(pathRef.getDownloadUrl());
            emitter.onSuccess((Uri) result);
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
