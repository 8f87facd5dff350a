package app.render.preview;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.norvero.movee.App;
import com.norvero.movee.MainActivity;
import com.norvero.movee.StartTest;
import com.norvero.movee.ui.enums.ScreenName;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.MainPresenter;
import app.effects.EffectMap;

/**
 * The app started through MainActivity (AppFragment builds App.component), the preview's surface
 * made, and an image file (64x48 unless given) opened through MainPresenter.loadImage. GLSurfaceView runs no GL thread
 * under Robolectric, so the renderer's surface callbacks are called here.
 */
public class OpenedImage {
    public final ActivityController<MainActivity> controller;
    public final MainPresenter presenter;
    public final PreviewRenderer preview;
    public final GradientIconRenderer scene;

    public OpenedImage() throws IOException {
        this(64, 48);
    }

    public OpenedImage(int width, int height) throws IOException {
        StartTest.skipOnboarding();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        presenter = App.component.getProjectSettings();
        preview = App.component.getPalette();
        preview.onSurfaceCreated(null, null);
        preview.onSurfaceChanged(null, 320, 240);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "opened.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        presenter.loadImage(file.getAbsolutePath(), width, height);
        StartTest.waitFor(() -> presenter.image.screen == ScreenName.EDIT);
        scene = (GradientIconRenderer) preview.scene;
    }

    public EffectMap effects() {
        return App.component.getSessionState();
    }
}
