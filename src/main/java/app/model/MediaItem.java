/*
 * Describes one gallery entry with its names, file path, duration in seconds and an optional
 * Asset. The entry is treated as a video whenever its path contains ".mp4" anywhere, for example
 * "clip.mp4".
 */
package app.model;

public class MediaItem {
    public boolean isVideo;
    public String title;
    public String displayName;
    public float durationSeconds;
    public String path;

    public Asset asset;

    public MediaItem(String displayName, String title, Asset asset, String path, float durationSeconds) {
        this.title = title;
        this.asset = asset;
        this.path = path;
        this.displayName = displayName;
        this.durationSeconds = durationSeconds;
        // A null path throws NullPointerException here, so path is required.
        this.isVideo = path.contains(".mp4");
    }
}
