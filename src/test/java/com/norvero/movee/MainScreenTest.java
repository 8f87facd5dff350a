/*
 * Checks the main screen's labels and buttons: the two source labels switch the content pager
 * between pages 0 and 1 and set the presenter's image source, the settings and store buttons
 * navigate the fullscreen overlay host, and close finishes the activity. startScreen is shared
 * with other tests to reach the main screen with onboarding skipped.
 */
package com.norvero.movee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.movee.ui.appFragment.AppFragment;
import com.norvero.movee.ui.mainScreen.ImageSource;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's buttons switch its page and open settings, the store and discover; close ends the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    /** Starts at the editor and returns the screen shown in AppFragment's screen container. */
    static Fragment startScreen(ActivityController<MainActivity> controller) {
        StartTest.skipOnboarding();
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppFragment app = (AppFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return app.getChildFragmentManager().findFragmentById(R.id.screenContainer);
    }

    @Test
    public void buttonsSwitchPagesAndOpenSettingsAndTheStore() {
        controller = Robolectric.buildActivity(MainActivity.class);
        MainScreenFragment main = (MainScreenFragment) startScreen(controller);
        // Applies pending binding expressions before the views are read or clicked.
        main.binding.executePendingBindings();
        assertEquals(0, main.binding.mContentVP.getCurrentItem());

        main.binding.mUnsplashLabel.performClick();
        assertEquals(1, main.binding.mContentVP.getCurrentItem());
        assertEquals(ImageSource.UNSPLASH, main.presenter.imageSource);
        main.binding.mGalleryLabel.performClick();
        assertEquals(0, main.binding.mContentVP.getCurrentItem());
        assertEquals(ImageSource.GALLERY, main.presenter.imageSource);

        NavController nav = Navigation.findNavController(controller.get(), R.id.appFullscreenNavHostFragment);
        main.binding.mSettingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.snSettingsFragment, nav.getCurrentDestination().getId());
        // Pops settings before the store button navigates, so each assertion sees a single
        // destination.
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.mStoreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.store, nav.getCurrentDestination().getId());

        main.binding.mCloseButton.performClick();
        // Close finishes the activity immediately; the looper is not idled first.
        assertTrue(controller.get().isFinishing());
    }
}
