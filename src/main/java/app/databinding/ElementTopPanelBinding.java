/*
 * Concrete binding for a top panel with a label and an action button in a root layout.
 * setClickListener sets bit 1 and setLabel sets bit 2 in dirtyFlags before requesting a rebind.
 * executeBindings takes and clears the flags under the lock and applies only the changed values.
 * invalidateAll uses bit 4, which both masks include.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ElementTopPanelBinding extends ActionButtonBaseBinding
{
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;
	/**
	 * The label view lives here and not in ActionButtonBaseBinding, which holds only the button.
	 */
	public final TextView labelView;

	public ElementTopPanelBinding(androidx.databinding.DataBindingComponent component, View v)
	{
		// Fills a three-slot array: slot 0 is the root layout, slot 1 the action button and slot 2
		// the label.
		this(component, v, mapBindings(component, v, 3, null, null));
	}

	// Views are mapped once and handed over to the real constructor
	private ElementTopPanelBinding(androidx.databinding.DataBindingComponent component, View v, Object[] bindings)
	{
		super(component, v, 0, (ImageButton) bindings[1]);
		this.dirtyFlags = -1L;
		this.actionButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.labelView = (TextView) bindings[2];
		this.labelView.setTag(null);
		v.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
			{
				dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0L;
			}
		final View.OnClickListener mClickListener = this.clickListener;
		final String mLabel = this.label;
		// Example: after only setClickListener, flags are 1, so n is 0 and n2 is 1; the button
		// gets the listener and the label text is left untouched.
		final long n = dirtyFlags & 0x6L;
		final long n2 = 0x5L & dirtyFlags;
		if (n2 != 0x0L) {
			this.actionButton.setOnClickListener(mClickListener);
		}
		if (n != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, mLabel);
		}
	}

	@Override public boolean hasPendingBindings()
	{
		synchronized (this)
			{
				if (this.dirtyFlags != 0L) {
					return true;
				}
			}
		return false;
	}

	@Override public void invalidateAll()
	{
		synchronized (this)
			{
				// Assigning 4 instead of ORing is enough, because bit 4 is inside both masks.
				this.dirtyFlags = 0x4L;
			}
		requestRebind();
	}

	@Override public void setClickListener(final View.OnClickListener clickListener)
	{
		this.clickListener = clickListener;
		synchronized (this)
			{
				this.dirtyFlags |= 0x1L;
			}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override public void setLabel(final String label)
	{
		this.label = label;
		synchronized (this)
			{
				this.dirtyFlags |= 0x2L;
			}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
}
