/*
 * Adapts the presenter to Runnable, so each run calls onConfirmed on the presenter given to the
 * constructor.
 */
package app.editor.topPanel.view;

import com.norvero.movee.ui.editScreen.top.EditorTopPanelPresenter;

public final class PresenterRunnable implements Runnable {
   public final EditorTopPanelPresenter presenter;

   @Override
   public final void run() {
      this.presenter.onConfirmed();
   }

   public PresenterRunnable(EditorTopPanelPresenter presenter) {
      this.presenter = presenter;
   }
}
