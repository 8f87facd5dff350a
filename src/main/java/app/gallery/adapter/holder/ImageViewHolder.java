/*
 * View holder for an image cell. The constructor binds the layout, hides the credits area, tints
 * the spinner and sizes the image view as a square column cell. The adapter later replaces the
 * height to match the picture's aspect ratio. Taps report the bound item and its position to the
 * gallery listener.
 */
package app.gallery.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import app.binding2.ImageItemBinding;
import app.gallery.adapter.ImageItem;
import app.gallery.adapter.ItemClickListener;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageItemBinding binding;
    public ImageItem item;

    public ImageViewHolder(View view) {
        super(view);
        binding = ImageItemBinding.bind(view);
        binding.mCreditsLayout.setVisibility(View.GONE);
        binding.mLoadingBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.MULTIPLY);
        Context context = view.getContext();
        Resources resources = context.getResources();
        // As in the add cell, the context must be an Activity, so both cell kinds get the same
        // column width.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = binding.mImage.getLayoutParams();
        int outerSpace = resources.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int innerSpace = resources.getDimensionPixelSize(R.dimen.imageItemSpace);
        // Square cell: half the screen width minus the outer margin and half the gap between columns
        int side = metrics.widthPixels / 2 - outerSpace - innerSpace / 2;
        // GalleryAdapter.bindItem divides this width by the aspect ratio. The square height is
        // only a placeholder until the first bind.
        params.width = side;
        params.height = side;
    }

    public void handleClick(ItemClickListener listener, View view) {
        listener.onItemClick(item, getAdapterPosition());
    }
}
