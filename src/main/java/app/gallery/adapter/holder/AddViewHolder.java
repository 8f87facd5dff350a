/*
 * View holder for the add-image cell. The constructor sizes the cell's root as a square filling
 * one of two columns, and taps forward the bound item and its current position to the gallery
 * listener.
 */
package app.gallery.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import app.gallery.adapter.AddImageItem;
import app.gallery.adapter.ItemClickListener;

public class AddViewHolder extends RecyclerView.ViewHolder {

    public AddImageItem item;

    public AddViewHolder(View view) {
        super(view);
        View viewByIdRoot = view.findViewById(R.id.root);
        Context context = view.getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The view's context must be an Activity to read the screen metrics, and the root's parent
        // must be a FrameLayout for this cast to succeed.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) viewByIdRoot.getLayoutParams();
        int outerSpace = resources.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int innerSpace = resources.getDimensionPixelSize(R.dimen.imageItemSpace);
        // Square cell: half the screen width minus the outer margin and half the gap between columns
        int side = metrics.widthPixels / 2 - outerSpace - innerSpace / 2;
        // For example, a 1080 px screen with 16 px outer space and 8 px inner space gives 540 - 16
        // - 4 = 520 px per side.
        params.width = side;
        params.height = side;
    }

    public void handleClick(ItemClickListener listener, View view) {
        listener.onItemClick(item, getAdapterPosition());
    }
}
