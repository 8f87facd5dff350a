package com.norvero.movee.ui.enums.editScreen;

/**
 * The top panels of the edit screen: the editor's (back, export) and the export settings' one.
 */
public enum TopPanelName {
    /**
     * Passed to EditorTopPanelFragment.newInstance, which stores it by name.
     */
    EDITOR,
    EXPORT
}
