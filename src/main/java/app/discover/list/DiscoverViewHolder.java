/*
 * Holds one discover cell's views and the item state the adapter writes into it. The constructor
 * makes the content area a square that fits half the screen width and wires the app and author
 * labels to itemListener. The adapter assigns itemListener, item and sizeInfo, and drives the
 * spinner through showLoading, hideLoading and onPrepared.
 */
package app.discover.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.db.discover.CachedContent;
import app.model.Asset;

public class DiscoverViewHolder extends RecyclerView.ViewHolder
{
    public DiscoverItemListener itemListener;
    public CachedContent item;
    public Asset sizeInfo;
    public AppCompatTextView appNameView;
    public AppCompatTextView authorView;
    public ScalableVideoView videoView;
    public ImageView imageView;
    public View contentView;
    public ProgressBar loadingBar;
    public boolean autoPlay = true;
    /**
     * Set by ImageLoadListener once Glide delivers the image.
     */
    public boolean imageLoaded;

    public DiscoverViewHolder(View itemView)
    {
        super(itemView);
        videoView = (ScalableVideoView)itemView.findViewById(R.id.videoContent);
        imageView = (ImageView)itemView.findViewById(R.id.imageContent);
        contentView = itemView.findViewById(R.id.content);
        appNameView = (AppCompatTextView)itemView.findViewById(R.id.app);
        authorView = (AppCompatTextView)itemView.findViewById(R.id.author);
        // The lambdas read itemListener, sizeInfo and item at tap time, so they use whatever the
        // adapter last assigned.
        appNameView.setOnClickListener((v) -> itemListener.onAppClick(sizeInfo));
        authorView.setOnClickListener((v) -> itemListener.onAuthorClick(item.author));
        loadingBar = (ProgressBar) itemView.findViewById(R.id.loadingBar);
        loadingBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, android.graphics.PorterDuff.Mode.MULTIPLY);
        Context ctx = itemView.getContext();
        Resources res = ctx.getResources();
        // The cast requires the inflating context to be an Activity, whose window supplies the
        // screen width.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int leftSpacing = res.getDimensionPixelSize(R.dimen.discoverContentEvenLeft);
        int rightSpacing = res.getDimensionPixelSize(R.dimen.discoverContentEvenRight);
        // Half the screen minus one cell's spacing, e.g. 1080 px with 16 and 8 px spacing gives
        // 540 - 24 = 516 px.
        int contentSize = metrics.widthPixels / 2 - (leftSpacing + rightSpacing);
        lp.width = lp.height = contentSize;
        lp = loadingBar.getLayoutParams();
        // The spinner side is 15% of the content side, e.g. 77 px for 516.
        lp.width = lp.height = (int)(0.15f * contentSize);
    }

    public final void showLoading()
    {
        loadingBar.setVisibility(View.VISIBLE);
    }

    public final void hideLoading()
    {
        loadingBar.setVisibility(View.GONE);
    }

    public void onPrepared(MediaPlayer mp)
    {
        videoView.mMediaPlayer.start();
        hideLoading();
    }
}
