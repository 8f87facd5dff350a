package com.norvero.movee.videoEncodeService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background export (extra "videoFormat"). AppFragment reads its state after a pause; the
 * encoding itself belongs to the export work and is not in the build yet, so nothing runs.
 */
public class VideoEncodeService extends Service {

    public static boolean isRunning = false;
    public static boolean isCompleted = false;
    public static String videoPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
