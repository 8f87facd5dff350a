/*
 * Makes a 300x300 JPEG copy of a picked image as the body of an RxJava Single. It loads and
 * center-crops the source with Glide, writes the result to a new file under the app's files/temp
 * directory and emits a FileProvider content URI for that file. The Glide load blocks, so the
 * Single must run off the main thread, as ImagePickHandler arranges with the io scheduler.
 */
package app.profile.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import androidx.core.content.FileProvider;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import d.a.a.di.AppComponent;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class ScaledImageWriter<T> implements SingleOnSubscribe<Uri> {

    public final Uri sourceUri;

    public ScaledImageWriter(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) {
        try {
            AppComponent appComponent = (AppComponent) SnAppBase.getAppComponent();
            Context context = appComponent.getContext();
            Uri sourceUri = this.sourceUri;
            Size size = new Size(300, 300);
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            if (sourceUri == null) {
                Intrinsics.checkNotNullParameter(null, "sourceUri");
                throw null;
            }
            Bitmap bitmap;
            // centerCrop with override scales the image until both sides reach 300 and then crops
            // the middle. For example, a 600x400 image scales by 0.75 to 450x300 and then loses 75
            // pixels from each side.
            bitmap = Glide.with(context)
                    .asBitmap().load(sourceUri)
                    .centerCrop()
                    .override(size.getWidth(), size.getHeight())
                    .submit()
                    .get();
            File file = new File(context.getFilesDir(), "temp");
            if (!file.exists()) file.mkdirs();
            // A random UUID name gives each pick its own file, so an earlier copy is not
            // overwritten.
            file = new File(file, UUID.randomUUID().toString() + ".jpg");
            Intrinsics.checkNotNullExpressionValue(context.getPackageName(), "context.packageName");
            // The authority is the package name plus .fileprovider. getUriForFile throws if no
            // FileProvider with that authority covers files/temp.
            Uri targetUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
            OutputStream out = null;
            try {
                out = context.getContentResolver()
                        .openOutputStream(targetUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally, so it is released even if compress throws.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Intrinsics.checkNotNullExpressionValue(targetUri, "targetUri");
            emitter.onSuccess(targetUri);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
