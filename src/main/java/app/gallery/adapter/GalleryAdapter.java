/*
 * Backs a RecyclerView of gallery entries with two cell kinds, the add cell and image cells. Each
 * item's ItemType ordinal becomes its view type. newViewHolder turns that number back into a type
 * to inflate the matching layout. setupHolder wires taps to the listener given to the constructor,
 * and bindItem hands the item to its holder and, for images, starts a Glide load sized to the
 * cell. The items list comes from ItemAdapter.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvero.movee.R;
import com.norvero.movee.ui.mainScreen.gallery.items.ItemType;

import app.db.history.HistoryEntry;
import app.gallery.adapter.holder.AddViewHolder;
import app.gallery.adapter.holder.ImageLoadListener;
import app.gallery.adapter.holder.ImageViewHolder;
import app.ui.adapter.ItemAdapter;

public class GalleryAdapter extends ItemAdapter {

    public GalleryAdapter(ItemClickListener listener) {
        super(listener);
    }

    /**
     * Uses the enum ordinal as the view type, which newViewHolder reverses through
     * ItemType.values(), so both sides stay in step even if the enum is reordered.
     */
    @Override
    public int getItemViewType(int position) {
        GalleryItem item = (GalleryItem) items.get(position);
        return item.type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Maps the view type back to its enum constant; only ADD and IMAGE get a holder.
        switch (ItemType.values()[viewType]) {
            case ADD: {
                View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_add_image_from_gallery, parent, false);
                return new AddViewHolder(view);
            }
            case IMAGE: {
                View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.image_item, parent, false);
                return new ImageViewHolder(view);
            }
            default: return null;
        }
    }

    /**
     * Taps are caught on the whole add cell but only on the image view of image cells. Each
     * handler reads the holder's current item and position when tapped, so one setup serves every
     * later rebind of a recycled holder.
     */
    @Override
    public void setupHolder(RecyclerView.ViewHolder holder, Object clickListener) {
        ItemClickListener listener = (ItemClickListener) clickListener;
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.itemView.setOnClickListener(
                    view -> addViewHolder.handleClick(listener, view));
        }
        else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.binding.mImage.setOnClickListener(
                    view -> imageViewHolder.handleClick(listener, view));
        }
    }

    /**
     * Storing the item on the holder lets taps report it. The cast to the holder class relies on
     * getItemViewType having picked the holder from the same item type.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object someItem) {
        GalleryItem galleryItem = (GalleryItem) someItem;
        switch (galleryItem.type) {
            case ADD: {
                AddViewHolder viewHolder = (AddViewHolder) holder;
                viewHolder.item = (AddImageItem) galleryItem;
                break;
            }
            case IMAGE: {
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                viewHolder.item = (ImageItem) galleryItem;
                ViewGroup.LayoutParams params =
                        viewHolder.binding.mImage.getLayoutParams();
                HistoryEntry image = viewHolder.item.image;
                // The bar is shown on each bind and hidden again by ImageLoadListener once Glide
                // delivers the picture.
                viewHolder.binding.mLoadingBar.setVisibility(View.VISIBLE);
                // Height follows the source's aspect ratio at the width set in ImageViewHolder.
                // For example, a 1200x800 image gives a ratio of 1.5, so a 520 px wide cell
                // becomes 346 px tall (520 / 1.5 = 346.67, truncated).
                float aspectRatio = (float) image.width / image.height;
                params.height = (int) (params.width / aspectRatio);
                // Glide is asked for exactly the cell's pixel size, so it decodes a downscaled
                // bitmap rather than the full file.
                Glide.with(viewHolder.binding.mImage)
                        .load(image.imagePath)
                        .apply(new RequestOptions().override(params.width, params.height))
                        .listener(new ImageLoadListener(viewHolder))
                        .into(viewHolder.binding.mImage);
                break;
            }
        }
    }
}
