/*
 * List adapter for store video tiles: it inflates store_item rows, hands each holder the click
 * listener and its raw video resource id, and starts looping playback when a row attaches to the
 * window.
 */
package d.a.c.f0.videolist;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.ui.adapter.ItemAdapter;

import java.io.IOException;

/**
 * onViewAttachedToWindow reads rawResId, so bindItem must already have run on the holder.
 */
public class VideoAdapter extends ItemAdapter {

    public VideoAdapter(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast is unchecked, so a holder of any other type throws ClassCastException.
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        try {
            // setRawData can throw IOException; it is caught below and only printed, which leaves
            // that row without playback.
            videoHolder.videoView.setRawData(videoHolder.rawResId);
            videoHolder.videoView.setScalableType(ScalableType.FIT_XY);
            videoHolder.videoView.setLooping(true);
            ScalableVideoView videoView = videoHolder.videoView;
            MediaPlayer.OnPreparedListener preparedListener = mp -> videoHolder.onVideoPrepared(mp);
            // The prepared listener is set before prepareAsync, so the callback that starts the
            // holder's player cannot be missed.
            videoView.mMediaPlayer.setOnPreparedListener(preparedListener);
            videoView.mMediaPlayer.prepareAsync();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item, parent, false));
    }

    @Override
    public void setupHolder(RecyclerView.ViewHolder holder, Object listener) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The listener arrives as Object and is cast; anything other than an ItemClickListener
        // throws here.
        videoViewHolder.listener = (ItemClickListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object resIdObj) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        videoViewHolder.rawResId = (Integer) resIdObj;
    }
}
