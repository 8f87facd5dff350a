/*
 * Draws output video frames: for a given time, the scene is rendered to a texture, which is then
 * drawn as a quad through a pixel-space orthographic projection, using texture coordinates cut
 * from the crop rectangle. The constructor takes sizes from the video format and its dependencies
 * from App.component. loadFrame has to run first, to turn on blending, install the frame-sized
 * render target pool and load a still image as a texture. release clears the pool, asks for the
 * default manager back and deletes that texture.
 */
package app.videoencode;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.core.MainPresenter;
import d.a.c.gl.GlTexture;
import d.a.c.gl.RenderTargetPool;
import d.a.c.gl.ShaderProgram;
import gl.math.Matrix4;
import app.gl.shape.MeshBuffer;
import app.injection.ActivityComponent;
import d.a.c.messages.base.SignalMessage;
import d.a.c.messages.resources.SetFboManagerMsg;
import d.a.c.messages.resources.SetTextureMsg;
import app.model.NamedSize;
import app.render.preview.GradientIconRenderer;
import app.render.preview.GradientRenderable;

import com.bumptech.glide.Glide;
import com.norvero.movee.App;
import com.norvero.movee.enums.ShaderName;
import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.utils.Consts;
import com.norvero.movee.videoEncodeService.VideoEncoder;

import java.util.concurrent.ExecutionException;

public class VideoFrameEncoder implements VideoEncoder.FrameRenderer {
    public int width;
    public int height;
    public Context context;

    public ShaderProgram shaderProgram;
    public Matrix4 projectionMatrix, modelMatrix = Matrix4.identity();
    public MeshBuffer quad = Consts.QUAD_MESH;
    public Rect cropRect = new android.graphics.Rect(), frameRect = new android.graphics.Rect();

    public GradientRenderable videoSource;
    /**
     * Sized to the destination rectangle; loadFrame installs it through SetFboManagerMsg and
     * release clears it.
     */
    public RenderTargetPool frameSize;
    public MainPresenter eventBus;
    public GlTexture frameTexture;

    public VideoFrameEncoder(Context context, VideoEncoder.VideoFormat videoFormat) {
        this.context = context;

        ActivityComponent component = App.component;
        frameSize = new RenderTargetPool();
        frameSize.width = videoFormat.dstRect.width();
        frameSize.height = videoFormat.dstRect.height();
        eventBus = component.getProjectSettings();
        shaderProgram = component.getAppConfig().shaders.get(ShaderName.SHAPE_TEXTURING);
        videoSource = component.getPalette().scene;

        cropRect = videoFormat.srcRect;
        frameRect = videoFormat.dstRect;
        width = videoFormat.width;
        height = videoFormat.height;

        // Scale model to the output frame size
        modelMatrix.loadIdentity();
        modelMatrix.scale(width, height, 1.0F);

        // Crop edges are divided by the destination size, not the source size: crop (0, 0, 540,
        // 960) over a 1080 by 1920 destination gives u and v from 0 to 0.5. The pairs run
        // left-top, left-bottom, right-bottom, right-top.
        float l = (float) cropRect.left / frameRect.width();
        float t = (float) cropRect.top / frameRect.height();
        float r = (float) cropRect.right / frameRect.width();
        float b = (float) cropRect.bottom / frameRect.height();

        quad = new MeshBuffer(Consts.QUAD_VERTICES, Consts.QUAD_INDICES, new float[] {
                l, t,
                l, b,
                r, b,
                r, t});

        // Position all shapes within the view so that one pixel
        // is one in-world opengl unit. Left-top corner is origin.
        projectionMatrix = Matrix4.orthographic(0.0F, width, height, 0.0F, 0.0F, 1.0F);
    }

    public void release() {
        frameSize.clear();
        eventBus.onMessage(new SignalMessage(MsgType.SET_DEFAULT_FBO_MANAGER));

        if (frameTexture != null)
            frameTexture.delete();
    }

    public void loadFrame() {
        // Enable alpha blending
        glEnable(GL_BLEND);
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
        // Set frame size
        eventBus.onMessage(new SetFboManagerMsg(frameSize));

        // Glide's blocking get waits until the bitmap is decoded at the frame size, so this has to
        // run off the main thread, which Glide rejects for blocking gets.
        NamedSize size = App.editorComponent.getScreenState().router;
        try {
            Bitmap frame = Glide
                    .with(context)
                    .asBitmap()
                    .load(size.name)
                    .submit(frameSize.width, frameSize.height)
                    .get();

            frameTexture = new GlTexture(frame, false);
            eventBus.onMessage(new SetTextureMsg(frameTexture));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * videoSource must be a GradientIconRenderer for this cast to succeed; each call renders the
     * scene at timeSec and draws it over the whole output viewport.
     */
    public void drawFrame(float timeSec) {
        // Render frame
        GlTexture image = ((GradientIconRenderer) videoSource).render(timeSec, true);
        // Prepare output viewport
        glViewport(0, 0, width, height);
        // Clearing to fully transparent means that, with the blend mode set in loadFrame, the
        // drawn texels land unchanged, alpha included.
        glClearColor(0.0f, 0f, 0f, 0f);
        glClear(GL_COLOR_BUFFER_BIT);

        // Blend shape using textured quad
        glUseProgram(shaderProgram.program);
        // Upload matrices
        glUniformMatrix4fv(shaderProgram.uniformLocation("u_ProjM"),
                1, false, projectionMatrix.values, 0);
        glUniformMatrix4fv(shaderProgram.uniformLocation("u_ModelM"),
                1, false, modelMatrix.values, 0);
        // Bind texture to sample
        shaderProgram.bindTexture("u_Texture", 0, image);
        // Bind shader opacity
        glUniform1f(shaderProgram.uniformLocation("u_Opacity"), 1.0f);
        // Bind shape buffer
        quad.bindAttributes(shaderProgram);
        quad.draw();
    }
}
