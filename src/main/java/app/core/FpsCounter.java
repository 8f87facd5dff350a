package app.core;

/**
 * startNanos comes from System.nanoTime, which measures elapsed time, not wall-clock time.
 */
public class FpsCounter {
    public long startNanos = System.nanoTime();
    public int count = 0;
}
