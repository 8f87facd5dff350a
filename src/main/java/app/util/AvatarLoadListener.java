/*
 * Glide listener for avatar loads that runs the given callback once the request settles either
 * way, and swaps in the default avatar on failure.
 */
package app.util;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.DrawableResources;

public final class AvatarLoadListener implements RequestListener<Drawable> {

    public final ImageView imageView;
    public final Function0 fallbackCallback;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model,
                           Target<Drawable> target, DataSource dataSource,
                           boolean isFirstResource) {
        fallbackCallback.invoke();
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false;
    }

    // On failure shows the default avatar and reports the load as handled
    @Override
    public final boolean onLoadFailed(GlideException e, Object model,
                           Target<Drawable> target, boolean isFirstResource) {
        imageView.setImageResource(DrawableResources.default_avatart);
        fallbackCallback.invoke();
        // Returning true keeps Glide from calling the target's own failure handling, so the
        // default avatar set above is not replaced by an error placeholder.
        return true;
    }

    public AvatarLoadListener(ImageView imageView, Function0 fallbackCallback) {
        this.imageView = imageView;
        this.fallbackCallback = fallbackCallback;
    }
}
