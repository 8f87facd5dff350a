/*
 * Wraps one OpenGL ES 2.0 two-dimensional texture name with its size, pixel format, filtering and
 * wrap settings. Each constructor generates a texture name, then either reserves empty storage
 * through allocate or uploads a bitmap, binding the texture, storing image data, applying the
 * sampling parameters and unbinding. All GL calls act on the calling thread's current context, and
 * an id of -1 marks a texture that holds no GL name.
 */
package d.a.c.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.norvero.movee.ogl.enums.GLMagFilter;
import com.norvero.movee.ogl.enums.GLMinFilter;
import com.norvero.movee.ogl.enums.GLTextureWrap;
import com.norvero.movee.ogl.enums.PixelFormat;

public class GlTexture {

    /**
     * Filter and wrap fields reach GL only through applyParameters, so changing them later has no
     * effect until that runs again with this texture bound.
     */
    public GLMagFilter magFilter;
    public GLMinFilter minFilter;

    public GLTextureWrap wrapS;
    public GLTextureWrap wrapT;

    public PixelFormat format = PixelFormat.RGBA;

    /**
     * delete resets id, width and height to -1 together.
     */
    public int id = -1;

    public int width = -1;
    public int height = -1;

    /**
     * Sets state on whatever texture is bound to GL_TEXTURE_2D, which is why allocate and the
     * bitmap constructor call it between bind and unbind.
     */
    public final void applyParameters() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapS.value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapT.value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.value);
    }

    public void delete() {
        // The guard makes repeated delete calls do nothing after the first.
        if (id != -1) {
            int[] ids = new int[1];
            ids[0] = id;
            GLES20.glDeleteTextures(1, ids, 0);
            id = -1;
            width = -1;
            height = -1;
        }
    }

    public final void allocate() {
        bind();
        // Null data reserves width by height storage in the chosen format without uploading any
        // pixels.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format.internalFormat, width, height, 0, format.format, format.type, null);
        applyParameters();
        unbind();
    }

    public GlTexture(int width, int height) {
        this.magFilter = GLMagFilter.LINEAR;
        this.minFilter = GLMinFilter.LINEAR;
        this.wrapS = GLTextureWrap.CLAMP_TO_EDGE;
        this.wrapT = GLTextureWrap.CLAMP_TO_EDGE;

        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        id = ids[0];

        this.width = width;
        this.height = height;
        allocate();
    }

    public GlTexture(int width, int height, PixelFormat format) {
        this.magFilter = GLMagFilter.LINEAR;
        this.minFilter = GLMinFilter.LINEAR;
        this.wrapS = GLTextureWrap.CLAMP_TO_EDGE;
        this.wrapT = GLTextureWrap.CLAMP_TO_EDGE;

        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        id = ids[0];

        this.format = format;
        this.width = width;
        this.height = height;
        allocate();
    }

    public GlTexture(Bitmap bitmap, boolean delete) {
        this.magFilter = GLMagFilter.LINEAR;
        this.minFilter = GLMinFilter.LINEAR;
        this.wrapS = GLTextureWrap.CLAMP_TO_EDGE;
        this.wrapT = GLTextureWrap.CLAMP_TO_EDGE;

        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        id = ids[0];

        format = PixelFormat.RGBA;
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        bind();
        // Upload uses the GL_RGBA internal format, matching the RGBA format recorded above.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap, 0);
        applyParameters();
        unbind();

        // Recycling comes only after the upload, since texImage2D reads the bitmap's pixels first.
        if (delete) {
            bitmap.recycle();
        }
    }

    public void bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
    }

    public void unbind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

}
