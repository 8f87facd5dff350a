/*
 * Opens an image through OpenedImage and checks the editor's wiring. The host fragment is an
 * AppFragment and is also the presenter's receiver. The preview is the app component's palette
 * renderer, a GradientIconRenderer with a source texture, and the screen container holds
 * EditScreenFragment.
 */
package com.norvero.movee.ui.appFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.ui.editScreen.EditScreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.preview.GradientIconRenderer;
import app.render.preview.OpenedImage;

/** The editor host from the start: opening an image file switches to the EDIT screen. */
@RunWith(RobolectricTestRunner.class)
public class AppFragmentTest {

    private OpenedImage opened;

    @After
    public void tearDown() {
        // The opened image owns a live activity, which is closed after the test.
        if (opened != null)
            opened.controller.close();
    }

    @Test
    public void openingAnImageShowsTheEditScreenWithItsRenderer() throws Exception {
        opened = new OpenedImage();
        Fragment host = opened.presenter.screenHost.hostFragment;
        assertTrue(host instanceof AppFragment);
        assertSame(host, opened.presenter.receiver);
        assertSame(opened.preview, App.component.getPalette());
        assertTrue(opened.preview.scene instanceof GradientIconRenderer);
        assertNotNull(((GradientIconRenderer) opened.preview.scene).sourceTexture);
        Fragment screen = host.getChildFragmentManager().findFragmentById(R.id.screenContainer);
        assertTrue(screen instanceof EditScreenFragment);
    }
}
