/*
 * Routes a list item tap to the store presenter's view state, asking it to show the big video at
 * that same position.
 */
package d.a.c.f0.videolist;

import com.norvero.movee.ui.store.StorePresenter;

public final class StoreItemClickRouter implements ItemClickListener {
    public final StorePresenter presenter;

    @Override
    public final void onItemClick(int n) {
        presenter.getViewState().showBigVideo(n);
    }

    public StoreItemClickRouter(StorePresenter presenter) {
        this.presenter = presenter;
    }
}
