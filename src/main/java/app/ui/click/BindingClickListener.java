/*
 * Forwards a view click to a ClickHandler along with the index fixed at construction, so one
 * handler can serve many indexed views.
 */
package app.ui.click;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {
  public final ClickHandler callback;
  public final int index;

  public BindingClickListener(ClickHandler callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    callback.onIndexClick(index, view);
  }

  public interface ClickHandler {
    void onIndexClick(int index, View v);
  }
}
