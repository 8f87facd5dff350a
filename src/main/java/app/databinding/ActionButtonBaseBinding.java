/*
 * Abstract data binding base that keeps the action button view passed in by a subclass, plus a
 * click listener and label that the two abstract setters are meant to store and later push into
 * the layout's views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with an action button and a label
 */
public abstract class ActionButtonBaseBinding extends ViewDataBinding
{
	public final ImageButton actionButton;
	public View.OnClickListener clickListener;
	public String label;

	public ActionButtonBaseBinding(final Object o, final View view, final int n, final ImageButton actionButton)
	{
		super(o, view, n);
		this.actionButton = actionButton;
	}

	public abstract void setClickListener(final View.OnClickListener p0);

	public abstract void setLabel(final String p0);
}
