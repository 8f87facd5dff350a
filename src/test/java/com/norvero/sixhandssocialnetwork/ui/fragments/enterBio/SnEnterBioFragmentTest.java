/*
 * Drives the bio editor inside a Robolectric MainActivity. A registered user signs in, the social
 * shell's fullscreen host opens the editor, a five-line text is typed key by key, and save is
 * pressed. The outcome is then checked in order: in the Firestore users document, in the host's
 * return to its empty destination, and in AppData.userLiveData.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterBio;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.ProfileScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The bio editor keeps to its line limit and saves through changeBio. */
@RunWith(RobolectricTestRunner.class)
public class SnEnterBioFragmentTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        SnAppBase.userDataHolder = null;
        if (controller != null) {
            controller.close();
        }
    }

    /**
     * Inserts each character at the current selection through Editable.replace, so the field's
     * input filters and text watchers see every keystroke, and a refused character is simply not
     * added.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            Editable editable = field.getText();
            editable.replace(field.getSelectionStart(), field.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void aBioOverTheLineLimitIsRefusedAndAValidOneSaved() {
        FirebaseUser user = signInRegistered("bio-token", "bea");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        waitFor(() -> appData.activeUser != null);
        NavHostFragment full = ProfileScreens.addHosts(controller.get());
        full.getNavController().navigate(R.id.snEnterBioFragment);
        // A non-zero width means the field has been laid out, which getLineCount needs.
        waitFor(() -> ProfileScreens.current(full) instanceof SnEnterBioFragment
                && ((SnEnterBioFragment) ProfileScreens.current(full)).binding.bioField.getWidth() > 0);
        SnEnterBioFragment bio = (SnEnterBioFragment) ProfileScreens.current(full);
        EditText field = bio.binding.bioField;
        // Places the cursor at the end so that each typed character follows the previous one.
        field.setSelection(field.length());

        type(field, "a\nb\nc\nd\ne");
        // The four-line limit refuses the fourth newline, so d and e share the fourth line:
        // a\nb\nc\nd\ne becomes a\nb\nc\nde.
        assertEquals("a\nb\nc\nde", field.getText().toString());
        assertTrue(field.getLineCount() <= 4);

        bio.binding.saveBtn.performClick();
        waitFor(() -> "a\nb\nc\nde".equals(FirebaseFirestore.getInstance().collection("users")
                .document(user.getUid()).get().getResult().get("bio")));
        waitFor(() -> full.getNavController().getCurrentDestination().getId() == R.id.empty);
        assertEquals("a\nb\nc\nde", appData.userLiveData.getValue().data.bio);
    }
}
