/*
 * Wraps an OpenGL ES framebuffer object with its color-attachment textures and an optional
 * 4-sample renderbuffer on a second framebuffer. It is set up either with create followed by
 * setTexture, which borrows a texture made elsewhere, or with allocate or allocateMultisample,
 * which create textures at a given size and format. render, renderWithoutClear, clear and toBitmap
 * bind it, set the viewport to width and height, do their work, then put back the earlier binding
 * and viewport through saveState and restoreState. Every GL call needs a current GL context on the
 * calling thread.
 */
package d.a.c.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.norvero.movee.ogl.enums.GLColorAttachment;
import com.norvero.movee.ogl.enums.PixelFormat;

import app.gl.drawable.Drawable2;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class Framebuffer {

    /**
     * -1 means no GL framebuffer exists; release resets it to this, and allocateMultisample
     * generates a new one only in that case.
     */
    public int fboId = -1;
    public PixelFormat format;

    /**
     * Stay at 1 until setTexture, allocate or allocateMultisample copy the real size in; clear
     * does nothing when either is zero or less.
     */
    public int width = 1, height = 1;
    /**
     * GL attachment-point values, one per slot in textures, passed to glDrawBuffers on each
     * render, clear and toBitmap.
     */
    public int[] drawBuffers;

    public GlTexture[] textures;

    public boolean multisample = false;
    /**
     * A separate framebuffer and renderbuffer, meaningful only while multisample is true.
     */
    public int msFbo;
    public int msRenderbuffer;

    /**
     * Shared by saveState and restoreState, so a second saveState before restoreState overwrites
     * the first saved binding and viewport.
     */
    public int[] savedViewport = new int[4];
    public int[] savedFramebuffer = new int[1];


    /**
     * Вспомогательная функция для присоединения нового GlTexture к текущему FBO.
     * @param attachmentIndex Индекс точки присоединения
     */
    public final void attachTexture(int attachmentIndex) {
        // Создаем и настраиваем новую текстуру с нужным форматом
        GlTexture newTexture = new GlTexture(this.width, this.height, this.format);
        // The slot is replaced without deleting the texture already there. The caller must have
        // this framebuffer bound, because glFramebufferTexture2D acts on the current
        // GL_FRAMEBUFFER binding.
        this.textures[attachmentIndex] = newTexture;

        newTexture.bind();

        // Присоединяем её к FBO
        int attachmentPoint = GLColorAttachment.values()[attachmentIndex].value;
        // Slot i maps to the i-th GLColorAttachment constant, so attachmentIndex must stay below
        // the number of those constants or values() throws.
        drawBuffers[attachmentIndex] = attachmentPoint;

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, attachmentPoint, GLES20.GL_TEXTURE_2D, newTexture.id, 0);
    }

    // позаимствовать текстуру у другого места и прицепить к себе
    public void setTexture(GlTexture texture) {
        // Index 0 receives the framebuffer binding and index 1 the renderbuffer binding; both are
        // restored at the end so the caller's bindings survive.
        int[] oldFbo = new int[2];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, oldFbo, 0);
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, oldFbo, 1);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);

        // Needs create or an allocate call first, since textures and drawBuffers must exist. The
        // previous slot-0 texture is dropped, not deleted, while release later deletes whatever
        // sits in textures, including a texture set here, unless detachTexture clears the slot
        // first.
        textures[0] = texture;
        format = texture.format;
        width = texture.width;
        height = texture.height;

        texture.bind();
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, drawBuffers[0], GLES20.GL_TEXTURE_2D, texture.id, 0);

        // Unbinds the texture that bind() left on GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, oldFbo[1]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFbo[0]);

    }

    public void render(Drawable2 d) {
        saveState();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glViewport(0, 0, width, height);
        // glDrawBuffers is an ES 3.0 call, so this needs an ES 3 context; it routes output to
        // every attachment in drawBuffers.
        GLES30.glDrawBuffers(drawBuffers.length, drawBuffers, 0);

        // Clears to transparent black before drawing, so earlier content is lost;
        // renderWithoutClear keeps it.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        d.draw();

        restoreState();

    }

    public void blitFrom(Framebuffer other) {
        final int[] currentDrawFbo = new int[1];
        // GL_FRAMEBUFFER_BINDING reports the draw binding. Rebinding GL_FRAMEBUFFER at the end
        // sets both read and draw to that id, so an earlier separate read binding is not kept.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, currentDrawFbo, 0);

        GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, other.fboId);
        GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, fboId);
        // Both rectangles use this framebuffer's width and height, so the copy is 1:1 with no
        // scaling: a 512×512 target takes the lower-left 512×512 pixels of other.
        GLES30.glBlitFramebuffer(0,0,width, height, 0,0, width, height, GLES30.GL_COLOR_BUFFER_BIT, GLES30.GL_NEAREST);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentDrawFbo[0]);
    }

    public void release() {
        // A second call skips the framebuffer and textures, because fboId is -1 and textures is
        // null by then.
        if (fboId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{fboId}, 0);
            fboId = -1;
        }
        if (textures != null) {
            // Deletes every attached texture, including ones borrowed through setTexture.
            for (GlTexture texture : textures) {
                if (texture != null) texture.delete();
            }
            textures = null;
        }

        if (multisample) {
            GLES20.glDeleteFramebuffers(1, new int[]{msFbo}, 0);
            GLES20.glDeleteRenderbuffers(1, new int[]{ msRenderbuffer }, 0);

            msFbo = -1;
            msRenderbuffer = -1;
        }
    }

    // отсоединить текстуру
    public void detachTexture() {
        // Returns before create or after release, when textures is null. Only slot 0 is detached
        // and its texture is not deleted, so the caller keeps it.
        if (textures == null) return;
        textures[0] = null;

        int[] oldFbo = new int[2];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, oldFbo, 0);
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, oldFbo, 1);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, drawBuffers[0], GLES20.GL_TEXTURE_2D, 0, 0);

        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, oldFbo[1]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFbo[0]);
    }

    public void clear(float r, float g, float b, float a) {
        // A zero or negative size would give an empty viewport, so the call returns without
        // touching GL state.
        if (width <= 0 || height <= 0) return;

        saveState();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);

        GLES20.glViewport(0, 0, width, height);
        GLES30.glDrawBuffers(drawBuffers.length, drawBuffers, 0);
        GLES20.glClearColor(r, g, b, a);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // восстанавливаем состояние
        restoreState();
    }

    public GlTexture getTexture() {
        // Null before any create or allocate call and after release.
        return textures == null ? null : textures[0];
    }

    /**
     * Generates the GL framebuffer and one empty slot at ATTACHMENT0 but attaches nothing and
     * leaves width and height as they were; setTexture then supplies both the texture and the
     * size.
     */
    public void create() {
        int[] fbs = new int[1];
        GLES20.glGenFramebuffers(1, fbs, 0);
        fboId = fbs[0];
        textures = new GlTexture[1];
        drawBuffers = new int[1];
        drawBuffers[0] = GLColorAttachment.ATTACHMENT0.value;
    }

    /**
     * Инициализация FBO.
     * @param width Ширина
     * @param height Высота
     * @param format Формат пикселей
     * @param numAttachments Количество точек присоединения
     */
    public void allocate(int width, int height, PixelFormat format, int numAttachments) {
        // One attachment takes the single-sample path, which reuses an existing fboId and replaces
        // slot 0; more than one always generates a new framebuffer with fresh textures.
        if (numAttachments == 1) {
            allocateMultisample(width, height, format, false); // one attachment - no multisample
            return;
        }
        this.width = width;
        this.height = height;
        this.format = format;

        // сохранить состояние фреймбуфера
        int[] oldFbo = new int[2];
        // Saved because this framebuffer is bound for attachTexture; the caller's bindings are
        // restored at the end.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, oldFbo, 0);
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, oldFbo, 1);

        // генерируем один объект фреймбуфера OpenGL
        int[] fbos = new int[1];
        GLES20.glGenFramebuffers(1, fbos, 0);
        fboId = fbos[0];
        textures = new GlTexture[numAttachments];
        drawBuffers = new int[numAttachments];

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);

        // присоединяем все GL_COLOR_ATTACHMENT[...]
        for (int i = 0; i < numAttachments; i++) {
            // Each call creates a width×height texture in format and sets drawBuffers[i], so
            // render draws to all of them.
            attachTexture(i);
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, oldFbo[1]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFbo[0]);
    }

    public void allocateMultisample(int width, int height, PixelFormat format, boolean multisample) {
        this.width = width;
        this.height = height;
        this.format = format;
        // Uses the old flag before it is replaced, so switching from multisample to single-sample
        // frees the old objects.
        if (this.multisample) {
            GLES20.glDeleteFramebuffers(1, new int[]{msFbo}, 0);
            GLES20.glDeleteRenderbuffers(1, new int[]{ msRenderbuffer }, 0);
        }
        this.multisample = multisample;

        // сохранить состояние фреймбуфера
        int[] oldFbo = new int[2];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, oldFbo, 0);
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, oldFbo, 1);

        // An existing framebuffer is reused, so reallocating at a new size keeps the same fboId
        // and only swaps the texture.
        if (fboId == -1) {
            int[] fbos = new int[1];
            GLES20.glGenFramebuffers(1, fbos, 0);
            fboId = fbos[0];
            textures = new GlTexture[1];
            drawBuffers = new int[1];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);

        // присоединяем GL_COLOR_ATTACHMENT0
        if (textures[0] != null) textures[0].delete();
        // The old slot-0 texture was deleted just above, even one set through setTexture; the new
        // one takes the current width, height and format.
        attachTexture(0);

        // multisample
        if (multisample) {
            // Create a multisampled renderbuffer for drawing
            int[] ints = new int[1];
            // The multisample storage lives on msFbo, not on fboId, so the texture on fboId
            // receives nothing drawn into msFbo until that content is copied across.
            GLES20.glGenRenderbuffers(1, ints, 0);
            msRenderbuffer = ints[0];
            GLES20.glGenFramebuffers(1, ints, 0);
            msFbo = ints[0];

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, msFbo);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, msRenderbuffer);

            // 4 samples per pixel with the format's internal format, at the texture's size, so the
            // two framebuffers match pixel for pixel.
            GLES30.glRenderbufferStorageMultisample(GLES20.GL_RENDERBUFFER, 4, this.format.internalFormat, this.width, this.height);

            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_RENDERBUFFER, msRenderbuffer);
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, oldFbo[1]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFbo[0]);
    }

    /** Скопировать пиксели фреймбуфера в Bitmap */
    public void readPixels(Bitmap[] bitmap, int x, int y, int width, int height) {
        // Reads from whichever framebuffer is bound for reading, so the caller binds first as
        // toBitmap does. Two width×height int arrays are allocated, e.g. about 2.07 million ints
        // each for 1080×1920.
        final int pixelsCount = width * height;
        int[] pixelsBuffer = new int[pixelsCount];
        int[] pixels = new int[pixelsCount];

        IntBuffer buf = IntBuffer.wrap(pixelsBuffer);
        ((Buffer) buf).position(0);

        // Each int holds the R, G, B, A bytes in memory order, which a little-endian device reads
        // as 0xAABBGGRR.
        GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);

        int offset1, offset2;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // offset1 and offset2 are equal, so rows keep GL order and the framebuffer's
                // bottom row becomes the Bitmap's top row.
                offset1 = i * width + j;
                offset2 = (i) * width + j;
                int texturePixel = pixelsBuffer[offset1];

                // Swaps bits 16–23 with bits 0–7 to turn 0xAABBGGRR into ARGB: 0xFF0000FF (opaque
                // red) gives blue 0x00, red 0x00FF0000, kept bits 0xFF000000, result 0xFFFF0000.
                int blue = (texturePixel >> 16) & 0xff;
                int red = (texturePixel << 16) & 0x00ff0000;
                int pixel = (texturePixel & 0xff00ff00) | red | blue;
                pixels[offset2] = pixel;
            }
        }

        bitmap[0] = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Same binding, viewport and draw-buffer setup as render but without the clear, so the
     * drawable adds to what the framebuffer already holds.
     */
    public void renderWithoutClear(Drawable2 drawable2) {
        saveState();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glViewport(0, 0, width, height);
        GLES30.glDrawBuffers(drawBuffers.length, drawBuffers, 0);
        drawable2.draw();
        restoreState();
    }

    public final void restoreState() {
        // Puts back the binding and viewport from the last saveState; without one it binds
        // framebuffer 0 with the all-zero viewport of the fresh arrays.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFramebuffer[0]);
        GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
    }

    /** сохранить состояние view и фреймбуфера перед рендером */
    public final void saveState() {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFramebuffer, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
    }

    // выдать текущую текстуру как она есть
    public Bitmap toBitmap() {
        // Reads the whole width×height area; binding GL_FRAMEBUFFER also makes this the read
        // framebuffer that glReadPixels uses.
        final int width = this.width;
        final int height = this.height;
        final Bitmap[] bitmap = new Bitmap[1];

        saveState();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES30.glDrawBuffers(drawBuffers.length, drawBuffers, 0);
        readPixels(bitmap, 0, 0, width, height);
        restoreState();
        return bitmap[0];
    }

}
