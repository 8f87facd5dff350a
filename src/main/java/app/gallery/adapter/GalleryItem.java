/*
 * Base for gallery list entries; the type field selects the view holder.
 */
package app.gallery.adapter;

import com.norvero.movee.ui.mainScreen.gallery.items.ItemType;

public abstract class GalleryItem {

    public ItemType type;

    public GalleryItem(ItemType type) {
        this.type = type;
    }
}
