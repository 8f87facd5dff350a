/*
 * Holds one store video row, reports taps by adapter position and starts playback once prepared.
 */
package d.a.c.f0.videolist;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public ScalableVideoView videoView;
    public ItemClickListener listener;
    public int rawResId;

    public VideoViewHolder(View view) {
        super(view);
        videoView = (ScalableVideoView) view.findViewById(R.id.video);
        // listener is read at tap time, so it may be set after construction, but a tap before it
        // is set throws NullPointerException.
        videoView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
    }

    public void onVideoPrepared(MediaPlayer mp) {
        videoView.mMediaPlayer.start();
    }
}
