package com.norvero.movee.ui.enums.editScreen;

/**
 * The bottom panels of the edit screen: the gradients list, the eraser settings, the export settings.
 */
public enum BottomPanelName {
    /**
     * Sent in BottomPanelMsg. The eraser button switches between GRADIENTS and ERASER.
     */
    GRADIENTS,
    ERASER,
    EXPORT
}
