/*
 * Wraps the two texture magnification filters, nearest and linear, with their GL constant values.
 */
package com.norvero.movee.ogl.enums;

import android.opengl.GLES31;

public enum GLMagFilter {
    NEAREST(GLES31.GL_NEAREST), LINEAR(GLES31.GL_LINEAR);

    public int value;

    GLMagFilter(int value) {
        this.value = value;
    }
}
