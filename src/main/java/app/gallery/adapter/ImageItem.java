/*
 * Gallery entry of the IMAGE type that wraps one history entry; the adapter reads its path and
 * size.
 */
package app.gallery.adapter;

import com.norvero.movee.ui.mainScreen.gallery.items.ItemType;

import app.db.history.HistoryEntry;

public class ImageItem extends GalleryItem {

    public HistoryEntry image;

    public ImageItem(HistoryEntry image) {
        super(ItemType.IMAGE);
        this.image = image;
    }
}
