/*
 * Concrete binding for a menu item row: a root layout holding an icon and a title view. Each
 * setter stores its value, ORs a bit into dirtyFlags (1 click listener, 2 title, 4 icon) and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose bit is set. invalidateAll uses bit 8, which every mask in executeBindings
 * includes, so after it the next pass applies all three values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ElementMenuItemBinding extends ProfileHeaderBinding
{
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;

	public ElementMenuItemBinding(androidx.databinding.DataBindingComponent component, View v)
	{
		// Fills a three-slot array from the view tree: slot 0 is the root layout, slot 1 the image
		// and slot 2 the title, matching the casts in the private constructor.
		this(component, v, mapBindings(component, v, 3, null, null));
	}

	// Views are mapped once and handed over to the real constructor
	private ElementMenuItemBinding(androidx.databinding.DataBindingComponent component, View v, Object[] bindings)
	{
		super(component, v, 0, (ImageView) bindings[1], (TextView) bindings[2]);
		// Starts with every bit set until invalidateAll, at the end of the constructor, replaces
		// the flags with 8.
		this.dirtyFlags = -1L;
		// Clears the marker tag the layout carried for view lookup now that the view is held in a
		// field.
		this.imageView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		// Storing this binding on the root view under the dataBinding id lets the runtime find the
		// binding from the view later.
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
		final String mTitle = this.title;
		final Drawable mIcon = this.icon;
		// Example: if only setTitle ran, dirtyFlags is 2, so n is 0, n2 is 2 and the icon mask
		// gives 0; only the title text is rewritten.
		final long n = 0x9L & dirtyFlags;
		final long n2 = 0xAL & dirtyFlags;
		if ((dirtyFlags & 0xCL) != 0x0L) {
			this.imageView.setImageDrawable(mIcon);
		}
		if (n != 0x0L) {
			this.rootLayout.setOnClickListener(mClickListener);
		}
		if (n2 != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitle);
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
				// Assigning instead of ORing loses no pending change, because bit 8 alone makes
				// every view update.
				this.dirtyFlags = 8L;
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
		notifyPropertyChanged(3);
		// The rebind is requested rather than run here, so several setter calls in a row are
		// applied in one executeBindings pass.
		super.requestRebind();
	}

	@Override public void setIcon(final Drawable icon)
	{
		this.icon = icon;
		synchronized (this)
			{
				this.dirtyFlags |= 0x4L;
			}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override public void setTitle(final String title)
	{
		this.title = title;
		synchronized (this)
			{
				this.dirtyFlags |= 0x2L;
			}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
}
