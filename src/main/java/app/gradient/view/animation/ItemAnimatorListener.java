package app.gradient.view.animation;

import androidx.recyclerview.widget.RecyclerView;

import u.i.l.r;

/**
 * The prepare steps receive only the holder; the start steps also receive the r value.
 */
public interface ItemAnimatorListener {

    void prepareHideAnimation(RecyclerView.z_2 holder);

    void prepareShowAnimation(RecyclerView.z_2 holder);

    void startHideAnimation(RecyclerView.z_2 holder, r info);

    void startShowAnimation(RecyclerView.z_2 holder, r info);
}
