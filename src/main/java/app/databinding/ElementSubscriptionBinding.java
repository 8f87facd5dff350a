/*
 * Concrete binding for a subscription list element: user name, instagram and bio text views inside
 * a clickable root layout. Each setter stores a string or listener in a ProfileInfoBaseBinding
 * field, ORs one bit into dirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then rewrites only the views whose bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ElementSubscriptionBinding extends ProfileInfoBaseBinding
{
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;

	public ElementSubscriptionBinding(androidx.databinding.DataBindingComponent component, View v)
	{
		// Fills a four-slot array: slot 0 is the root layout and slots 1 to 3 are the text views.
		this(component, v, mapBindings(component, v, 4, null, null));
	}

	// Views are mapped once and handed over to the real constructor
	private ElementSubscriptionBinding(androidx.databinding.DataBindingComponent component, View v, Object[] bindings)
	{
		// The base constructor takes the instagram, bio and user name views in that order, so
		// slots 2, 3 and 1 become instagramView, bioView and userNameView.
		super(component, v, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
		this.dirtyFlags = -1L;
		this.instagramView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.bioView.setTag(null);
		this.userNameView.setTag(null);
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
		final String mUserName = this.userName;
		final String instagram = this.instagram;
		final String mBio = this.bio;
		// Each mask pairs one bit with 0x10 from invalidateAll: 0x11 puts the listener on the
		// root, 0x12 sends the userName field to userNameView, 0x14 sends instagram to
		// instagramView, and 0x18 sends bio to bioView. With flags 0x10 all four run; with flags
		// 8, only n3 is nonzero and only bioView changes.
		final long n = 0x11L & dirtyFlags;
		final long n2 = 0x12L & dirtyFlags;
		final long n3 = dirtyFlags & 0x18L;
		if ((0x14L & dirtyFlags) != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instagramView, instagram);
		}
		if (n != 0x0L) {
			this.rootLayout.setOnClickListener(mClickListener);
		}
		if (n3 != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioView, mBio);
		}
		if (n2 != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, mUserName);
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
				// Bit 0x10 is part of every mask, so this one value schedules a full refresh of
				// all four views.
				this.dirtyFlags = 0x10L;
			}
		requestRebind();
	}

	@Override public void setBio(final String userName)
	{
		this.userName = userName;
		synchronized (this)
			{
				this.dirtyFlags |= 0x2L;
			}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override public void setClickListener(final View.OnClickListener clickListener)
	{
		this.clickListener = clickListener;
		synchronized (this)
			{
				this.dirtyFlags |= 0x1L;
			}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override public void setInstagram(final String bio)
	{
		this.bio = bio;
		synchronized (this)
			{
				this.dirtyFlags |= 0x8L;
			}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override public void setUserName(final String instagram)
	{
		this.instagram = instagram;
		synchronized (this)
			{
				this.dirtyFlags |= 0x4L;
			}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
}
