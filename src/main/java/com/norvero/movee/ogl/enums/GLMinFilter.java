/*
 * Pairs each minification filter with its GLES constant, read through value.
 */
package com.norvero.movee.ogl.enums;

import android.opengl.GLES31;

public enum GLMinFilter {
    NEAREST(GLES31.GL_NEAREST), LINEAR(GLES31.GL_LINEAR);

    public int value;

    GLMinFilter(int value) {
        this.value = value;
    }
}
