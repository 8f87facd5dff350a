/*
 * Adapts the fragment to BigVideoListener: a video click is forwarded to the static
 * AldaRioFragment.closeBigVideo, passing the fragment held since construction.
 */
package app.aldario.vm;

import com.norvero.abstracta.ui.fragments.aldaRio.AldaRioFragment;

import d.a.c.f0.videolist.BigVideoListener;

public final class AldaRioCallback implements BigVideoListener {
    public final AldaRioFragment fragment;

    @Override
    public final void onVideoClick() {
        AldaRioFragment.closeBigVideo(this.fragment);
    }

    public AldaRioCallback(AldaRioFragment aldaRioFragment) {
        this.fragment = aldaRioFragment;
    }
}
