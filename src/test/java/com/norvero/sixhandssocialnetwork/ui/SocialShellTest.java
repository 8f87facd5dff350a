package com.norvero.sixhandssocialnetwork.ui;

import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.movee.StartTest;

import java.util.Date;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The social network's main destination, reached from MainActivity's host graph. */
@RunWith(RobolectricTestRunner.class)
public class SocialShellTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        if (controller != null) {
            controller.close();
        }
    }

    private NavController openSocial() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavController host = Navigation.findNavController(controller.get(), R.id.navHostFragment);
        host.navigate(R.id.snMainFragment);
        waitFor(() -> SnMainFragment.current != null && SnMainFragment.current.profileNavController != null);
        return host;
    }

    /** Seeds one content document; time orders the feed (newest first). */
    static void seedContent(String id, String appId, long time, boolean global) {
        HashMap<String, Object> content = new HashMap<>();
        content.put("appId", appId);
        content.put("ar", 1.0);
        content.put("likes", 3);
        content.put("path", "content/" + id + ".jpg");
        content.put("thumbPath", "content/" + id + "_thumb.jpg");
        content.put("time", new Timestamp(new Date(time)));
        content.put("userId", "author-" + id);
        content.put("type", "image");
        content.put("showInGlobalFeed", global);
        FirebaseFirestore.getInstance().collection("content").document(id).set(content);
    }

    @Test
    public void theTabsSwitchAndTheOverlayReturnsToTheHost() {
        NavController host = openSocial();
        SnMainFragment main = SnMainFragment.current;
        assertEquals(View.VISIBLE, main.binding.feedWrapper.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.profileWrapper.getVisibility());

        main.binding.profileIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.profileWrapper.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.feedWrapper.getVisibility());
        assertEquals(main.profileNavController, main.activeNavController);

        main.binding.feedIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.feedWrapper.getVisibility());
        assertEquals(main.feedNavController, main.activeNavController);

        main.binding.overlay.performClick();
        assertEquals(R.id.mainEmpty, host.getCurrentDestination().getId());
    }
}
