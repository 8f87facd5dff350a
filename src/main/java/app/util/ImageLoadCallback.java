/*
 * Glide listener that runs onSuccess when an image loads and onError when it fails, without
 * changing how Glide displays either result.
 */
package app.util;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    public final Function0 onError;
    public final Function0 onSuccess;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model,
                           Target<Drawable> target, DataSource dataSource,
                           boolean isFirstResource) {
        onSuccess.invoke();
        // Returning false leaves display to Glide on both paths, so placeholders and error
        // drawables still apply.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model,
                           Target<Drawable> target, boolean isFirstResource) {
        onError.invoke();
        return false;
    }

    /**
     * Mind the argument order: the error callback comes first.
     */
    public ImageLoadCallback(Function0 onError, Function0 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
