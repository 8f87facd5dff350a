/*
 * Click listener bound to one position; each click calls Callback.onItemClick with that position
 * and the clicked view.
 */
package app.ui.click2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final Callback callback;
    public final int position;

    public ClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface Callback {
        void onItemClick(int p, View v);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
