package app.main.core.generated.callback;

import android.view.View;

/**
 * The click listener the data-binding compiler generates for bound click handlers: a click is
 * handed to the binding with the listener's source id.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The source id tells the binding which bound view was clicked, since one binding serves
        // all its listeners.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
