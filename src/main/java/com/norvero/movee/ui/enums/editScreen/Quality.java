package com.norvero.movee.ui.enums.editScreen;

/**
 * Export video quality, with the height of the exported frame.
 */
public enum Quality {
    SD(480),
    HD(720),
    FULL_HD(1080);

    /**
     * Height of the exported frame in pixels, so HD gives 720.
     */
    public final int height;

    Quality(int height) {
        this.height = height;
    }
}
