/*
 * Event that carries the ItemHolder for an image to open.
 */
package app.model2;

import app.callbacks.ItemHolder;

public class OpenImageEvent {

    public ItemHolder item;

    public OpenImageEvent(ItemHolder item) {
        this.item = item;
    }
}
