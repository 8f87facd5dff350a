/*
 * Touch listener whose restore step is a delayed Rx completable; its handle is kept in
 * touchDisposable so a new press can cancel it.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

// Dims the view while pressed and restores full opacity 100 ms after release or cancel
public final class TouchFadeListener implements View.OnTouchListener {

    public Disposable touchDisposable;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
        if (event == null) {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
        switch (event.getAction()) {
            // 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
            case 0: {
                // Cancels a pending restore from an earlier release so it cannot brighten the view
                // during this press.
                Disposable disposable = touchDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                touchDisposable = null;
                v.setAlpha(0.5f);
                break;
            }
            case 1:
            case 3: {
                // The 100 ms wait runs on the computation scheduler, then switches to the main
                // thread before ViewAlphaAction touches the view.
                Completable timer = Completable.timer(100L, TimeUnit.MILLISECONDS, Schedulers.computation());
                ViewAlphaAction next = new ViewAlphaAction(v, 1.0F);
                Completable completable = timer.observeOn(AndroidSchedulers.mainThread()).andThen(next)
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
                Disposable observer = completable.subscribe();
                touchDisposable = observer;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
