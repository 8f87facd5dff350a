/*
 * Hides a cell's spinner when Glide finishes loading its image, whether the load succeeds or
 * fails, and on success marks the holder's image as loaded.
 */
package app.discover.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener
{
    public final DiscoverViewHolder holder;

    public ImageLoadListener(DiscoverViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
    {
        Drawable gifDrawable = (Drawable)resource;
        holder.hideLoading();
        holder.imageLoaded = true;
        // Returning false lets Glide place the resource into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
    {
        holder.hideLoading();
        // Returning false leaves the rest of failure handling, such as an error drawable, to
        // Glide.
        return false;
    }
}
