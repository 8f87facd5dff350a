/*
 * Provides one shared listener, INSTANCE. The private constructor blocks further instances, and
 * onClick ignores both the dialog and the button index.
 */
package app.gradient.view;

import android.content.DialogInterface;

/** On click listener for dialog, which does nothing. */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    private NoOpDialogClickListener() {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
