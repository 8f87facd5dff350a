/*
 * Builds and fills the photo cells of a recycler list. newViewHolder inflates the image_item
 * layout into a PhotoViewHolder, setupHolder wires the image's click to the listener it is given,
 * and bindItem stores the PhotoInfo on the holder, sizes the image from the photo's dimensions and
 * loads its regular URL with Glide. The listener passed to setupHolder must be a
 * PhotoClickListener and each bound item a PhotoInfo, or the casts throw.
 */
package app.gallery.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvero.movee.R;

import app.ui.adapter.ItemAdapter;

public class PhotoAdapter extends ItemAdapter {
    public PhotoAdapter(PhotoClickListener listener){
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType){
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false so the parent's layout params apply while the recycler list
        // attaches the row itself.
        View photoView = inflater.inflate(R.layout.image_item, parent, false);
        return new PhotoViewHolder(photoView);
    }

    @Override
    public void setupHolder(RecyclerView.ViewHolder viewHolder, Object listener){
        PhotoClickListener photoListener = (PhotoClickListener) listener;
        PhotoViewHolder photoHolder = (PhotoViewHolder) viewHolder;
        photoHolder.binding.mImage.setOnClickListener(view -> photoHolder.onItemClicked(photoListener, view));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object photo) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) viewHolder;
        photoHolder.info = (PhotoInfo) photo;
        int width = photoHolder.info.width;
        int height = photoHolder.info.height;
        ViewGroup.LayoutParams params = photoHolder.binding.mImage.getLayoutParams();
        // keep the photo's aspect ratio at the item's fixed width
        params.height = (int) ((float) params.width * height / width);
        // The loading bar stays visible until PhotoLoadListener hides it when the request succeeds
        // or fails.
        photoHolder.binding.mLoadingBar.setVisibility(View.VISIBLE);
        String url = photoHolder.info.regularUrl;
        params = photoHolder.binding.mImage.getLayoutParams();
        // Glide decodes at the cell's pixel size, and PhotoLoadListener updates the loading bar
        // and credits row when the request ends.
        Glide.with(photoHolder.binding.mImage).load(url).apply((new RequestOptions())
                .override(params.width, params.height)).addListener(new PhotoLoadListener(photoHolder))
                .into(photoHolder.binding.mImage);
    }
}
