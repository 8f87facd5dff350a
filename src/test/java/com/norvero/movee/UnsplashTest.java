/*
 * Drives the Unsplash page against a local catalogue. A JSON file of twelve photos is written to
 * the cache directory and named by a system property before MainActivity is built. The test then
 * finds the UnsplashFragment under MainScreenFragment, pages through the photos by scrolling, and
 * searches for no match, one match and an empty query, both offline and online. It checks the
 * adapter counts and the footer and top bar visibility. Finally it taps a photo and waits until
 * the EDIT screen shows a renderer whose bitmap is the catalogue's 40-pixel-wide image.
 */
package com.norvero.movee;

import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.unsplash.Unsplash;
import com.norvero.movee.ui.enums.ScreenName;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;
import com.norvero.movee.ui.mainScreen.unsplash.UnsplashFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.binding2.FragmentUsplashPageBinding;
import app.core.MainPresenter;
import app.render.preview.GradientIconRenderer;
import app.render.preview.PreviewRenderer;

/** The Unsplash page pages the latest photos, searches (no match, empty query, offline) and opens a tapped photo. */
@RunWith(RobolectricTestRunner.class)
public class UnsplashTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the catalogue path is cleared to keep it from
        // reaching later tests.
        System.clearProperty(Unsplash.CATALOGUE_PROPERTY);
        if (controller != null) {
            controller.close();
        }
    }

    /** Twelve 40x30 photos, the newest first in their names; one of them red. */
    private void writeCatalogue() throws IOException, JSONException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File image = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // One PNG file serves as the full, regular and small image of every photo, so any
            // photo opened in the editor is 40 pixels wide.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = Uri.fromFile(image).toString();
        JSONArray photos = new JSONArray();
        // Photo i has day 28 - i, so p0 is the newest and p11 the oldest (day 17); only p5 has the
        // "red car" description.
        for (int i = 0; i < 12; i++) {
            photos.put(new JSONObject().put("id", "p" + i).put("width", 40).put("height", 30)
                    .put("created_at", String.format("2020-01-%02d", 28 - i))
                    .put("description", i == 5 ? "red car" : "green field")
                    .put("urls", new JSONObject().put("full", url).put("regular", url).put("small", url))
                    .put("user", new JSONObject().put("username", "user" + i).put("name", "Author " + i)));
        }
        File catalogue = new File(dir, "catalogue.json");
        Files.write(catalogue.toPath(), photos.toString().getBytes(StandardCharsets.UTF_8));
        // Must be set before the activity starts loading photos, which is why writeCatalogue runs
        // first in the test.
        System.setProperty(Unsplash.CATALOGUE_PROPERTY, catalogue.getAbsolutePath());
    }

    private UnsplashFragment page(MainPresenter presenter) {
        // The cast assumes screenContainer holds MainScreenFragment; it fails with
        // ClassCastException on any other screen.
        MainScreenFragment main = (MainScreenFragment) presenter.screenHost.hostFragment
                .getChildFragmentManager().findFragmentById(R.id.screenContainer);
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof UnsplashFragment) {
                return (UnsplashFragment) page;
            }
        }
        // The first UnsplashFragment among the child fragments is returned; none at all fails the
        // test.
        throw new AssertionError("no Unsplash page");
    }

    private void search(UnsplashFragment page, String query) {
        page.binding.searchInput.setText(query);
        page.binding.secondaryButton.performClick();
        // waitFor checks before idling, so this wait only holds if the click has already raised
        // isLoading when performClick returns.
        waitFor(() -> !page.presenter.isLoading.get());
    }

    @Test
    public void photosPageSearchShowsItsStatesAndATapOpensThePhoto() throws Exception {
        writeCatalogue();
        StartTest.skipOnboarding();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets posted fragment transactions commit, so page() can find the Unsplash
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        MainPresenter presenter = App.component.getProjectSettings();
        UnsplashFragment page = page(presenter);
        FragmentUsplashPageBinding binding = page.binding;
        // Flushes pending data-binding updates so the views reflect the page's state before the
        // test reads them.
        binding.executePendingBindings();
        // The first load stops at 10 of the 12 photos, newest first, so item 0 is p0.
        waitFor(() -> page.adapter.getItemCount() == 10);
        assertEquals("p0", page.presenter.searchState.items.get(0).photoId);

        RecyclerView list = binding.photosRecyclerView;
        // A RecyclerView lays out no children until it is measured and laid out, so this 1000x300
        // layout is what lets scrollBy reach the end and load the last 2 photos (10 + 2 = 12).
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
        waitFor(() -> page.adapter.getItemCount() == 12);
        assertEquals("p11", page.presenter.searchState.items.get(11).photoId);

        // "blue" matches neither description, which leaves 0 items and shows the footer; "red"
        // matches only p5; an empty query returns to the 10-photo first page.
        search(page, "blue");
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, binding.footerLayout.getVisibility());
        search(page, "red");
        assertEquals(1, page.adapter.getItemCount());
        assertEquals(View.GONE, binding.footerLayout.getVisibility());
        search(page, "");
        assertEquals(10, page.adapter.getItemCount());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline search.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the "red" search shows the top bar and yields no items, even
        // though p5 would match.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(page, "red");
        assertEquals(View.VISIBLE, binding.topBarLayout.getVisibility());
        assertEquals(0, page.adapter.getItemCount());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        search(page, "red");
        assertEquals(View.GONE, binding.topBarLayout.getVisibility());

        // The test calls the renderer's surface callbacks itself, with null GL arguments and a
        // 320x240 size.
        PreviewRenderer preview = App.component.getPalette();
        preview.onSurfaceCreated(null, null);
        preview.onSurfaceChanged(null, 320, 240);
        // The searches changed the adapter, so the list is laid out again;
        // findViewHolderForAdapterPosition returns only laid-out holders, and position 0 is now
        // p5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        waitFor(() -> presenter.image.screen == ScreenName.EDIT
                && ((GradientIconRenderer) preview.scene).bitmap.getWidth() == 40);
    }
}
