// Stand-in for androidx.databinding.adapters.ListenerUtil (data-binding adapters, not served by any registry):
// keeps the listener a binding set on a view under a tag id, so the next rebind can remove the old one.
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {

    /** Records listener on view under listenerResourceId and returns the one recorded before (or null). */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
