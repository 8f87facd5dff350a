/*
 * Base binding for layouts with one button, which subclasses such as DeleteButtonBinding pass up
 * to be stored as actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public BaseButtonBinding(Object obj, View view, int i, Button button) {
        super(obj, view, i);
        this.actionButton = button;
    }
}
