/*
 * Inflates the layout named by the "layout" argument and plays the raw resource from the "video"
 * argument in its ScalableVideoView with id video. Playback starts when asynchronous preparation
 * ends.
 */
package com.norvero.movee.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvero.movee.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;

/** An onboarding page: the layout of argument "layout" playing the raw video of argument "video" in a loop. */
public class VideoPage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt("layout"), container, false);
        ScalableVideoView video = view.findViewById(R.id.video);
        try {
            video.setRawData(requireArguments().getInt("video"));
            video.setLooping(true);
            // The listener is set before prepareAsync so the start is not missed.
            video.mMediaPlayer.setOnPreparedListener(mp -> mp.start());
            video.mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the raw data cannot be set, the page still shows, without video.
            e.printStackTrace();
        }
        return view;
    }
}
