/*
 * Concrete binding for the profile content layout: a frame layout root holding a swipe-to-refresh
 * list, a progress layout with its bar, and a no-connection text. It has no bound variables. The
 * constructor locates the views by id and passes them to ProfileContentBinding, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvero.movee.R;
import androidx.databinding.DataBindingComponent;

public class FragmentSnProfileContentBinding extends ProfileContentBinding
{

	/**
	 * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
	 * root, so the array needs six entries.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;

	static
	{
		(VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.swipeToRefresh, 1);
		FragmentSnProfileContentBinding.VIEWS_WITH_IDS.put(R.id.contentRV, 2);
		FragmentSnProfileContentBinding.VIEWS_WITH_IDS.put(R.id.progressLayout, 3);
		FragmentSnProfileContentBinding.VIEWS_WITH_IDS.put(R.id.progress, 4);
		FragmentSnProfileContentBinding.VIEWS_WITH_IDS.put(R.id.noInternetConnection, 5);
	}

	public long dirtyFlags;
	public final FrameLayout rootLayout;

	public FragmentSnProfileContentBinding(final DataBindingComponent dataBindingComponent, final View view)
	{
		// Six slots cover the root in slot 0 plus the five id-mapped views in slots 1 to 5.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, FragmentSnProfileContentBinding.VIEWS_WITH_IDS));
	}

	// Views are mapped once and handed over to the real constructor
	private FragmentSnProfileContentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings)
	{
		// Slots follow VIEWS_WITH_IDS: 2 list, 5 no-connection text, 4 progress bar, 3 progress
		// layout and 1 swipe refresh, in the order the base constructor expects.
		super(dataBindingComponent, view, 0, (RecyclerView) bindings[2],
						(TextView) bindings[5], (ProgressBar) bindings[4],
						(ConstraintLayout) bindings[3],
						(SwipeRefreshLayout) bindings[1]);
		this.dirtyFlags = -1L;
		(this.rootLayout = (FrameLayout) bindings[0]).setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public void executeBindings()
	{
		// There is nothing to push into views, so a pass only resets the flags that
		// hasPendingBindings reports.
		synchronized (this)
			{
				this.dirtyFlags = 0L;
			}
	}

	@Override public boolean hasPendingBindings()
	{
		synchronized (this)
			{
				if (this.dirtyFlags != 0L)
					{
						return true;
					}
			}
		return false;
	}

	@Override public void invalidateAll()
	{
		synchronized (this)
			{
				// Any nonzero value is enough here; it only makes hasPendingBindings return true
				// until the next pass.
				this.dirtyFlags = 1L;
			}
		this.requestRebind();
	}
}
