/*
 * Boolean callback that runs the stored Runnable only when the result is true; a false result does
 * nothing.
 */
package app.editor.topPanel.view;

import app.billing.callback.BooleanCallback;

public final class RunOnTrueCallback implements BooleanCallback {
   public final Runnable callback;

   @Override
   public final void onResult(boolean flag) {
      Runnable task = this.callback;
      if(flag) {
         task.run();
      }
   }

   public RunOnTrueCallback(Runnable callback) {
      this.callback = callback;
   }
}
