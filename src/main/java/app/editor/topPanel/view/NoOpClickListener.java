/*
 * Dialog click listener whose onClick ignores both the dialog and the button index, shared through
 * one static INSTANCE.
 */
package app.editor.topPanel.view;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
   public static final NoOpClickListener INSTANCE;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

   static {
      NoOpClickListener instance = new NoOpClickListener();
      INSTANCE = instance;
   }

   /**
    * Private, so the static INSTANCE stays the only object.
    */
   private NoOpClickListener() {
   }
}
