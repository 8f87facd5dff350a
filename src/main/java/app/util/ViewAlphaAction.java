/*
 * Completable source that sets the view's alpha on subscribe; subscribe it on the main thread
 * because it changes a view.
 */
package app.util;

import android.view.View;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class ViewAlphaAction implements CompletableSource {

    public final View view;
    public final float alpha;

    @Override
    public final void subscribe(CompletableObserver observer) {
        view.setAlpha(alpha);
    }

    public ViewAlphaAction(View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }
}
