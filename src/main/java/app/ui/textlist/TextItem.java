/*
 * Holds a list entry's display text and a selection flag that starts false.
 */
package app.ui.textlist;

public class TextItem {

    public String text;
    public boolean selected = false;

    public TextItem(String text) {
        this.text = text;
    }

}
