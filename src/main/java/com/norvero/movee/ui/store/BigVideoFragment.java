/*
 * Plays one raw video from the "videoRes" argument in a loop, scaled to fit and centred. Taps on
 * the video are passed to listener when one is set.
 */
package com.norvero.movee.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvero.movee.R;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;

import d.a.c.f0.videolist.BigVideoListener;

/** A full-size promo video (argument "videoRes") playing in a loop; a tap tells the listener. */
public class BigVideoFragment extends Fragment {
    /**
     * Set from outside after creation; while it is null, taps do nothing.
     */
    public BigVideoListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.big_video_item, container, false);
        ScalableVideoView video = view.findViewById(R.id.video);
        try {
            video.setRawData(requireArguments().getInt("videoRes"));
            // FIT_CENTER keeps the whole frame visible at its aspect ratio.
            video.setScalableType(ScalableType.FIT_CENTER);
            video.setLooping(true);
            // Set before prepareAsync so playback starts as soon as preparation finishes.
            video.mMediaPlayer.setOnPreparedListener(mp -> mp.start());
            video.mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A failed setRawData leaves the view without video but still tappable.
            e.printStackTrace();
        }
        video.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVideoClick();
            }
        });
        return view;
    }
}
