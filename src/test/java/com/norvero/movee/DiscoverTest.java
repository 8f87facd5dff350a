/*
 * Seeds Firestore with one app and two discover items, whose content URLs point at a local HTTP
 * server that answers every path with the same PNG, then opens the discover screen from the main
 * screen's button. The test checks the feed and its app and author lists, and that each item
 * carries the app name and package looked up from the apps collection. It also checks that both
 * items are cached in the content DAO with a file-provider path and an aspect ratio read from
 * either a number or a string. Last, it checks the author chips' spacing and the links opened by
 * tapping an item's author and app.
 */
package com.norvero.movee;

import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.ui.discoverScreen.DiscoverFragment;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.db.discover.CachedContent;
import app.db.discover.ContentDaoImpl;

/** The discover button opens the feed of the seeded items with their app names; they are cached with their files. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private ActivityController<MainActivity> controller;
    private HttpServer server;

    /**
     * Closes the activity and stops the server after each test; stop(0) does not wait for open
     * exchanges to finish.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Builds a map from alternating key and value arguments, so map("a", 1, "b", 2) gives {a=1,
     * b=2}; keys must be Strings, and an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void theFeedListsTheSeededItemsWithTheirAppsAndCachesThem() throws Exception {
        // the items' files, served on this machine
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 30×20 PNG once; every request gets these same bytes.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Sends the exact byte count as the content length, so the client reads one
            // fixed-length body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("apps").document("discover-app").set(map("name", "Discoverly", "packageName", "com.example.discoverly"));
        // discover-1 gives ar as the number 1.5 and discover-2 gives it as the string "0.5"; the
        // cache check below expects 1.5 and 0.5, so both forms must be read.
        firestore.collection("discover").document("discover-1").set(map("app", "Discoverly", "author", "ann", "content", base + "one.png", "ar", 1.5));
        firestore.collection("discover").document("discover-2").set(map("app", "Discoverly", "author", "bob", "content", base + "two.png", "ar", "0.5"));

        controller = Robolectric.buildActivity(MainActivity.class);
        MainScreenFragment main = (MainScreenFragment) MainScreenTest.startScreen(controller);
        main.binding.executePendingBindings();
        main.binding.mDiscoverButton.performClick();
        // Runs the queued main-looper work, so the switch to the discover screen is done before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DiscoverFragment discover = (DiscoverFragment) main.presenter.screenHost.hostFragment
                .getChildFragmentManager().findFragmentById(R.id.screenContainer);

        // Feed items arrive asynchronously from Firestore, so the test polls until both are
        // present.
        waitFor(() -> discover.adapter.getItemCount() == 2);
        // Both items name the same app, so there is one app chip; there are two author chips, one
        // for ann and one for bob.
        assertEquals(1, discover.appsAdapter.getItemCount());
        assertEquals(2, discover.usersAdapter.getItemCount());
        for (Object item : discover.adapter.items) {
            assertEquals("Discoverly", ((CachedContent) item).appName);
            assertEquals("com.example.discoverly", ((CachedContent) item).packageName);
        }

        ContentDaoImpl dao = (ContentDaoImpl) discover.presenter.repository.db.contentDao();
        waitFor(() -> {
            try {
                // getAll is called through a new single-thread executor, and the test blocks on
                // its result.
                List<CachedContent> cached = Executors.newSingleThreadExecutor().submit(dao::getAll).get();
                // The wait ends only when both rows exist and every stored path is a content URI
                // under the file provider's icons folder.
                return cached.size() == 2 && cached.stream().allMatch(c -> c.localPath.startsWith("content://com.norvero.movee.fileprovider/icons/"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        List<CachedContent> cached = Executors.newSingleThreadExecutor().submit(dao::getAll).get();
        for (CachedContent item : cached) {
            // Expects 1.5 for discover-1 and 0.5 for every other row, within a tolerance of 1e-6.
            assertEquals(item.id.equals("discover-1") ? 1.5 : 0.5, item.aspectRatio, 1e-6);
        }

        // the author chips: the first flush left, a gap after each and before each but the first
        RecyclerView users = discover.getView().findViewById(R.id.discoverUsers);
        // Measures and lays out the list at a fixed 1000×200, so the children's positions can be
        // read.
        users.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1000, 200);
        assertEquals(0, users.getChildAt(0).getLeft());
        // The second chip starts after the first chip's right edge plus both gaps; for example, a
        // right edge at 120 with gaps of 8 and 8 puts it at 136.
        assertEquals(users.getChildAt(0).getRight() + users.getResources().getDimensionPixelSize(R.dimen.disoverTextItemRightSpace)
                + users.getResources().getDimensionPixelSize(R.dimen.disoverTextItemLeftSpace), users.getChildAt(1).getLeft());

        discover.content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        discover.content.layout(0, 0, 1000, 2000);
        View first = discover.content.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Discoverly", ((android.widget.TextView) first.findViewById(R.id.app)).getText().toString());
        first.findViewById(R.id.author).performClick();
        // Only the instagram prefix of the started activity's data is checked, not the rest of the
        // link.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getData().toString().startsWith("https://instagram.com/"));
        first.findViewById(R.id.app).performClick();
        // Tapping the app opens the Play Store details page for the item's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.discoverly",
                shadowOf(controller.get()).getNextStartedActivity().getData().toString());
    }
}
