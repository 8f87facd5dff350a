package app.main.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Sets only horizontal offsets, so top and bottom stay as RecyclerView gives them.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int innerSpacing;
    public int edgeSpacing;

    public SpacingItemDecoration(int edgeSpacing, int innerSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                  View view,
                  RecyclerView parent,
                  RecyclerView.State state)
    {
        // The span index is used only to choose which side gets the edge spacing.
        int index = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        boolean left = index == 1;
        // With edge 16 and inner 10, a span index of 1 gives left 5, right 16. Any other value gives left
        // 16, right 5. Two neighbouring cells then add up to a gap of 10. An odd inner spacing
        // loses one pixel: 9 becomes 4 + 4.
        outRect.left = left ? innerSpacing / 2 : edgeSpacing;
        outRect.right = left ? edgeSpacing : innerSpacing / 2;
    }
}
