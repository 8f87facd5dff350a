/*
 * Holds one photo cell: its view binding, the PhotoInfo currently bound, and click forwarding to a
 * PhotoClickListener. The constructor tints the loading spinner white and fixes the image width at
 * half the screen minus spacing, which PhotoAdapter.bindItem then uses to derive the height.
 */
package app.gallery.photos;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import app.binding2.ImageItemBinding;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public PhotoInfo info;
    public ImageItemBinding binding;

    public PhotoViewHolder(View itemView){
        super(itemView);

        binding = ImageItemBinding.bind(itemView);
        binding.mLoadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        Context context = itemView.getContext();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mImage.getLayoutParams();
        Resources resources = context.getResources();
        int sideSpace = resources.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int space = resources.getDimensionPixelSize(R.dimen.imageItemSpace);
        // two columns across the screen width
        params.width = metrics.widthPixels / 2 - sideSpace - space / 2;
    }

    public void onItemClicked(PhotoClickListener listener, View view){
        // Sends the info last set by bindItem, so a click before any binding passes null.
        listener.onPhotoSelected(info);
    }
}
