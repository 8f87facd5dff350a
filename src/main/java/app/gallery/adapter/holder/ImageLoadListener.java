/*
 * Glide request listener bound to one image holder; it hides that holder's loading bar once the
 * picture is ready.
 */
package app.gallery.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {

    public final ImageViewHolder holder;

    public ImageLoadListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
        // Returning false keeps Glide's default failure handling, and the loading bar stays
        // visible.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource,
                                   Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        holder.binding.mLoadingBar.setVisibility(View.GONE);
        // False lets Glide set the drawable on the target itself.
        return false;
    }
}
