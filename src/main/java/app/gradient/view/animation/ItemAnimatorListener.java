package app.gradient.view.animation;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The prepare steps receive only the holder; the start steps also receive the animator.
 */
public interface ItemAnimatorListener {

    void prepareHideAnimation(RecyclerView.ViewHolder holder);

    void prepareShowAnimation(RecyclerView.ViewHolder holder);

    void startHideAnimation(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat info);

    void startShowAnimation(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat info);
}
