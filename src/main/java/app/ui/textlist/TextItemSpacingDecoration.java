/*
 * Spaces the items of a RecyclerView. Every item gets the disoverTextItemRightSpace dimension on
 * its right and the disoverTextItemLeftSpace dimension on its left, except position 0.
 */
package app.ui.textlist;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

public class TextItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources resources = parent.getResources();

        parent.getAdapter().getItemCount();

        // The position is taken from the layout manager for this child view.
        int itemPos = parent.getLayoutManager().getPosition(view);
        int rightMargin = resources.getDimensionPixelSize(R.dimen.disoverTextItemRightSpace);
        int leftMargin = resources.getDimensionPixelSize(R.dimen.disoverTextItemLeftSpace);
        // Position 0 gets no left gap.
        if (itemPos == 0)
            outRect.left = 0;
        else
            outRect.left = leftMargin;
        // Example: the item at position 3 gets both gaps, while the item at position 0 gets only
        // the right gap.
        outRect.right = rightMargin;
    }

}
