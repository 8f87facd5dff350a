package com.norvero.movee.videoEncodeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.R;
import com.norvero.movee.StartTest;
import com.norvero.movee.ui.screens.ProgressDialogFragment;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.models.Content;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.List;

import app.render.preview.OpenedImage;
import app.ui.adapter.ScreenHostFragment;
import com.norvero.movee.R;
import com.norvero.movee.ui.editScreen.EditScreen;
import com.norvero.movee.ui.editScreen.bottom.ExportBottomPanelFragment;

/**
 * The export from the editor: SAVE_VIDEO starts VideoEncodeService, whose broadcasts show the
 * progress dialog and, once every frame is through, finish the render or open the upload overlay.
 * Robolectric's codec takes no frames from its input surface, so the mp4 stays empty here.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    private OpenedImage opened;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        if (opened != null)
            opened.controller.close();
    }

    /** Export from the edit screen's panels (duration in seconds), runs the service AppFragment started and waits for the progress dialog. */
    private ServiceController<VideoEncodeService> export(int seconds, boolean toMyFeed) {
        EditScreen edit = new EditScreen(opened);
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        ExportBottomPanelFragment settings = (ExportBottomPanelFragment) edit.panel(R.id.bottomPanel);
        settings.presenter.onDurationChanged(seconds);
        settings.binding.saveToMyFeedSwitch.setChecked(toMyFeed);
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VideoEncodeService.class.getName(), intent.getComponent().getClassName());
        ServiceController<VideoEncodeService> service =
                Robolectric.buildService(VideoEncodeService.class, intent).create().startCommand(0, 1);
        StartTest.waitFor(() -> opened.presenter.screenHost.overlayFragment instanceof ProgressDialogFragment);
        return service;
    }

    @Test
    public void theExportShowsItsProgressToTheEndAndFinishes() throws Exception {
        opened = new OpenedImage();
        export(1, false);
        ProgressDialogFragment dialog = (ProgressDialogFragment) opened.presenter.screenHost.overlayFragment;
        StartTest.waitFor(() -> opened.presenter.screenHost.overlayFragment == null);
        assertTrue(VideoEncodeService.isCompleted);
        assertEquals(100, dialog.progress);
        assertTrue(new File(VideoEncodeService.videoPath).isFile());
    }

    @Test
    public void stopEndsTheRenderUncompleted() throws Exception {
        opened = new OpenedImage();
        ServiceController<VideoEncodeService> service = export(60, false);
        ProgressDialogFragment dialog = (ProgressDialogFragment) opened.presenter.screenHost.overlayFragment;
        StartTest.waitFor(() -> dialog.progress > 0);
        dialog.requireView().findViewById(R.id.stopRenderBtn).performClick();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(VideoEncodeService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        StartTest.waitFor(() -> opened.presenter.screenHost.overlayFragment == null);
        assertFalse(VideoEncodeService.isCompleted);
        assertTrue(dialog.progress < 100);
    }

    @Test
    public void aRenderFinishedWhilePausedIsTakenUpOnResume() throws Exception {
        opened = new OpenedImage();
        export(5, false);
        opened.controller.pause();
        StartTest.waitFor(() -> !VideoEncodeService.isRunning);
        assertTrue(opened.presenter.screenHost.overlayFragment instanceof ProgressDialogFragment);
        opened.controller.resume();
        assertNull(opened.presenter.screenHost.overlayFragment);
    }

    @Test
    public void withSaveToMyFeedTheVideoIsUploadedUnderTheSignedInUser() throws Exception {
        FirebaseUser user = StartTest.signInRegistered("export-token", "eve");
        opened = new OpenedImage();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        StartTest.waitFor(() -> appData.activeUser != null);
        export(1, true);
        ScreenHostFragment host = opened.presenter.screenHost;
        // The (empty) video is uploaded at once: the upload overlay closes itself when it is done.
        StartTest.waitFor(() -> host.overlayFragment == null);
        assertTrue(VideoEncodeService.isCompleted);

        // The server step makes the stored file a video content document of the user, pointing at it.
        List<DocumentSnapshot> contents = FirebaseFirestore.getInstance().collection("content")
                .whereEqualTo("userId", user.getUid()).get().getResult().getDocuments();
        assertEquals(1, contents.size());
        Content content = Content.Companion.fromMap(contents.get(0).getId(), contents.get(0).getData());
        assertEquals(Content.Type.VIDEO, content.getContentType());
        assertEquals("YOUR_APP_ID", content.getAppId());
        assertTrue(content.getPath().startsWith("socialNetwork/users/" + user.getUid() + "/YOUR_APP_ID/"));
        File uploaded = new File(content.getPathRef().getDownloadUrl().getResult().getPath());
        assertEquals(new File(VideoEncodeService.videoPath).length(), uploaded.length());
    }
}
