/*
 * Abstract base for a binding that shows instagram, bio and user name text views. It holds the
 * three views passed by a subclass, plus the strings and click listener that the subclass's four
 * setters store before pushing them into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoBaseBinding extends ViewDataBinding
{
	public String bio;
	public View.OnClickListener clickListener;
	public final TextView instagramView;
	public String instagram;
	public final TextView bioView;
	public final TextView userNameView;
	public String userName;

	public ProfileInfoBaseBinding(final Object o, final View view, final int n, final TextView instagramView, final TextView bioView, final TextView userNameView)
	{
		super(o, view, n);
		this.instagramView = instagramView;
		this.bioView = bioView;
		this.userNameView = userNameView;
	}

	public abstract void setBio(final String p0);

	public abstract void setClickListener(final View.OnClickListener p0);

	public abstract void setInstagram(final String p0);

	public abstract void setUserName(final String p0);
}
