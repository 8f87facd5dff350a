package com.norvero.movee.ui.mainScreen.gallery.items;

/** The gallery grid's cells: the add-image cell and the history images. */
public enum ItemType {
    /**
     * One ADD cell always leads the grid; every other cell is an IMAGE.
     */
    ADD,
    IMAGE
}
