/*
 * Robolectric tests that open the signed-in user's own content feed inside MainActivity, using the
 * hosts added by ProfileScreens, and check that deleting a card through its settings panel removes
 * it from Firestore and from the list, and that a card's app button opens that app's feed. Each
 * test signs in and seeds content before openOwnFeed, which waits for the active user and then
 * navigates to the feed at a given position.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.userFeed;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.ProfileScreens;

import app.ui.content.holder.ContentViewHolder;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The own user feed from MainActivity with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SnUserFeedFragmentTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        // Clears the static user data holder as well as signing out, so no user data carries over
        // into the next test.
        SnAppBase.userDataHolder = null;
        if (controller != null) {
            controller.close();
        }
    }

    /**
     * Waits for the active user before navigating so the feed loads for the signed-in account,
     * then routes through emptyToProfileFeed and waits until SnUserFeedFragment is the current
     * screen.
     */
    private SnUserFeedFragment openOwnFeed(int contentPosition) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        waitFor(() -> appData.activeUser != null);
        NavHostFragment full = ProfileScreens.addHosts(controller.get());
        Bundle args = new Bundle();
        // contentPosition selects the card the feed starts on; the delete test passes 1 to use the
        // second of two cards.
        args.putInt("contentPosition", contentPosition);
        full.getNavController().navigate(R.id.emptyToProfileFeed, args);
        waitFor(() -> ProfileScreens.current(full) instanceof SnUserFeedFragment);
        return (SnUserFeedFragment) ProfileScreens.current(full);
    }

    @Test
    public void deletingOwnContentThroughTheSettingsPanelRemovesItFromTheStore() {
        String me = signInRegistered("userfeed-delete", "fay").getUid();
        ProfileScreens.seedContent("fay-1", me, 100);
        ProfileScreens.seedContent("fay-2", me, 200);
        SnUserFeedFragment feed = openOwnFeed(1);
        RecyclerView list = feed.binding.contentRV;
        // Both items must be loaded and the holder at position 1 bound before it can be clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        ContentViewHolder holder = (ContentViewHolder) list.findViewHolderForAdapterPosition(1);
        // The id is taken before deleting, so the wait below can look up that document.
        String contentId = holder.content.getContentId();
        View panel = feed.binding.contentSettings.getRoot();
        // The settings panel stays hidden until a card's settings button is clicked.
        assertEquals(View.GONE, panel.getVisibility());
        holder.binding.settingsBtn.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        feed.binding.contentSettings.actionButton.performClick();

        // After the document no longer exists, the list must shrink to one item and the panel must
        // hide again.
        waitFor(() -> !FirebaseFirestore.getInstance().collection("content").document(contentId).get().getResult()
                .exists());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void theAppButtonOnACardOpensThatAppsFeed() {
        String me = signInRegistered("userfeed-app", "gus").getUid();
        HashMap<String, Object> app = new HashMap<>();
        app.put("appId", "movee");
        app.put("name", "Movee");
        FirebaseFirestore.getInstance().collection("apps").document("movee").set(app);
        ProfileScreens.seedContent("gus-1", me, 100);
        SnUserFeedFragment feed = openOwnFeed(0);
        RecyclerView list = feed.binding.contentRV;
        AppData appData = SnAppBase.getAppComponent().getAppData();
        // The apps data must be loaded before the app button is clicked.
        waitFor(() -> appData.getAppsLiveData().getValue() != null && appData.getAppsLiveData().getValue().data != null
                && list.findViewHolderForAdapterPosition(0) != null);

        ((ContentViewHolder) list.findViewHolderForAdapterPosition(0)).binding.appBtn.performClick();
        // The app feed opens in the same nav controller that hosts this feed fragment.
        assertEquals(R.id.appFeedFragment, NavHostFragment.findNavController(feed).getCurrentDestination().getId());
    }
}
