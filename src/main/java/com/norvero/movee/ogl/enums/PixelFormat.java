package com.norvero.movee.ogl.enums;

import android.opengl.GLES30;

/**
 * Texture storage: internal format, pixel format and component type passed to glTexImage2D.
 */
public enum PixelFormat {
    /**
     * Four bytes per pixel.
     */
    RGBA(GLES30.GL_RGBA, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE),
    /**
     * One byte per pixel: a 3-pixel row is 3 bytes, and the default unpack alignment of 4 expects
     * rows padded to 4 bytes.
     */
    RED(GLES30.GL_R8, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE);

    public int internalFormat;
    public int format;
    public int type;

    PixelFormat(int internalFormat, int format, int type) {
        this.internalFormat = internalFormat;
        this.format = format;
        this.type = type;
    }
}
