/*
 * Abstract binding for the profile content layout. It keeps final references to the list,
 * no-connection text, progress bar, progress layout and swipe-refresh views passed in by a
 * subclass such as FragmentSnProfileContentBinding. The static inflate method inflates
 * fragment_sn_profile_content through the data binding runtime with the default component and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvero.movee.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ProfileContentBinding extends ViewDataBinding
{

	public final RecyclerView contentList;
	public final TextView noInternetText;
	public final ProgressBar progressBar;
	public final ConstraintLayout progressLayout;
	public final SwipeRefreshLayout swipeRefresh;

	public ProfileContentBinding(final Object o, final View view, final int n, final RecyclerView contentList, final TextView noInternetText,
			final ProgressBar progressBar, final ConstraintLayout progressLayout, final SwipeRefreshLayout swipeRefresh)
	{
		super(o, view, n);
		this.contentList = contentList;
		this.noInternetText = noInternetText;
		this.progressBar = progressBar;
		this.progressLayout = progressLayout;
		this.swipeRefresh = swipeRefresh;
	}

	public static ProfileContentBinding inflate(final LayoutInflater layoutInflater)
	{
		final DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
		// With a null parent and attach set to false, the caller must add the returned root view
		// to a container itself.
		return (ProfileContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sn_profile_content, null, false, dataBindingComponent);
	}
}
