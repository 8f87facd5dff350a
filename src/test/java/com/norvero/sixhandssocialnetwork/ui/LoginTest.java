/*
 * Starts MainActivity and sends its top host to the social network's main destination. It then
 * follows the profile tab's NavController through the login, username-entry and profile
 * destinations. Sign-in goes through the real button handlers. For Google, the activity gets an
 * onActivityResult carrying a built account. For Facebook, the test reads the login request from
 * the started activity and returns a token result for it. Firebase Auth and Firestore are called
 * directly to seed registered users and to read back the users documents the screens write. Waits
 * go through StartTest.waitFor, and tearDown signs out so no user carries into the next test.
 */
package com.norvero.sixhandssocialnetwork.ui;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;

import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Login (N8), username entry and editing (N9), reached through the profile tab's graph from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Set by start: the profile tab's host and the host that opens screens full screen.
     */
    private NavController profile;
    private NavController fullscreen;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        if (controller != null) {
            controller.close();
        }
    }

    /** MainActivity, then the social network's main screen with its profile-tab and fullscreen hosts. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling after the navigation creates the main fragment's child nav hosts before they are
        // looked up.
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.snMainFragment);
        shadowOf(Looper.getMainLooper()).idle();
        profile = Navigation.findNavController(activity, R.id.profileNavHostFragment);
        fullscreen = Navigation.findNavController(activity, R.id.fullscreenNavHostFragment);
    }

    /**
     * Returns 0 while the graph has no destination. No resource id is 0, so waits simply keep
     * waiting instead of throwing.
     */
    private static int at(NavController nc) {
        return nc.getCurrentDestination() == null ? 0 : nc.getCurrentDestination().getId();
    }

    private void startAtLogin() {
        start();
        waitFor(() -> at(profile) == R.id.snLoginFragment);
    }

    /** The result play-services-auth hands back: the account and status extras GoogleSignIn reads. */
    private static Intent googleResult(String idToken) {
        // the library's own factory for an account (id, id token, email, names, photo, expiry, obfuscated id, scopes)
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-" + idToken, idToken, null, null, null, null,
                null, Long.MAX_VALUE / 1000, "g-" + idToken, new HashSet<>());
        // The extras carry the account and the success status, read under these two keys.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Clicks a view once its binding has attached the click listener (bindings run on the main looper). */
    private void click(int id) {
        // The view can exist before its binding sets the listener, and clicking it then would do
        // nothing.
        waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).hasOnClickListeners());
        activity.findViewById(id).performClick();
    }

    private void signInWithGoogle(String idToken) {
        click(R.id.googleBtn);
        // The result is delivered with request code 0, but only after the button handler has
        // registered its callback.
        waitFor(() -> activity.googleSignInCallback != null);
        activity.onActivityResult(0, Activity.RESULT_OK, googleResult(idToken));
    }

    /**
     * Facebook login as LoginManager runs it: the button starts FacebookActivity with a login request, and its
     * token result comes back through SnActivity.onActivityResult to the registered CallbackManager.
     */
    private void signInWithFacebook(String token) {
        click(R.id.facebookBtn);
        waitFor(() -> activity.callbackManager != null);
        // Robolectric records the FacebookActivity launch. The token is built from that launch's
        // own request (application id and permissions) so the login result matches it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), "fb-" + token,
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Intent data = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
        // Passes back the recorded request code, so the CallbackManager routes the result to the
        // login.
        activity.onActivityResult(started.requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Signs in only to learn the uid the credential maps to, then signs out so the test starts
     * signed out.
     */
    private static String uidOf(com.google.firebase.auth.AuthCredential credential) {
        String uid = FirebaseAuth.getInstance().signInWithCredential(credential).getResult().getUser().getUid();
        FirebaseAuth.getInstance().signOut();
        return uid;
    }

    /**
     * Reads users/{uid}. exists() is false until the username screen saves a name.
     */
    private static DocumentSnapshot user(String uid) {
        return FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult();
    }

    @Test
    public void aGoogleSignInOfANewUserLeadsToUsernameEntry() {
        startAtLogin();
        // both screens hide what lies under them (they also open over the feed tabs)
        assertNotNull(((android.view.View) activity.findViewById(R.id.loginBtns).getParent()).getBackground());
        signInWithGoogle("login-google-new");
        waitFor(() -> at(profile) == R.id.snEnterUsernameFragment);
        assertNotNull(((android.view.View) activity.findViewById(R.id.usernameField).getParent()).getBackground());
    }

    @Test
    public void aGoogleSignInOfARegisteredUserLoadsTheProfileAndSetsTheActiveUser() {
        // Registered under this token, then signed out. Signing in again with the same token gives
        // the same uid.
        String uid = signInRegistered("login-google-known", "grace").getUid();
        FirebaseAuth.getInstance().signOut();
        startAtLogin();
        signInWithGoogle("login-google-known");
        waitFor(() -> at(profile) == R.id.snProfileFragment);
        assertEquals(uid, SnAppBase.getAppComponent().getAppData().activeUser.getUserId());
    }

    @Test
    public void aFacebookLoginOfANewUserLeadsToUsernameEntry() {
        startAtLogin();
        signInWithFacebook("login-facebook-new");
        waitFor(() -> at(profile) == R.id.snEnterUsernameFragment);
    }

    @Test
    public void aFacebookLoginOfARegisteredUserLeadsToTheProfile() {
        // Writing a users document for the Facebook uid is what makes this user count as
        // registered.
        String uid = uidOf(FacebookAuthProvider.getCredential("login-facebook-known"));
        java.util.HashMap<String, Object> doc = new java.util.HashMap<>();
        doc.put("userId", uid);
        doc.put("userName", "linus");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(doc);
        startAtLogin();
        signInWithFacebook("login-facebook-known");
        waitFor(() -> at(profile) == R.id.snProfileFragment);
        assertEquals(uid, SnAppBase.getAppComponent().getAppData().activeUser.getUserId());
    }

    private void submit(String name) {
        ((EditText) activity.findViewById(R.id.usernameField)).setText(name);
        click(R.id.saveBtn);
    }

    private void waitForError(int message) {
        // The text is cleared after each match. Otherwise the next wait could pass on the previous
        // error still showing.
        TextView error = activity.findViewById(R.id.usernameExistsError);
        String text = activity.getString(message);
        waitFor(() -> text.contentEquals(error.getText()) && error.getVisibility() == android.view.View.VISIBLE);
        ((TextView) error).setText("");
    }

    @Test
    public void emptyShortAndTakenNamesAreRefusedAndAFreeOneCreatesTheUser() {
        // A second user first takes "takenname". Then a new Google user with no users document
        // signs in, so start lands on username entry.
        signInRegistered("login-taken-owner", "takenname");
        String uid = FirebaseAuth.getInstance().signInWithCredential(
                GoogleAuthProvider.getCredential("login-username-new", null)).getResult().getUser().getUid();
        start();
        waitFor(() -> at(profile) == R.id.snEnterUsernameFragment);

        // Empty, then two characters (below the minimum), then taken. None of these may create the
        // user document.
        submit("");
        waitForError(R.string.emptyUsernameError);
        submit("ab");
        waitForError(R.string.minUsernameLengthError);
        assertFalse(user(uid).exists());
        submit("takenname");
        waitForError(R.string.usernameExistsError);
        assertFalse(user(uid).exists());

        // A free name writes the document and makes this uid the active user.
        submit("freename");
        waitFor(() -> at(profile) == R.id.snProfileFragment);
        assertEquals("freename", user(uid).get("userName"));
        assertEquals(uid, SnAppBase.getAppComponent().getAppData().activeUser.getUserId());
    }

    @Test
    public void offlineAUsernameShowsTheOfflineErrorAndNoUserIsCreated() {
        String uid = FirebaseAuth.getInstance().signInWithCredential(
                GoogleAuthProvider.getCredential("login-username-offline", null)).getResult().getUser().getUid();
        start();
        waitFor(() -> at(profile) == R.id.snEnterUsernameFragment);
        // With no active network the app sees itself as offline, so saving must fail with the
        // offline message.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        submit("offlinename");
        waitForError(R.string.noInternetConnectionError);
        assertFalse(user(uid).exists());
    }

    @Test
    public void editingTheUsernameChangesItInTheStore() {
        String uid = signInRegistered("login-username-edit", "oldname").getUid();
        start();
        waitFor(() -> at(profile) == R.id.snProfileFragment);
        android.os.Bundle args = new android.os.Bundle();
        // Mode.EDIT opens the username screen on the fullscreen host. Saving returns that host to
        // its empty destination.
        args.putSerializable("mode", Mode.EDIT);
        fullscreen.navigate(R.id.snEditUsernameFragment, args);
        waitFor(() -> activity.findViewById(R.id.usernameField) != null);

        submit("newname");
        waitFor(() -> at(fullscreen) == R.id.empty);
        assertEquals("newname", user(uid).get("userName"));
    }
}
