package com.norvero.movee.ui.mainScreen;

/**
 * Where the main screen takes images from: its Gallery and Unsplash pages.
 */
public enum ImageSource {
    /**
     * Decides which label and icon setSourceBtnActive dims.
     */
    GALLERY,
    UNSPLASH
}
