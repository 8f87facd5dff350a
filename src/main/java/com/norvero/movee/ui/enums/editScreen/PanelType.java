package com.norvero.movee.ui.enums.editScreen;

/**
 * The three panels of the edit screen.
 */
public enum PanelType {
    TOP,
    CENTER,
    BOTTOM
}
