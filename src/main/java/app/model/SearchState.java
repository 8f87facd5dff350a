/*
 * Keeps the current search query, the photos gathered so far and the page number, which starts at
 * 1.
 */
package app.model;

import app.gallery.photos.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchState  {
    public String query = "";
    public List<PhotoInfo> items = new ArrayList<>();
    public int page = 1;

    /**
     * Clears the same list in place rather than replacing it, so any holder of items sees it
     * empty.
     */
    public void reset() {
        page = 1;
        query = "";
        items.clear();
    }
}
