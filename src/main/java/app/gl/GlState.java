/*
 * Holds a shared, mutable clear color, opaque black by default, and sets premultiplied-alpha
 * blending; blending itself still has to be enabled separately with glEnable.
 */
package app.gl;

import static android.opengl.GLES20.GL_FUNC_ADD;
import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.glBlendEquation;
import static android.opengl.GLES20.glBlendFunc;

import app.model.ColorRgba;

public class GlState {
    public static ColorRgba clearColor
            = new ColorRgba(0.0F, 0.0F, 0.0F, 1.0F);

    public static void enableAlphaBlend() {
        glBlendEquation(GL_FUNC_ADD);
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
    }
}
