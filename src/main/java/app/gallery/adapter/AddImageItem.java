/*
 * Data-free gallery entry whose only content is the ADD item type.
 */
package app.gallery.adapter;

import com.norvero.movee.ui.mainScreen.gallery.items.ItemType;

public class AddImageItem extends GalleryItem {

    public AddImageItem() {
        super(ItemType.ADD);
    }
}
