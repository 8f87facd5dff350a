/*
 * Gallery history row whose time defaults to the object's creation moment in milliseconds; the
 * three-argument constructor keeps that default.
 */
package app.db.history;

public class HistoryEntry {
    public long time = System.currentTimeMillis();
    public String imagePath = "";
    public int width = 0;
    public int height = 0;

    public HistoryEntry() {
    }

    public HistoryEntry(String imagePath, int w, int h) {
        this.imagePath = imagePath;
        width = w;
        height = h;
    }
}
