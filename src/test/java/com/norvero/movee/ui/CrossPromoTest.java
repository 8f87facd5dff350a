/*
 * Walks each of the three cross-promo destinations of the full-screen navigation graph. Each one
 * is opened three times, once for each button: close, install and don't-show-again. After every
 * click the graph must be back on R.id.empty. The install button must start a VIEW intent for the
 * Play Store details page of that screen's package, and don't-show-again must set that screen's
 * key in the "moveeSettings" preferences to false.
 */
package com.norvero.movee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.movee.MainActivity;
import com.norvero.movee.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cross-promo screens of the overlay graph: close, install, don't show again, each then back. */
@RunWith(RobolectricTestRunner.class)
public class CrossPromoTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    /**
     * Navigation and the click's effects are posted to the main looper, so each step idles it
     * before checking the current destination.
     */
    private void click(MainActivity activity, NavController nav, int destination, int button) {
        nav.navigate(destination);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(destination, nav.getCurrentDestination().getId());
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.empty, nav.getCurrentDestination().getId());
    }

    @Test
    public void eachScreenClosesInstallsAndStoresDontShowAgain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavController nav = Navigation.findNavController(activity, R.id.appFullscreenNavHostFragment);
        // Each row holds a destination id (as a string, parsed back below), the promoted package
        // and its preference key.
        String[][] screens = {
                {String.valueOf(R.id.filterlyAd), "com.example.filterly", "showFilterlyAd"},
                {String.valueOf(R.id.huemeAd), "com.example.hueme", "showHuemeAd"},
                {String.valueOf(R.id.shapicalXAd), "com.example.shapicalx", "showShapicalXAd"}};
        for (String[] screen : screens) {
            int destination = Integer.parseInt(screen[0]);
            click(activity, nav, destination, R.id.closeButton);
            // Closing starts no activity; getNextStartedActivity also consumes the queue, so the
            // install check below sees only the install's intent.
            assertTrue(shadowOf(activity).getNextStartedActivity() == null);

            click(activity, nav, destination, R.id.installButton);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The intent's data must be exactly the store's details address followed by the row's
            // package.
            assertEquals("https://play.google.com/store/apps/details?id=" + screen[1], intent.getDataString());

            // Reading with a default of true makes a missing key count as "show", so this passes
            // before the key is ever written, and the install click leaves it unchanged.
            assertTrue(activity.getSharedPreferences("moveeSettings", Context.MODE_PRIVATE).getBoolean(screen[2], true));
            click(activity, nav, destination, R.id.dontShowAgainButton);
            assertFalse(activity.getSharedPreferences("moveeSettings", Context.MODE_PRIVATE).getBoolean(screen[2], true));
        }
    }
}
