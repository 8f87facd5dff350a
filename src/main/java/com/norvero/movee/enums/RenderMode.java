/*
 * Render modes with int codes; NONE holds -1, outside the 0 and 1 of the other two.
 */
package com.norvero.movee.enums;

public enum RenderMode {
    NONE(-1),
    ON_DEMAND(0),
    CONTINUOUSLY(1);

    public int value;

    RenderMode(int value) {
        this.value = value;
    }
}
