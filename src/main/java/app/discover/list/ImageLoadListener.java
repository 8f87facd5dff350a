package app.discover.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import d.c.a.p.i.i;

public class ImageLoadListener implements d.c.a.p.e
{
    public final DiscoverViewHolder holder;

    public ImageLoadListener(DiscoverViewHolder holder)
    {
        this.holder = holder;
    }

    /**
     * On success the spinner hides and imageLoaded is set. A resource that is not a Drawable makes
     * the cast throw.
     */
    @Override
    public boolean f(Object resource, Object model, i target, DataSource dataSource, boolean isFirstResource)
    {
        Drawable gifDrawable = (Drawable)resource;
        holder.hideLoading();
        holder.imageLoaded = true;
        return false;
    }

    /**
     * On failure only the spinner hides, and imageLoaded keeps its previous value.
     */
    @Override
    public boolean m(GlideException e, Object model, i target, boolean isFirstResource)
    {
        holder.hideLoading();
        return false;
    }
}
