/*
 * Walks the profile editor from photo pick to sign-out in one test. A 600x400 PNG in the cache
 * serves as the picked file. After the change-photo click sets MainActivity's
 * pendingImageCallback, the test delivers the pick through onActivityResult, reads the scaled
 * image back from the view model, saves, and checks the uploaded avatar in Firebase Storage. It
 * then reopens the editor, signs out, and checks AppData, FirebaseAuth and the profile tab's
 * destination.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit;

import static com.norvero.movee.StartTest.signInRegistered;
import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.ProfileScreens;

import app.binding.SubscriptionConfig;
import app.databinding.FragmentSnProfileEditBinding;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A picked photo becomes the 300x300 avatar; sign out clears the user and the profile tab shows the login. */
@RunWith(RobolectricTestRunner.class)
public class SnProfileEditFragmentTest {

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
     * A click listener on save is taken as the sign that the editor's view is set up.
     */
    private static SnProfileEditFragment openEdit(NavHostFragment full) {
        full.getNavController().navigate(R.id.profileEditFragment);
        waitFor(() -> ProfileScreens.current(full) instanceof SnProfileEditFragment
                && ((SnProfileEditFragment) ProfileScreens.current(full)).binding.saveBtn.hasOnClickListeners());
        return (SnProfileEditFragment) ProfileScreens.current(full);
    }

    /**
     * With inJustDecodeBounds set, only the image bounds are decoded, filling outWidth and
     * outHeight without pixels; try-with-resources closes the stream however decoding ends.
     */
    private static int[] size(InputStream in) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream stream = in) {
            BitmapFactory.decodeStream(stream, null, options);
        }
        return new int[] {options.outWidth, options.outHeight};
    }

    @Test
    public void aPickedImageIsScaledAndUploadedAsTheAvatarAndSignOutClearsTheUser() throws Exception {
        FirebaseUser user = signInRegistered("edit-token", "eve");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        waitFor(() -> appData.activeUser != null);
        NavHostFragment full = ProfileScreens.addHosts(activity);
        SnProfileEditFragment edit = openEdit(full);

        File picked = new File(activity.getCacheDir(), "picked.png");
        // With a 3:2 source, the 300x300 results below show the avatar is made square rather than
        // keeping the picked image's shape.
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", picked);
        edit.binding.changePhotoButton.performClick();
        waitFor(() -> activity.pendingImageCallback != null);
        // The fake picker result carries the file as a file: Uri with RESULT_OK.
        activity.onActivityResult(SubscriptionConfig.initialMode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> edit.vm.selectedImageUri != null);
        int[] scaled = size(activity.getContentResolver().openInputStream(edit.vm.selectedImageUri));
        assertEquals(300, scaled[0]);
        assertEquals(300, scaled[1]);

        // The session id is recorded before saving; the save must leave a different one behind.
        String sessionId = SubscriptionConfig.sessionId;
        edit.binding.saveBtn.performClick();
        waitFor(() -> full.getNavController().getCurrentDestination().getId() == R.id.empty);
        assertNotEquals(sessionId, SubscriptionConfig.sessionId);
        // The avatar is stored at socialNetwork/users/<uid>/avatar.
        Task<Uri> url = FirebaseStorage.getInstance().getReference()
                .child("socialNetwork/users/" + user.getUid() + "/avatar").getDownloadUrl();
        int[] avatar = size(new URL(url.getResult().toString()).openStream());
        assertEquals(300, avatar[0]);
        assertEquals(300, avatar[1]);

        // signed out from the own profile's editor, the profile tab shows the login, as a signed-out start does
        NavController tab = Navigation.findNavController(activity, R.id.profileNavHostFragment);
        // Sign-out starts only once the tab shows the own profile, so the switch to
        // snLoginFragment checked last is a switch from the profile.
        waitFor(() -> tab.getCurrentDestination().getId() == R.id.snProfileFragment);
        // The edit screen is opened again, and its signOutButton is reached through
        // FragmentSnProfileEditBinding.
        SnProfileEditFragment again = openEdit(full);
        ((FragmentSnProfileEditBinding) again.binding).signOutButton.performClick();
        waitFor(() -> appData.activeUser == null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        waitFor(() -> tab.getCurrentDestination().getId() == R.id.snLoginFragment);
    }
}
