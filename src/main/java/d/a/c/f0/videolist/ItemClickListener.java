/*
 * Receives the adapter position of a tapped list item.
 */
package d.a.c.f0.videolist;

public interface ItemClickListener {
    void onItemClick(int position);
}
