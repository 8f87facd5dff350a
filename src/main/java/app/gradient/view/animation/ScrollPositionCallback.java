/*
 * Carries a fragment and a list position into RecyclerView's animations-finished callback, then
 * hands that position to the fragment's onItemAnimationsFinished once the item animator reports
 * that its animations are done.
 */
package app.gradient.view.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.ui.editScreen.bottom.gradientsBottom.GradientsBottomPanelFragment;

public final class ScrollPositionCallback implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    public final GradientsBottomPanelFragment fragment;
    public final int position;

    public ScrollPositionCallback(GradientsBottomPanelFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onAnimationsFinished() {
        this.fragment.onItemAnimationsFinished(this.position);
    }
}
