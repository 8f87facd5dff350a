/*
 * Sets RecyclerView item offsets from dimension resources. Every item gets the same top space. The
 * first item gets an edge space on its leading side, each later item a gap on that side, and the
 * last item an edge space on its trailing side. The constructor reads the layout direction once
 * from the default locale, and getItemOffsets swaps left and right when that direction is
 * right-to-left.
 */
package app.gradient.view.animation;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import java.util.Locale;

public class GradientItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public and set only in the constructor, so a locale change after construction has no effect
     * unless a caller assigns this field.
     */
    public boolean isLtr;

    public GradientItemDecoration() {
        isLtr = TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        final Resources resources     = parent.getResources();
        // A view with no adapter position yields -1, which is neither 0 nor, with a non-empty
        // adapter, the last index, so it gets middle-item spacing.
        final int position           = parent.getChildAdapterPosition(view);
        final int itemCount          = parent.getAdapter().getItemCount();
        final int leftItemSpace      = resources.getDimensionPixelSize(R.dimen.gradientLeftItemSpace);
        final int rightItemSpace     = resources.getDimensionPixelSize(R.dimen.gradientRightItemSpace);
        final int itemSpace          = resources.getDimensionPixelSize(R.dimen.gradientItemSpace);

        int spaceLeft;
        int spaceRight;

        outRect.top = resources.getDimensionPixelSize(R.dimen.gradientItemTopSpace);

        // The first item gets the leading edge space, the last one the trailing edge space;
        // sides are swapped for right-to-left layouts.
        if (isLtr) {
            // Example with three items: position 0 gets leftItemSpace on the left, positions 1 and
            // 2 get itemSpace, and only 2 also gets rightItemSpace on the right. A single item
            // gets both edge spaces.
            spaceLeft = (position != 0) ? itemSpace : leftItemSpace;
            spaceRight = (position != itemCount - 1) ? 0 : rightItemSpace;
            outRect.left = spaceLeft;
            outRect.right = spaceRight;

        } else {
            // Here the first item's leftItemSpace and the later items' gaps go on the right, and
            // the last item's rightItemSpace goes on its left.
            spaceLeft = (position != itemCount - 1) ? 0 : rightItemSpace;
            spaceRight = (position != 0) ? itemSpace : leftItemSpace;

            outRect.right = spaceRight;
            outRect.left = spaceLeft;
        }
    }
}
