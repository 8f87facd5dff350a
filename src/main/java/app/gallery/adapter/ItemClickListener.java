/*
 * Callback the holders invoke with the tapped item and its adapter position.
 */
package app.gallery.adapter;

public interface ItemClickListener {
    void onItemClick(GalleryItem item, int position);
}
