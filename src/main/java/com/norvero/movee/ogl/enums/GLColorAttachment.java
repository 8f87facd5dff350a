/*
 * Wraps the first six OpenGL ES 3.0 framebuffer color attachment points, each holding the GLES30
 * constant to pass to GL calls.
 */
package com.norvero.movee.ogl.enums;

import android.opengl.GLES30;

public enum GLColorAttachment {
    ATTACHMENT0(GLES30.GL_COLOR_ATTACHMENT0),
    ATTACHMENT1(GLES30.GL_COLOR_ATTACHMENT1),
    ATTACHMENT2(GLES30.GL_COLOR_ATTACHMENT2),
    ATTACHMENT3(GLES30.GL_COLOR_ATTACHMENT3),
    ATTACHMENT4(GLES30.GL_COLOR_ATTACHMENT4),
    ATTACHMENT5(GLES30.GL_COLOR_ATTACHMENT5);

    /**
     * Raw GL enum rather than an index: ATTACHMENT2 holds GL_COLOR_ATTACHMENT2, not 2.
     */
    public int value;

    GLColorAttachment(int value) {
        this.value = value;
    }
}
