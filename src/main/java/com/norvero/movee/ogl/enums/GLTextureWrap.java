/*
 * Wraps the three GL texture wrap modes with their GLES30 constants, for use as a texture's S or T
 * wrap setting.
 */
package com.norvero.movee.ogl.enums;

import android.opengl.GLES30;

public enum GLTextureWrap {
    CLAMP_TO_EDGE(GLES30.GL_CLAMP_TO_EDGE),
    MIRRORED_REPEAT(GLES30.GL_MIRRORED_REPEAT),
    REPEAT(GLES30.GL_REPEAT);

    public int value;

    GLTextureWrap(int value) {
        this.value = value;
    }
}
