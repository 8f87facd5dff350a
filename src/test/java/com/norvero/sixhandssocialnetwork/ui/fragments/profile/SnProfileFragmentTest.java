/*
 * Exercises SnProfileFragment from a signed-in MainActivity. openGuestProfile signs in a fresh
 * user, brings up the shell and opens another user's profile in the fullscreen host; link reads
 * the following document for one direction of a follow. The tests cover a follow-and-unfollow
 * round trip, the content tab's listing with tap-through to the feed, and the own profile's edit
 * button after its user is emitted again.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A guest profile from MainActivity with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SnProfileFragmentTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        SnAppBase.userDataHolder = null;
        if (controller != null) {
            controller.close();
        }
    }

    private NavHostFragment openGuestProfile(String token, String guestId) {
        // Each test passes its own token, so the signed-in user and its name, me- plus the token,
        // differ between tests.
        signInRegistered(token, "me-" + token);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        waitFor(() -> appData.activeUser != null);
        NavHostFragment full = ProfileScreens.addHosts(controller.get());
        full.getNavController().navigate(R.id.guestProfileFragment, ProfileScreens.userArgs(guestId));
        // isShown needs the button and all its ancestors to be visible, so the guest's profile is
        // on screen before the caller reads it.
        waitFor(() -> ProfileScreens.current(full) instanceof SnProfileFragment
                && ((SnProfileFragment) ProfileScreens.current(full)).binding.followBtn.isShown());
        return full;
    }

    private static DocumentSnapshot link(String from, String to) {
        // Follow links are keyed from_to: a follow from my uid to guest-follow is the document <my
        // uid>_guest-follow.
        return FirebaseFirestore.getInstance().collection("following").document(from + "_" + to).get().getResult();
    }

    @Test
    public void aGuestProfileFollowsAndUnfollows() {
        ProfileScreens.seedUser("guest-follow", "gus");
        NavHostFragment full = openGuestProfile("profile-follow", "guest-follow");
        String me = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SnProfileFragment profile = (SnProfileFragment) ProfileScreens.current(full);
        assertEquals("gus", profile.binding.userName.getText().toString());
        assertEquals("Follow", profile.binding.followBtn.getText().toString());

        profile.binding.followBtn.performClick();
        waitFor(() -> link(me, "guest-follow").exists());
        waitFor(() -> profile.binding.followBtn.getText().toString().equals("Unfollow"));

        // The unfollow click waits until the active user's getFollowStates() is empty, so it is
        // not made while that collection still holds an entry.
        waitFor(() -> SnAppBase.getAppComponent().getAppData().activeUser.getFollowStates().isEmpty());
        profile.binding.followBtn.performClick();
        waitFor(() -> !link(me, "guest-follow").exists());
        waitFor(() -> profile.binding.followBtn.getText().toString().equals("Follow"));
    }

    @Test
    public void theContentTabListsTheUsersItemsAndATapOpensTheUserFeedAtIt() {
        ProfileScreens.seedUser("guest-content", "cora");
        // Two items belong to the guest and one, the latest at 300 seconds, to another user, so an
        // adapter count of exactly 2 shows the tab lists only the guest's items.
        ProfileScreens.seedContent("cora-1", "guest-content", 100);
        ProfileScreens.seedContent("cora-2", "guest-content", 200);
        ProfileScreens.seedContent("other-1", "guest-follow-none", 300);
        NavHostFragment full = openGuestProfile("profile-content", "guest-content");
        SnProfileFragment profile = (SnProfileFragment) ProfileScreens.current(full);
        ViewPager2 pager = profile.binding.tabVP;
        waitFor(() -> contentList(pager) != null && contentList(pager).getAdapter().getItemCount() == 2);

        RecyclerView list = contentList(pager);
        // View holders exist only once the list has laid out, so the test waits for position 1
        // before clicking its item.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        NavController nc = full.getNavController();
        waitFor(() -> nc.getCurrentDestination().getId() == R.id.profileFeed);
        // The feed is opened with the tapped adapter position as its contentPosition argument.
        assertEquals(1, nc.getCurrentBackStackEntry().getArguments().getInt("contentPosition"));
    }

    @Test
    public void theOwnProfileKeepsItsEditButtonWhenTheUserIsLoadedAgain() {
        signInRegistered("profile-own", "olive");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        waitFor(() -> appData.activeUser != null);
        ProfileScreens.addHosts(controller.get());
        SnMainFragment.current.binding.profileIcon.performClick();
        Fragment host = SnMainFragment.current.getChildFragmentManager().findFragmentById(R.id.profileNavHostFragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SnProfileFragment);
        SnProfileFragment profile = (SnProfileFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The re-emit below is made only once the name is bound and the user status holds data, so
        // the check runs against a loaded own profile.
        waitFor(() -> profile.binding.userName.getText().toString().equals("olive")
                && appData.userStatusLiveData.getValue() != null && appData.userStatusLiveData.getValue().data != null);

        // Setting the same value again makes LiveData call its active observers once more,
        // synchronously on the main thread, so the visibility can be checked on the next line.
        appData.activeUser.getUserLiveData().setValue(appData.activeUser.getUserLiveData().getValue());
        assertEquals(View.VISIBLE, profile.binding.editBtn.getVisibility());
    }

    private static RecyclerView contentList(ViewPager2 pager) {
        // ViewPager2 builds its pages lazily, so this lookup gives null until the content page
        // exists.
        return pager.findViewById(R.id.contentRV);
    }
}
