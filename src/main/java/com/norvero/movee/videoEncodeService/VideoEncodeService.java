package com.norvero.movee.videoEncodeService;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvero.movee.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.videoencode.VideoFrameEncoder;

/**
 * The background export (extra "videoFormat"): encodes the edited image into an mp4 on a thread of
 * its own and tells AppFragment through local broadcasts: renderStartAction, renderProgressAction
 * (progressKey, 0..100), renderCompleteAction (videoPathKey) when every frame was encoded (with
 * saveToGallery, after a copy went into MediaStore's videos), then renderEndAction. The statics keep
 * the state for AppFragment's onResume after a pause.
 */
public class VideoEncodeService extends Service {

    public static boolean isRunning = false;
    public static boolean isCompleted = false;
    public static String videoPath;

    public VideoEncoder encoder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VideoEncoder.VideoFormat videoFormat = (VideoEncoder.VideoFormat) intent.getSerializableExtra("videoFormat");
        isRunning = true;
        isCompleted = false;
        videoPath = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "movee_" + System.currentTimeMillis() + ".mp4").getPath();
        send(new Intent("com.norvero.movee.renderStartAction"));
        new Thread(() -> encode(videoFormat), "video-encode").start();
        return START_NOT_STICKY;
    }

    private void encode(VideoEncoder.VideoFormat videoFormat) {
        boolean completed = false;
        try {
            VideoEncoder videoEncoder = new VideoEncoder(videoFormat, videoPath, App.component.getPalette().eglContext);
            encoder = videoEncoder;
            completed = videoEncoder.encode(new VideoFrameEncoder(this, videoFormat),
                    progress -> send(new Intent("com.norvero.movee.renderProgressAction").putExtra("progressKey", progress)));
            if (completed && videoFormat.saveToGallery)
                saveToGallery();
        } catch (IOException e) {
            e.printStackTrace();
        }
        isCompleted = completed;
        isRunning = false;
        if (completed)
            send(new Intent("com.norvero.movee.renderCompleteAction").putExtra("videoPathKey", videoPath));
        send(new Intent("com.norvero.movee.renderEndAction"));
        stopSelf();
    }

    /** Puts a copy of the finished video into the device's video gallery. */
    private void saveToGallery() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(videoPath).getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = new FileInputStream(videoPath); OutputStream out = getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** Stopping (STOP_RENDERING) ends the frame loop; the render ends without completing. */
    @Override
    public void onDestroy() {
        if (encoder != null)
            encoder.stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
