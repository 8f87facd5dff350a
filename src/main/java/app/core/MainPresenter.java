/*
 * Coordinates the editing screen. The constructor wires the GL view to a renderer, on-demand
 * drawing and the eraser touch listener. onMessage first moves each message to the thread its type
 * asks for (caller, main looper or GL thread). handleMessage then routes it by type group to the
 * receiver, the preview renderer, its scene, the presenter itself or the screen host. loadImage
 * fetches a bitmap with Glide, installs a renderer for it and opens the edit screen; goBack undoes
 * that. Showing tools toggles the pixel grid and nearest filtering, and that texture work always
 * runs on the GL thread.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.effects.eraserEffect.EraserEffectTouchHandler;
import com.norvero.movee.enums.RenderMode;
import com.norvero.movee.messages.messageBase.MsgType;
import com.norvero.movee.ogl.enums.GLMagFilter;
import com.norvero.movee.ogl.enums.GLMinFilter;
import com.norvero.movee.ui.enums.ScreenName;
import com.norvero.movee.ui.videoUploadingFragment.VideoUploadingFragment;

import d.a.c.gl.GlTexture;
import app.injection.ActivityComponent;
import d.a.c.messages.base.Message;
import d.a.c.messages.base.MessageHandler;
import d.a.c.messages.base.SignalMessage;
import d.a.c.messages.brush.RenderCompletedMsg;
import d.a.c.messages.brush.SetBrushContourOffsetMsg;
import d.a.c.messages.brush.SetBrushContourPosMsg;
import d.a.c.messages.brush.StatusMessage;
import d.a.c.messages.renderer.SetRendererMsg;
import d.a.c.messages.view.SetRenderModeMsg;
import d.a.c.messages.view.SetTouchListenerMsg;
import app.model.NamedSize;
import app.model.Position;
import app.render.preview.GradientIconRenderer;
import app.render.preview.PreviewRenderer;
import d.a.c.screen.ScreenState;
import app.core.touch.TouchTarget;
import app.ui.adapter.ScreenHostFragment;

public class MainPresenter implements MessageHandler {

    /**
     * image.router holds the opened image's url and display size, or null when none is open.
     */
    public ScreenState image;
    public ScreenHostFragment screenHost;
    public Context context;
    public AppNamesRepository touchHolder = new AppNamesRepository();
    public AnalyticsHelper effectsHandler;
    public SettingsStore settings;

    public Handler mainHandler;
    public GLSurfaceView glView;
    public EraserTouchListener touchListener;
    public PreviewRenderer preview;
    /**
     * Chooses in onVideoPicked between showing the upload overlay and reporting the finished
     * render.
     */
    public boolean uploadingVideo = false;

    /**
     * Receives every message whose type group is the first one.
     */
    public MessageHandler receiver;
    /**
     * The image's rectangle on screen, rebuilt by updateViewBounds.
     */
    public RectF bounds = new RectF();
    public boolean active = true;

    public MainPresenter()
    {
        ActivityComponent component = App.component;
        component.injectProjectSettings(this);
        mainHandler = new Handler(Looper.getMainLooper());
        component.getFragmentActivity();
        effectsHandler = new AnalyticsHelper(component.getContext());
        settings = new SettingsStore(context);
        touchListener = new EraserTouchListener();

        // The fragment's view must already exist when the presenter is built, or this lookup
        // fails.
        glView = App.component.getFragment().getView().findViewById(R.id.glView);
        // Requests an OpenGL ES 3 context; this must come before setRenderer.
        glView.setEGLContextClientVersion(3);
        // Asks to keep the EGL context across pauses so textures do not have to be recreated.
        glView.setPreserveEGLContextOnPause(true);
        glView.setRenderer(App.component.getPalette());
        // Frames are drawn only on requestRender until a SetRenderModeMsg changes the mode.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        glView.setOnTouchListener(touchListener);
    }

    /**
     * Clears the opened image, removes the renderer and drops to on-demand drawing before
     * returning to the main screen.
     */
    public void goBack() {
        Log.d("l", "Back to image selection");
        image.router = null;
        onMessage(new SetRendererMsg(null));
        onMessage(new SetRenderModeMsg(RenderMode.ON_DEMAND));
        screenHost.showScreen(ScreenName.MAIN);
    }

    public final void handleMessage(Message msg) {
        // dispatch by the ordinal of the message's target group
        switch (msg.type.group.ordinal()) {
            case 0:
                receiver.onMessage(msg);
                break;
            case 1:
                preview.onMessage(msg);
                // Preview messages change what is drawn, so a frame is requested after each one.
                glView.requestRender();
                break;
            case 2:
                // Scene messages are dropped while the preview has no scene.
                if (preview.scene != null)
                    preview.scene.onMessage(msg);
                break;
            case 3:
                // messages handled by the presenter itself, by MsgType ordinal
                switch (msg.type.ordinal())
                {
                    case 28: // set render mode
                    {
                        RenderMode mode = ((SetRenderModeMsg)msg).renderMode;
                        // CONTINUOUSLY sets animating and resets lastFrameTime so the first
                        // frame's elapsed time starts now. ON_DEMAND stops animating and draws one
                        // frame. NONE disables drawing but leaves the view's render mode as it
                        // was.
                        if (mode != RenderMode.NONE)
                        {
                            preview.animating = mode == RenderMode.CONTINUOUSLY;
                            if (preview.animating)
                                preview.lastFrameTime = System.currentTimeMillis();
                            preview.drawEnabled = true;
                            glView.setRenderMode(mode.value);
                            if (mode == RenderMode.ON_DEMAND)
                                glView.requestRender();
                        }
                        else
                        {
                            preview.animating = false;
                            preview.drawEnabled = false;
                        }
                        break;
                    }

                    case 29: // set touch listener
                    {
                        TouchTarget listener = ((SetTouchListenerMsg)msg).touchListener;
                        EraserTouchListener holder = touchListener;
                        TouchTarget previous = holder.handler;
                        // The outgoing handler hides its brush contour before it is replaced.
                        if (previous != null) {
                            EraserEffectTouchHandler previousHandler = (EraserEffectTouchHandler) previous;
                            previousHandler.renderer.onMessage(previousHandler.hideContourMessage);
                        }
                        holder.handler = listener;
                        // The new handler's contour is shown at the centre of the view, with an
                        // offset of brushOffset × 500; an offset of 0.1 gives 50.
                        if (listener != null) {
                            EraserEffectTouchHandler newHandler = (EraserEffectTouchHandler) listener;
                            newHandler.renderer.onMessage(newHandler.showContourMessage);
                            PreviewRenderer handlerPreview = newHandler.brushState;
                            newHandler.renderer.onMessage(new SetBrushContourPosMsg(
                                    handlerPreview.viewWidth / 2.0F, handlerPreview.viewHeight / 2.0F));
                            newHandler.renderer.onMessage(new SetBrushContourOffsetMsg(
                                    newHandler.params.getBrushOffset() * 500.0F));
                        }
                        break;
                    }


                    case 30: // show tools
                    {
                        setToolsVisible(true);
                        break;
                    }
                    case 31: // hide tools
                    {
                        setToolsVisible(false);
                        break;
                    }
                    case 32: // update view bounds
                    {
                        updateViewBounds();
                        break;
                    }
                }
                break;
            case 4:
                screenHost.onMessage(msg);
                break;
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo gives null when no network is active, and that counts as not
        // connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Issues GL calls, so it must run on the GL thread; without a current texture it does nothing.
     * The chosen filters are stored on the texture and applied to it while it is bound.
     */
    public void setNearestFilter(boolean set) {
        GlTexture source = preview.getCurrentTexture();
        if (source != null) {
            source.bind();
            source.minFilter = set ? GLMinFilter.NEAREST : GLMinFilter.LINEAR;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                    source.minFilter.value);
            source.magFilter = set ? GLMagFilter.NEAREST : GLMagFilter.LINEAR;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                    source.magFilter.value);
            source.unbind();
        }
    }

    public void loadImage(String url, int displayWidth, int displayHeight) {
        Log.d("l", "Image loading... " + url);
        // The opened image, which the export (VideoFrameEncoder) loads again at the video's size.
        image.router = new NamedSize(url, displayWidth, displayHeight);
        // Sent before the request starts, so the loading state is visible for the whole download.
        onMessage(new StatusMessage());

        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(url);
        // The target size makes Glide deliver a bitmap fitted to the display dimensions.
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(displayWidth, displayHeight) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap bitmap = (Bitmap) resource;
                                Log.d("l", "Image loaded");
                                GradientIconRenderer renderer =
                                        new GradientIconRenderer(bitmap);
                                onMessage(new SetRendererMsg(renderer));
                                // The screen change runs after GL events queued before it, then
                                // moves to the main thread because showScreen touches views.
                                runOnGlThread(() -> {
                                    mainHandler.post(() ->
                                            screenHost.showScreen(ScreenName.EDIT));
                                });
                                // Continuous rendering starts once the new renderer is in place.
                                onMessage(new SetRenderModeMsg(RenderMode.CONTINUOUSLY));
                                onMessage(new SignalMessage(MsgType.HIDE_LOADING));
                            }

                            @Override
                            public void onLoadFailed(Drawable drawable) {
                                // Failure clears the opened image and hides the loading status
                                // that the earlier StatusMessage showed.
                                Log.d("l", "Image load failed");
                                image.router = null;
                                onMessage(new SignalMessage(MsgType.HIDE_LOADING));
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        };
        builder.into(target);
    }

    /**
     * When uploading, an overlay fragment receives the path under "videoPath". Otherwise any
     * overlay is dismissed and a RenderCompletedMsg carries the path.
     */
    public void onVideoPicked(String path) {
        if (uploadingVideo) {
            Fragment fragment = new VideoUploadingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("videoPath", path);
            fragment.setArguments(bundle);
            screenHost.showOverlay(fragment);
        } else {
            screenHost.dismissOverlay();
            onMessage(new RenderCompletedMsg(path));
        }
    }

    /**
     * The GL thread is recognised by its current EGL context matching the preview's. There the
     * runnable runs at once, before the caller continues; elsewhere queueEvent runs it later on
     * the render thread.
     */
    public void runOnGlThread(Runnable runnable) {
        if (EGL14.eglGetCurrentContext().equals(preview.eglContext))
            runnable.run();
        else
            glView.queueEvent(runnable);
    }

    /**
     * Bounds are recomputed only when the grid is shown, and the filter change is sent to the GL
     * thread.
     */
    public final void setToolsVisible(boolean visible) {
        screenHost.pixelGrid.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) updateViewBounds();
        runOnGlThread(() -> setNearestFilter(visible));
    }

    /**
     * Maps the texture through the image position. Example: a 1000×800 texture at offset (20, 40)
     * with scaleZ 0.5 gives the bounds (20, 40, 520, 440).
     */
    public final void updateViewBounds() {
        int texWidth = preview.textureWidth;
        int texHeight = preview.textureHeight;
        Position pos = preview.imagePosition;
        bounds =
            new RectF(pos.offsetX, pos.offsetY,
                    pos.offsetX + texWidth * pos.scaleZ,
                    pos.offsetY + texHeight * pos.scaleZ);
        screenHost.pixelGrid.setGridBounds(texWidth, bounds);
    }

    @Override
    public void onReady() {
        screenHost.onReady();
    }

    @Override
    public void onMessage(Message msg) {
        // dispatch by the ordinal of the message's thread type
        switch (msg.type.threadType.ordinal()) {
            // The first thread type runs on whatever thread sent the message.
            case 0:
                handleMessage(msg);
                break;
            case 1:
                Log.d("l", "Handle msg " + msg.type +
                        " on Main Thread");
                // Runs at once when already on the main looper; otherwise posts to it.
                if (Looper.myLooper() == Looper.getMainLooper())
                    handleMessage(msg);
                else
                    mainHandler.post(() -> handleMessage(msg));
                break;
            case 2:
                Log.d("l", "Handle msg " + msg.type +
                        " on GL Thread");
                // Runs at once when the current EGL context is the preview's; otherwise
                // runOnGlThread queues it.
                if (EGL14.eglGetCurrentContext()
                        .equals(preview.eglContext))
                    handleMessage(msg);
                else
                    runOnGlThread(() -> handleMessage(msg));

                break;
        }
    }


}
