package app.core;

import android.util.Log;

/**
 * startNanos comes from System.nanoTime, which measures elapsed time, not wall-clock time.
 */
public class FpsCounter {
    public long startNanos = System.nanoTime();
    public int count = 0;

    /**
     * Counts a frame and logs the frame rate once a second has passed.
     */
    public void logFrame() {
        count++;
        long now = System.nanoTime();
        if (now - startNanos >= 1000000000L) {
            Log.d("FpsCounter", "fps: " + count);
            count = 0;
            startNanos = now;
        }
    }
}
