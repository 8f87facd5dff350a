/*
 * Static helpers for the profile tests. One brings up the social shell inside MainActivity and
 * returns its fullscreen host, one reads the screen a host is showing, and the rest build a guest
 * argument and seed Firestore users and content documents. The seed writes are not awaited;
 * callers wait on the screens instead.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile;

import static org.robolectric.Shadows.shadowOf;

import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

import android.os.Looper;

import androidx.navigation.Navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;

import java.util.HashMap;

/**
 * Reaches the profile screens the way the app does: through the social shell's hosts.
 */
public final class ProfileScreens {

    private ProfileScreens() {
    }

    /** Opens the social network's main screen from MainActivity and returns its fullscreen host. */
    public static NavHostFragment addHosts(MainActivity activity) {
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.snMainFragment);
        // Runs the queued navigation and fragment transactions on the main looper; without it the
        // shell's child hosts might not exist yet when they are looked up below.
        shadowOf(Looper.getMainLooper()).idle();
        return (NavHostFragment) SnMainFragment.current.getChildFragmentManager()
                .findFragmentById(R.id.fullscreenNavHostFragment);
    }

    public static Fragment current(NavHostFragment host) {
        // The primary navigation fragment is the destination fragment the host is currently
        // showing.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static Bundle userArgs(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        return args;
    }

    public static void seedUser(String userId, String userName) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("userId", userId);
        profile.put("userName", userName);
        profile.put("instagram", "");
        profile.put("bio", "");
        profile.put("role", "user");
        FirebaseFirestore.getInstance().collection("users").document(userId).set(profile);
    }

    public static void seedContent(String contentId, String userId, long seconds) {
        HashMap<String, Object> content = new HashMap<>();
        content.put("appId", "movee");
        content.put("ar", 1.0);
        content.put("likes", 0);
        // Both paths come from the id: an id of x gives content/x.jpg and content/x_thumb.jpg.
        content.put("path", "content/" + contentId + ".jpg");
        content.put("thumbPath", "content/" + contentId + "_thumb.jpg");
        // Seconds since the epoch with zero nanoseconds; the tests pass small values only to set
        // an order between items.
        content.put("time", new Timestamp(seconds, 0));
        content.put("userId", userId);
        content.put("type", "image");
        content.put("showInGlobalFeed", true);
        FirebaseFirestore.getInstance().collection("content").document(contentId).set(content);
    }
}
