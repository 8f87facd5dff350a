package com.norvero.movee.ui.enums.editScreen;

/**
 * The center panels of the edit screen: the eraser toolbar over the preview and the crop overlay.
 */
public enum CenterPanelName {
    /**
     * TOOLBAR goes with the editor's panels, CROP with the export panels.
     */
    TOOLBAR,
    CROP
}
