/*
 * Drives the main screen's gallery page through the system image picker. Each pick opens the
 * editor, and returning to the main screen lists the picked image after the 'add' tile, newest
 * first. The test also checks the grid spacing, and that tapping an entry reloads it into the
 * preview renderer at its own size and moves it to the front. It checks that an entry whose read
 * permission was released drops out on the next return, and that loading a missing file clears the
 * loading count and stays on MAIN. The helpers rely on controller and presenter being set first.
 */
package com.norvero.movee;

import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.ui.enums.ScreenName;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;
import com.norvero.movee.ui.mainScreen.gallery.GalleryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.MainPresenter;
import app.db.history.HistoryEntry;
import app.gallery.adapter.ImageItem;
import app.render.preview.GradientIconRenderer;
import app.render.preview.PreviewRenderer;

/** Two images picked through 'add' are opened and listed in the gallery history; tapping one opens it again; a revoked one drops out. */
@RunWith(RobolectricTestRunner.class)
public class GalleryHistoryTest {

    private ActivityController<MainActivity> controller;
    private MainPresenter presenter;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    /**
     * Finds the gallery among the main screen's child fragments, waits until it lists at least the
     * 'add' tile, and lays its list out at 1000×2000 so view holders exist for clicks and position
     * checks; throws AssertionError if no page is a GalleryFragment.
     */
    private GalleryFragment gallery() {
        MainScreenFragment main = (MainScreenFragment) presenter.screenHost.hostFragment
                .getChildFragmentManager().findFragmentById(R.id.screenContainer);
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof GalleryFragment) {
                GalleryFragment gallery = (GalleryFragment) page;
                RecyclerView list = gallery.binding.recyclerView;
                waitFor(() -> gallery.adapter.getItemCount() > 0);
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 2000);
                return gallery;
            }
        }
        throw new AssertionError("no gallery page");
    }

    /**
     * Shows MAIN and drains the main looper, so the screen change has run before the next step.
     */
    private void backToMain() {
        presenter.screenHost.showScreen(ScreenName.MAIN);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a PNG of the given size into the cache directory; the two test images differ in width
     * (40 and 60), so a loaded bitmap can be told apart.
     */
    private File image(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps 'add' and answers the system picker with file; waits for the EDIT screen. */
    private void pick(File file) {
        // Child 0 is the 'add' tile; gallery() has already laid the list out, so the child exists.
        gallery().binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity activity = shadowOf(controller.get());
        // The started intent is taken together with its request, so receiveResult below routes the
        // answer back to that same request.
        Intent picker = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        activity.receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        waitFor(() -> presenter.image.screen == ScreenName.EDIT);
    }

    private String path(int position) {
        return ((ImageItem) gallery().adapter.items.get(position)).image.imagePath;
    }

    @Test
    public void pickedImagesAreListedNewestFirstAndATapOpensOne() throws IOException {
        ResolveInfo pickerApp = new ResolveInfo();
        pickerApp.activityInfo = new ActivityInfo();
        pickerApp.activityInfo.packageName = "picker";
        pickerApp.activityInfo.name = "picker.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), pickerApp);
        StartTest.skipOnboarding();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        presenter = App.component.getProjectSettings();
        PreviewRenderer preview = App.component.getPalette();
        // Gives the preview renderer a surface of 320×240 directly, with null GL arguments; the
        // later wait reads its scene's bitmap.
        preview.onSurfaceCreated(null, null);
        preview.onSurfaceChanged(null, 320, 240);
        // Before any pick, the only item is the 'add' tile.
        assertEquals(1, gallery().adapter.getItemCount());

        File first = image("first.png", 40, 30);
        File second = image("second.png", 60, 20);
        pick(first);
        backToMain();
        pick(second);
        backToMain();

        // Three items: 'add' plus the two picked images.
        waitFor(() -> gallery().adapter.getItemCount() == 3);
        // the grid's spacing: the edge spacing left of the first column, half the inner one left of the second
        RecyclerView grid = gallery().binding.recyclerView;
        assertEquals(grid.getResources().getDimensionPixelSize(R.dimen.imageItemSideSpace), grid.getChildAt(0).getLeft());
        // The 1000-wide grid's second column starts at 500 plus half of imageItemSpace; for
        // example, a 16 px space puts it at 508.
        assertEquals(500 + grid.getResources().getDimensionPixelSize(R.dimen.imageItemSpace) / 2, grid.getChildAt(1).getLeft());
        // Position 1 holds the newest pick, second; position 2 holds the older one, first.
        assertEquals(Uri.fromFile(second).toString(), path(1));
        assertEquals(Uri.fromFile(first).toString(), path(2));
        HistoryEntry entry = ((ImageItem) gallery().adapter.items.get(2)).image;
        // The history entry keeps the picked image's width, 40.
        assertEquals(40, entry.width);

        // Tapping the older entry reopens it; the wait needs both the EDIT screen and a 40-wide
        // bitmap in the renderer, meaning first was loaded.
        gallery().binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        waitFor(() -> presenter.image.screen == ScreenName.EDIT
                && ((GradientIconRenderer) preview.scene).bitmap.getWidth() == 40);
        backToMain();
        waitFor(() -> gallery().adapter.getItemCount() == 3);
        // After being reopened, first is the newest entry, at position 1.
        assertEquals(Uri.fromFile(first).toString(), path(1));

        // an image whose read grant is gone is no longer listed
        RuntimeEnvironment.getApplication().getContentResolver()
                .releasePersistableUriPermission(Uri.fromFile(second), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        presenter.screenHost.showScreen(ScreenName.EDIT);
        // Going through EDIT and back to MAIN makes the gallery reload; the wait for two items
        // shows that the entry whose permission was released is gone.
        backToMain();
        waitFor(() -> gallery().adapter.getItemCount() == 2);
        assertEquals(Uri.fromFile(first).toString(), path(1));
    }

    @Test
    public void anImageThatIsGoneLeavesNoLoadingScreen() {
        StartTest.skipOnboarding();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        presenter = App.component.getProjectSettings();
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");

        presenter.loadImage(Uri.fromFile(gone).toString(), 40, 30);
        // loadImage raises loadingCount to 1 before returning.
        assertEquals(1, presenter.screenHost.loadingCount);
        // The missing file fails the load asynchronously; the count returns to 0 and the screen
        // stays MAIN.
        waitFor(() -> presenter.screenHost.loadingCount == 0);
        assertEquals(ScreenName.MAIN, presenter.image.screen);
    }
}
