package com.norvero.movee.ui.enums.editScreen;

/**
 * What a PanelMsg asks of the panel it is sent to.
 */
public enum PanelMsgType {
    /**
     * CropEditorFragment handles SET_CROP_AR, and ToolbarFragment handles ROLL_UP.
     */
    SET_CROP_AR,
    CROP_RECT_CHANGED,
    SET_PANEL_LOCKED,
    ROLL_UP
}
