/*
 * Sets the left and right insets of each staggered-grid cell from dimension resources, using the
 * even pair for cells in span 1 and the odd pair for any other span.
 */
package app.discover.list;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.movee.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        Resources res = parent.getResources();
        // Only a StaggeredGridLayoutManager works here; any other manager, or other layout params,
        // fails the casts.
        StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager)parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int spanCount = sglm.getSpanCount();
        // Items in span 1 use the "even" spacing, all others the "odd" spacing
        boolean isEven = lp.getSpanIndex() == 1;
        outRect.left = res.getDimensionPixelSize(isEven ? R.dimen.
                discoverContentEvenLeft : R.dimen.discoverContentOddLeft);
        // Top and bottom offsets are not set here.
        outRect.right = res.getDimensionPixelSize(isEven ? R.dimen.
                discoverContentEvenRight : R.dimen.discoverContentOddRight);
    }
}
