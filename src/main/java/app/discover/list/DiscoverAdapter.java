/*
 * Turns cached discover items into grid cells and starts each cell's media when the cell is
 * attached to the window. bindItem copies the item, the adapter-wide autoPlay flag and an Asset
 * built from the app name and package into the holder, then sizes the cell. onViewAttachedToWindow
 * later reads that holder state to choose between a muted looping video and a Glide image load.
 * setupHolder gives the holder the listener that its label clicks call.
 */
package app.discover.list;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.yqritc.scalablevideoview.ScalableType;

import app.db.discover.CachedContent;
import app.model.Asset;
import app.ui.adapter.ItemAdapter;

import com.bumptech.glide.Glide;

import java.io.IOException;

public class DiscoverAdapter extends ItemAdapter
{
    /**
     * Copied into each holder at bind time, so a change reaches only cells bound afterwards; it
     * decides whether the app name label shows.
     */
    public boolean autoPlay = true;

    public DiscoverAdapter(DiscoverItemListener listener)
    {
        super(listener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        DiscoverViewHolder dHolder = (DiscoverViewHolder)holder;
        // Drops the previous Glide request and resets the video so a recycled holder stops showing
        // its former item's media; errors from the reset are ignored.
        Glide.with(dHolder.imageView).clear(dHolder.imageView);
        try { dHolder.videoView.reset(); }
        catch (Exception e) { }
        // An empty localPath means the media is not cached yet, so the cell shows only the
        // spinner.
        if (!dHolder.item.localPath.isEmpty()) {
            dHolder.hideLoading();
            if (dHolder.item.isVideo) {
                try {
                    dHolder.showLoading();
                    dHolder.videoView.setVisibility(View.VISIBLE);
                    dHolder.imageView.setVisibility(View.GONE);
                    dHolder.videoView.setDataSource(dHolder.itemView.getContext(), Uri.parse(dHolder.item.localPath));
                    dHolder.videoView.setScalableType(ScalableType.FIT_CENTER);
                    dHolder.videoView.setLooping(true);
                    // Zero volume on both channels mutes the preview; prepareAsync returns at
                    // once, and the holder's onPrepared later starts playback and hides the
                    // spinner.
                    dHolder.videoView.mMediaPlayer.setVolume(0f, 0f);
                    dHolder.videoView.mMediaPlayer.setOnPreparedListener((mp) -> dHolder.onPrepared(mp));
                    dHolder.videoView.mMediaPlayer.prepareAsync();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    dHolder.hideLoading();
                }
            } else {
                dHolder.videoView.setVisibility(View.GONE);
                dHolder.imageView.setVisibility(View.VISIBLE);
                dHolder.showLoading();
                // thumbnail(0.125f) loads the same image at one eighth size to show first;
                // ImageLoadListener hides the spinner whether the load succeeds or fails.
                Glide.with(dHolder.imageView).load(dHolder.item.localPath)
                        .thumbnail(0.125f)
                        .listener(new ImageLoadListener(dHolder))
                        .into(dHolder.imageView);
            }
        } else {
            dHolder.showLoading();
        }
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType)
    {
        return new DiscoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item, parent, false));
    }

    @Override
    public void setupHolder(RecyclerView.ViewHolder holder, Object itemListener)
    {
        DiscoverViewHolder dHolder = (DiscoverViewHolder)holder;
        dHolder.itemListener = (DiscoverItemListener)itemListener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item)
    {
        DiscoverViewHolder dHolder = (DiscoverViewHolder)holder;
        CachedContent cachedContent = (CachedContent)item;
        dHolder.autoPlay = this.autoPlay;
        dHolder.item = cachedContent;
        dHolder.sizeInfo = new Asset(cachedContent.appName, cachedContent.packageName);
        dHolder.authorView.setText(dHolder.itemView.getContext().getString(R.string.
                instagramUser).replace("#user", cachedContent.author));
        dHolder.appNameView.setVisibility(dHolder.autoPlay ? View.VISIBLE : View.GONE);
        dHolder.appNameView.setText(cachedContent.appName);
        ViewGroup.LayoutParams lp = dHolder.contentView.getLayoutParams();
        // Height follows the item's aspect ratio from the width the holder constructor set, e.g.
        // width 516 and ratio 1.2 give 430; the cast truncates any fraction.
        lp.height = (int)(lp.width / dHolder.item.aspectRatio);
        dHolder.contentView.requestLayout();
    }
}
