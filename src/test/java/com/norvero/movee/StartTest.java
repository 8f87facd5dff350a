/*
 * Robolectric tests of app start-up. A test signs a user in through FirebaseAuth with a Google
 * credential and writes that user's profile to the Firestore "users" collection, then builds
 * MainActivity. It reads AppData from SnAppBase's component and polls its live data until values
 * posted from background threads arrive on the main looper. Any sign-in or stored document has to
 * exist before start() builds the activity. UnsplashTest reuses the static helpers waitFor,
 * skipOnboarding and signInRegistered.
 */
package com.norvero.movee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.SettingsStore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException;
import com.norvero.sixhandssocialnetwork.exceptions.UserSignOutException;
import com.norvero.sixhandssocialnetwork.models.App;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: App builds the social network's component, MainActivity signs in silently. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set by start() and closed in tearDown; the null check covers a test that fails before the
     * activity is built.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Signing out keeps a user signed in by one test from still being current when the next
        // test starts, which matters for the signed-out test.
        FirebaseAuth.getInstance().signOut();
        if (controller != null) {
            controller.close();
        }
    }

    /** Idles the main looper until the condition holds; the work runs on Rx's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, 30 s from the call; fail throws AssertionError, which
        // ends the loop.
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked before the first idle, so a condition that already holds
        // returns at once without running any queued main-thread work.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the tasks queued on the main looper, which is how results posted from
            // background threads reach live data here; the 5 ms sleep gives those threads time to
            // post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A later run: the onboarding was shown, so the start goes straight to the editor. */
    public static void skipOnboarding() {
        // Must run before MainActivity is built, because the start reads this flag.
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("showOnboarding", false);
    }

    /** Signs a user in through the Auth stand-in and stores a complete profile for it. */
    public static FirebaseUser signInRegistered(String token, String userName) {
        // getResult() reads the task's result without waiting, so the sign-in task must already be
        // complete when signInWithCredential returns.
        FirebaseUser user = FirebaseAuth.getInstance()
                .signInWithCredential(GoogleAuthProvider.getCredential(token, null)).getResult().getUser();
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("userId", user.getUid());
        profile.put("userName", userName);
        profile.put("instagram", "");
        profile.put("bio", "");
        profile.put("role", "user");
        // The document id is the user's uid, the same value stored under "userId"; the write's
        // task is not awaited.
        FirebaseFirestore.getInstance().collection("users").document(user.getUid()).set(profile);
        return user;
    }

    /**
     * setup() drives the activity through create, start and resume; AppData is then taken from the
     * app-wide component rather than from the activity.
     */
    private AppData start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return SnAppBase.getAppComponent().getAppData();
    }

    @Test
    public void aSignedInUserWithACompleteRegistrationBecomesTheActiveUserAndSignOutClearsIt() {
        FirebaseUser user = signInRegistered("start-token", "ada");
        AppData appData = start();
        // activeUser is filled asynchronously after the start, so the test polls; the profile's
        // "ada" comes back as userName.
        waitFor(() -> appData.activeUser != null);
        assertEquals(user.getUid(), appData.activeUser.getUserId());
        assertEquals("ada", appData.userLiveData.getValue().data.userName);

        // The assertions right after signOut need no waiting, so signOut clears activeUser and the
        // Firebase user before it returns.
        appData.signOut();
        assertNull(appData.activeUser);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(appData.userLiveData.getValue().error instanceof UserSignOutException);
    }

    @Test
    public void aSignedOutStartReportsNotSignedInAndUnpaid() {
        AppData appData = start();
        // No user is signed in, so the user status ends as ERROR carrying UserNotSignInException,
        // and the paid status is false.
        waitFor(() -> appData.userStatusLiveData.getValue() != null);
        assertEquals(Status.ERROR, appData.userStatusLiveData.getValue().status);
        assertTrue(appData.userStatusLiveData.getValue().error instanceof UserNotSignInException);
        assertNull(appData.activeUser);
        waitFor(() -> appData.paidStatusLiveData.getValue() != null);
        assertFalse(appData.paidStatusLiveData.getValue().data);
    }

    @Test
    public void theAppCatalogueComesFromTheStore() {
        HashMap<String, Object> app = new HashMap<>();
        app.put("appId", "filterly");
        app.put("name", "Filterly");
        app.put("packageName", "com.norvero.filterly");
        app.put("url", "https://example.invalid/filterly");
        FirebaseFirestore.getInstance().collection("apps").document("filterly").set(app);
        AppData appData = start();
        // A non-null value is not enough here; the test waits until the catalogue's status is
        // SUCCESS.
        waitFor(() -> appData.getAppsLiveData().getValue() != null
                && appData.getAppsLiveData().getValue().status == Status.SUCCESS);
        List<App> apps = appData.getAppsLiveData().getValue().data;
        assertTrue(apps.stream().anyMatch(a -> a.title.equals("filterly") && a.packageName.equals("Filterly")));
    }

    @Test
    public void aSignedInUserIsUnpaid() {
        signInRegistered("paid-token", "bo");
        AppData appData = start();
        // Both the live data and the isPaid field must report unpaid.
        waitFor(() -> appData.paidStatusLiveData.getValue() != null
                && appData.paidStatusLiveData.getValue().status == Status.SUCCESS);
        assertFalse(appData.paidStatusLiveData.getValue().data);
        assertFalse(appData.isPaid);
    }
}
