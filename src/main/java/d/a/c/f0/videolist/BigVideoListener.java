/*
 * Callback a big-video page uses to report that its video was tapped.
 */
package d.a.c.f0.videolist;

public interface BigVideoListener {
    void onVideoClick();
}
