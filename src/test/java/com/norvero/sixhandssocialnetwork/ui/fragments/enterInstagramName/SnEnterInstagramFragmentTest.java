/*
 * Saves a name through the editor and follows it to each place that shows it. After sign-in and
 * start-up, the test waits for the own profile in the tab host. It then opens the editor in the
 * separate fullscreen host, submits a name, and checks the Firestore users document,
 * AppData.userLiveData and the profile still on screen in the tab host.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.ProfileScreens;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Instagram editor saves through changeInstagramName and the own profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class SnEnterInstagramFragmentTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        SnAppBase.userDataHolder = null;
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void anInstagramNameIsSaved() {
        FirebaseUser user = signInRegistered("insta-token", "ida");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        waitFor(() -> appData.activeUser != null);
        NavHostFragment full = ProfileScreens.addHosts(controller.get());
        // The profile tab has its own host beside the fullscreen one; it is found under
        // SnMainFragment.current, which addHosts has already brought up.
        NavHostFragment tab = (NavHostFragment) SnMainFragment.current.getChildFragmentManager()
                .findFragmentById(R.id.profileNavHostFragment);
        // Waiting for the profile first means the later checks read a profile that existed before
        // the edit, so they test an update reaching a screen already shown.
        waitFor(() -> ProfileScreens.current(tab) instanceof SnProfileFragment);
        full.getNavController().navigate(R.id.snEnterInstagramFragment);
        waitFor(() -> ProfileScreens.current(full) instanceof SnEnterInstagramFragment);
        SnEnterInstagramFragment screen = (SnEnterInstagramFragment) ProfileScreens.current(full);

        screen.binding.nameInput.setText("ida.shoots");
        // Clicking before a listener is attached would do nothing, since performClick on a view
        // with no listener only returns false.
        waitFor(() -> screen.binding.submitButton.hasOnClickListeners());
        screen.binding.submitButton.performClick();
        waitFor(() -> "ida.shoots".equals(FirebaseFirestore.getInstance().collection("users")
                .document(user.getUid()).get().getResult().get("instagram")));
        waitFor(() -> full.getNavController().getCurrentDestination().getId() == R.id.empty);
        assertEquals("ida.shoots", appData.userLiveData.getValue().data.instagram);
        // the own profile shows the new name at once
        waitFor(() -> "ida.shoots".contentEquals(((SnProfileFragment) ProfileScreens.current(tab)).binding.instagram.getText()));
        assertEquals(View.VISIBLE, ((SnProfileFragment) ProfileScreens.current(tab)).binding.instagramLayout.getVisibility());
    }
}
