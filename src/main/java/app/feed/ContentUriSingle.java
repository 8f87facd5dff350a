/*
 * Produces a shareable content URI for a local file and fills that file with the content's bytes
 * before emitting the URI. Images are fetched through Glide into a cached file and copied across;
 * any other type is downloaded from the URL held in the content's description. Every step blocks,
 * so the Single must be subscribed on a background thread. Exceptions thrown from subscribe reach
 * the emitter as errors through Single.create.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.NetworkErrors;
import com.norvero.sixhandssocialnetwork.models.Content;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public final class ContentUriSingle<T> implements SingleOnSubscribe<Uri> {
    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) throws IOException, InterruptedException, ExecutionException {
        // The authority must match a FileProvider declared as package name plus ".fileprovider",
        // and the file must lie under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.context,
                this.context.getPackageName() + ".fileprovider",
                this.$file);

        if (this.$content.getContentType() == Content.Type.IMAGE) {
            // submit().get() blocks until Glide has the image on disk, then returns that file.
            File image = Glide.with(this.context).asFile().load(this.$content.getPathRef()).submit().get();
            OutputStream outputStream = this.context.getContentResolver().openOutputStream(uri);
            // A null stream skips the copy, but the URI is still emitted below.
            if (outputStream != null) {
                NetworkErrors instance = NetworkErrors.INSTANCE;
                FileInputStream inputStream = new FileInputStream(image);
                Intrinsics.checkNotNullExpressionValue(outputStream, "it");
                instance.copy(inputStream, outputStream);
            }
        } else {
            URL url = new URL(this.$content.getDescription());
            // Connecting first makes an unreachable URL fail before the output file is opened for
            // writing.
            url.openConnection().connect();
            OutputStream outputStream = this.context.getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                NetworkErrors instance = NetworkErrors.INSTANCE;
                InputStream inputStream = url.openStream();
                Intrinsics.checkNotNullExpressionValue(inputStream, "url.openStream()");
                Intrinsics.checkNotNullExpressionValue(outputStream, "it");
                instance.copy(inputStream, outputStream);
            }
        }

        emitter.onSuccess(uri);
    }

    public ContentUriSingle(Context context, File file, Content content) {
        this.context = context;
        this.$file = file;
        this.$content = content;
    }

    public final Context context;
    public final File $file;
    public final Content $content;
}
