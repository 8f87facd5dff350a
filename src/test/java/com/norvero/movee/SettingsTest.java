/*
 * Opens settings in the fullscreen overlay host through toSettings, once the social network's user
 * state has left LOADING. The tests check the log in/out title and action, the version line, a
 * contact mail whose subject carries the SDK level and device model, the more-apps store link, and
 * that system back closes settings and returns to the editor. tearDown signs out, so a signed-in
 * test leaves no user for the next one.
 */
package com.norvero.movee;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings, reached by toSettings in the overlay host. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Signs out before closing, so no signed-in user carries into the next test.
        FirebaseAuth.getInstance().signOut();
        if (controller != null) {
            controller.close();
        }
    }

    /** Starts MainActivity, waits for the user state and opens settings; returns its NavController. */
    private NavController openSettings() {
        StartTest.skipOnboarding();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        // Waits until userLiveData holds a value whose status is not LOADING, so the log in/out
        // title reflects a settled state.
        waitFor(() -> appData.userLiveData.getValue() != null && appData.userLiveData.getValue().status != Status.LOADING);
        NavController nc = NavHostFragment.findNavController(controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.appFullscreenNavHostFragment));
        // Navigates in the overlay host, not navHostFragment, the way settings opens over the
        // editor.
        nc.navigate(R.id.toSettings);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.snSettingsFragment, nc.getCurrentDestination().getId());
        return nc;
    }

    private View menuItem(int id) {
        return controller.get().findViewById(id);
    }

    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void signedOutLogInOpensLoginContactMailsTheDeviceAndMoreAppsOpensTheStore() {
        NavController nc = openSettings();
        assertEquals(controller.get().getString(R.string.logIn),
                ((TextView) controller.get().findViewById(R.id.logInOutTitle)).getText().toString());
        // the version line reads the manifest's versionName
        assertFalse(((TextView) controller.get().findViewById(R.id.appVersion)).getText().toString().isEmpty());

        menuItem(R.id.contactUs).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject is the encoded query of the mailto URI; for SDK level 33 and model X, the
        // decoded text contains "[Android 33, X]".
        String subject = Uri.parse(mail.getDataString()).getEncodedQuery();
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertTrue(Uri.decode(subject).contains("[Android " + Build.VERSION.SDK_INT + ", " + Build.MODEL + "]"));

        menuItem(R.id.moreApps).performClick();
        // More apps opens this exact developer-page URI in the store.
        assertEquals("market://dev?id=DEVELOPER_ID", nextStarted().getDataString());

        controller.get().findViewById(R.id.logInOutBtn).performClick();
        // Idles so the navigation started by the click has run before the main host's destination
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // from the editor's overlay, log in opens the social network, whose profile tab logs in
        assertEquals(R.id.snMainFragment,
                Navigation.findNavController(controller.get(), R.id.navHostFragment).getCurrentDestination().getId());
    }

    @Test
    public void systemBackClosesSettingsOpenedFromTheEditor() {
        NavController nc = openSettings();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back leaves the overlay host at its empty destination and the main host at appFragment.
        assertEquals(R.id.empty, nc.getCurrentDestination().getId());
        assertEquals(R.id.appFragment,
                Navigation.findNavController(controller.get(), R.id.navHostFragment).getCurrentDestination().getId());
    }

    @Test
    public void signedInLogOutSignsOut() {
        // Signs in before openSettings, so the activity starts with a user.
        signInRegistered("settings-token", "cy");
        AppData appData;
        openSettings();
        appData = SnAppBase.getAppComponent().getAppData();
        // activeUser is set asynchronously, so the test waits for it and for the title to read log
        // out before clicking.
        waitFor(() -> appData.activeUser != null);
        waitFor(() -> controller.get().getString(R.string.logOut).equals(
                ((TextView) controller.get().findViewById(R.id.logInOutTitle)).getText().toString()));

        controller.get().findViewById(R.id.logInOutBtn).performClick();
        // Checked right after the click with no wait, so the sign-out must take effect
        // synchronously.
        assertNull(appData.activeUser);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
