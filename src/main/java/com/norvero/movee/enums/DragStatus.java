/*
 * Names the phases of a drag gesture: none, start, move and end.
 */
package com.norvero.movee.enums;

public enum DragStatus {
    NONE,
    START,
    MOVE,
    END,
}
