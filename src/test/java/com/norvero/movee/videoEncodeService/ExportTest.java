/*
 * Runs the export path under Robolectric. export opens the export panels through EditScreen, sets
 * the duration and both save switches, and presses export again. That makes the editor start
 * VideoEncodeService, which the test then builds and starts itself from the recorded intent.
 * Progress is followed through the overlay slot: the progress dialog appears, then the overlay
 * clears and preview drawing resumes. assertExported reads the VideoFormat extra of the start
 * intent instead of running the service. The service's static isCompleted, isRunning and videoPath
 * carry the outcome back to the tests.
 */
package com.norvero.movee.videoEncodeService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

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
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.List;

import app.render.preview.OpenedImage;
import app.ui.adapter.ScreenHostFragment;
import app.videoencode.VideoFrameEncoder;
import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.editScreen.EditScreen;
import com.norvero.movee.ui.editScreen.bottom.ExportBottomPanelFragment;

/**
 * The export from the editor: SAVE_VIDEO starts VideoEncodeService, whose broadcasts show the
 * progress dialog and, once every frame is through, finish the render or open the upload overlay.
 * Robolectric's codec takes no frames from its input surface, so the mp4 stays empty here.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * Each test creates it before exporting, and tearDown closes its controller.
     */
    private OpenedImage opened;

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        if (opened != null)
            opened.controller.close();
    }

    /**
     * Export from the edit screen's panels (duration in seconds), runs the service AppFragment started
     * and waits for the progress dialog; the preview draws nothing meanwhile.
     */
    private ServiceController<VideoEncodeService> export(int seconds, boolean toMyFeed, boolean toGallery) {
        // The first export click opens the export panels and the second starts the export.
        EditScreen edit = new EditScreen(opened);
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        ExportBottomPanelFragment settings = (ExportBottomPanelFragment) edit.panel(R.id.bottomPanel);
        // The duration is set on the presenter directly, not through the slider.
        settings.presenter.onDurationChanged(seconds);
        settings.binding.saveToMyFeedSwitch.setChecked(toMyFeed);
        settings.binding.saveToGallerySwitch.setChecked(toGallery);
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        // Robolectric records started services without running them. The test runs this one itself
        // with create and startCommand (flags 0, start id 1).
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VideoEncodeService.class.getName(), intent.getComponent().getClassName());
        ServiceController<VideoEncodeService> service =
                Robolectric.buildService(VideoEncodeService.class, intent).create().startCommand(0, 1);
        // The service's broadcasts open the dialog, so the test waits for it rather than checking
        // at once.
        StartTest.waitFor(() -> opened.presenter.screenHost.overlayFragment instanceof ProgressDialogFragment);
        assertFalse(opened.preview.drawEnabled);
        return service;
    }

    /** The video format SAVE_VIDEO hands the service: its frame size and the u, v range the frame encoder samples. */
    private void assertExported(EditScreen edit, int width, int height, float left, float right) {
        // The export click here is only recorded, not run. The editor therefore stays in export
        // mode, and the method can be called again after the ratio changes.
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        VideoEncoder.VideoFormat format = (VideoEncoder.VideoFormat) intent.getSerializableExtra("videoFormat");
        assertEquals(width, format.width);
        assertEquals(height, format.height);
        // top-left, bottom-left, bottom-right, top-right
        FloatBuffer uv = new VideoFrameEncoder(RuntimeEnvironment.getApplication(), format).quad.texCoords;
        // The frame's u runs from left to right of the crop, while v always covers the full height
        // from 0 to 1.
        assertArrayEquals(new float[]{left, 0, left, 1, right, 1, right, 0},
                new float[]{uv.get(0), uv.get(1), uv.get(2), uv.get(3), uv.get(4), uv.get(5), uv.get(6), uv.get(7)}, 1e-3f);
    }

    @Test
    public void theFramesComeFromTheChosenCropAtTheQualitysHeight() throws Exception {
        // A 120×60 image, aspect 2:1.
        opened = new OpenedImage(120, 60);
        EditScreen edit = new EditScreen(opened);
        edit.click(edit.panel(R.id.topPanel), R.id.exportBtn);
        // FREE: the whole 2:1 image, 720 high (HD)
        assertExported(edit, 1440, 720, 0, 1);
        ((ExportBottomPanelFragment) edit.panel(R.id.bottomPanel)).presenter.onAspectRatioClicked(CropView.AspectRatio.SQUARE);
        // The square crop of 120×60 is 60×60, centered at x 30–90. That gives u 30/120 = 0.25 to
        // 90/120 = 0.75, rendered at 720×720.
        assertExported(edit, 720, 720, 0.25f, 0.75f);
    }

    @Test
    public void theExportShowsItsProgressToTheEndAndFinishes() throws Exception {
        opened = new OpenedImage();
        // A one-second export to the gallery only.
        export(1, false, true);
        // The dialog is captured before the overlay clears, so its last progress can still be
        // read.
        ProgressDialogFragment dialog = (ProgressDialogFragment) opened.presenter.screenHost.overlayFragment;
        StartTest.waitFor(() -> opened.presenter.screenHost.overlayFragment == null);
        assertTrue(VideoEncodeService.isCompleted);
        assertEquals(100, dialog.progress);
        assertTrue(new File(VideoEncodeService.videoPath).isFile());
        StartTest.waitFor(() -> opened.preview.drawEnabled);
        // saved to the gallery too
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
    }

    @Test
    public void stopEndsTheRenderUncompleted() throws Exception {
        opened = new OpenedImage();
        // Sixty seconds keeps the render running long enough for progress to rise before stop is
        // pressed.
        ServiceController<VideoEncodeService> service = export(60, false, true);
        ProgressDialogFragment dialog = (ProgressDialogFragment) opened.presenter.screenHost.overlayFragment;
        StartTest.waitFor(() -> dialog.progress > 0);
        // The stop button stops the service. Robolectric only records the stop, so the test
        // destroys the service itself to end it.
        dialog.requireView().findViewById(R.id.stopRenderBtn).performClick();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(VideoEncodeService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        StartTest.waitFor(() -> opened.presenter.screenHost.overlayFragment == null);
        assertFalse(VideoEncodeService.isCompleted);
        assertTrue(dialog.progress < 100);
        StartTest.waitFor(() -> opened.preview.drawEnabled);
    }

    @Test
    public void aRenderFinishedWhilePausedIsTakenUpOnResume() throws Exception {
        opened = new OpenedImage();
        export(5, false, false);
        // The render finishes while the activity is paused. The dialog stays up until resume, and
        // then the overlay is cleared and drawing is back on without any waiting.
        opened.controller.pause();
        StartTest.waitFor(() -> !VideoEncodeService.isRunning);
        assertTrue(opened.presenter.screenHost.overlayFragment instanceof ProgressDialogFragment);
        opened.controller.resume();
        assertNull(opened.presenter.screenHost.overlayFragment);
        assertTrue(opened.preview.drawEnabled);
        // "save to gallery" off: nothing in MediaStore
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void withSaveToMyFeedTheVideoIsUploadedUnderTheSignedInUser() throws Exception {
        // The test waits for the app's active user before exporting, so the feed upload has an
        // owner.
        FirebaseUser user = StartTest.signInRegistered("export-token", "eve");
        opened = new OpenedImage();
        AppData appData = SnAppBase.getAppComponent().getAppData();
        StartTest.waitFor(() -> appData.activeUser != null);
        // A one-second export to the feed only.
        export(1, true, false);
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
        // The download URL's path is opened as a file, and its size must match the exported
        // file's.
        File uploaded = new File(content.getPathRef().getDownloadUrl().getResult().getPath());
        assertEquals(new File(VideoEncodeService.videoPath).length(), uploaded.length());
    }
}
