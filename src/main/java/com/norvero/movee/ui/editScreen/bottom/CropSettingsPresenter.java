package com.norvero.movee.ui.editScreen.bottom;

import android.graphics.Rect;
import android.graphics.RectF;

import com.norvero.movee.App;
import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.Quality;
import com.norvero.movee.videoEncodeService.VideoEncoder;
import com.norvero.sixhandssocialnetwork.SnAppBase;

import java.util.ArrayList;
import java.util.List;

import app.core.MainPresenter;
import app.editscreen.panelmsg.CropAspectRatioMsg;
import app.gradient.view.CropSettingsView;
import app.render.preview.PreviewRenderer;
import d.a.c.messages.empty.SaveVideoMsg;
import moxy.MvpPresenter;

/**
 * The export settings: aspect ratio (also sent to the crop overlay), crop rectangle (from it),
 * duration in seconds, quality, save to gallery and save to my feed, which needs a signed-in user:
 * signed out, it goes to login instead.
 */
public class CropSettingsPresenter extends MvpPresenter<CropSettingsView> {
    /**
     * Duration bounds in seconds, sent to the duration slider as its min and max.
     */
    public static final int MIN_DURATION = 1;
    public static final int MAX_DURATION = 15;

    public CropView.AspectRatio aspectRatio = CropView.AspectRatio.FREE;
    public RectF cropRect = new RectF();
    public int duration = 5;
    public Quality quality = Quality.HD;
    public boolean saveToGallery = true;
    public boolean saveToMyFeed = false;

    @Override
    protected void onFirstViewAttach() {
        List<String> qualities = new ArrayList<>();
        // Labels come from each quality's height in enum order, so a slider position is the
        // quality's ordinal.
        for (Quality q : Quality.values())
            qualities.add(q.height + "p");
        // Read first: a slider moved into its new range reports the value it was moved to.
        int startDuration = duration;
        Quality startQuality = quality;
        // The items go first because they set the slider's max; set earlier, the quality's
        // position could be clamped.
        getViewState().setQualityItems(qualities);
        // The range goes before the duration for the same reason.
        getViewState().setMinDuration(MIN_DURATION);
        getViewState().setMaxDuration(MAX_DURATION);
        getViewState().setQuality(startQuality);
        getViewState().setDuration(startDuration);
        getViewState().setSaveToGalleryChecked(saveToGallery);
        getViewState().setSaveToMyFeedChecked(saveToMyFeed);
        getViewState().setAspectRatioActive(aspectRatio, true);
    }

    public void onAspectRatioClicked(CropView.AspectRatio ratio) {
        // The old ratio is switched off first, so only one ratio ever shows as active.
        getViewState().setAspectRatioActive(aspectRatio, false);
        aspectRatio = ratio;
        getViewState().setAspectRatioActive(ratio, true);
        // The crop overlay gets the ratio through the main presenter.
        App.component.getProjectSettings().onMessage(new CropAspectRatioMsg(ratio));
    }

    public void onDurationChanged(int duration) {
        this.duration = duration;
    }

    public void onQualityChanged(Quality quality) {
        this.quality = quality;
    }

    public void onSaveToGalleryChanged(boolean checked) {
        saveToGallery = checked;
    }

    public void onSaveToMyFeedChanged(boolean checked) {
        // Signed out: the switch is forced back off, login opens and saveToMyFeed keeps its value.
        if (checked && SnAppBase.getAppComponent().getAppData().activeUser == null) {
            getViewState().setSaveToMyFeedChecked(false);
            getViewState().gotoLogin();
            return;
        }
        saveToMyFeed = checked;
    }

    public void onCropRectChanged(RectF rect) {
        cropRect.set(rect);
    }

    /**
     * Starts the export with these settings: the crop (in texture pixels; the whole image while none
     * is kept), scaled to the quality's frame height, for the chosen duration; save to my feed shows
     * the upload overlay when the render ends. VideoFrameEncoder renders the whole image at dstRect's
     * size and samples srcRect, in dstRect's units, into the width x height frame.
     */
    public void onSaveClicked() {
        MainPresenter main = App.component.getProjectSettings();
        PreviewRenderer preview = App.component.getPalette();
        // An empty rectangle, such as the initial one, means the whole texture.
        RectF crop = cropRect.isEmpty() ? new RectF(0, 0, preview.textureWidth, preview.textureHeight) : cropRect;
        int height = quality.height;
        // Example: a crop of 1001 x 500 at (100, 50) with height 720 gives scale 1.44, a width of
        // 1441 rounded down to 1440, and the source (144, 72, 1584, 792).
        float scale = height / crop.height();
        // the encoder takes even frame sizes
        int width = Math.round(crop.width() * scale) / 2 * 2;
        int left = Math.round(crop.left * scale), top = Math.round(crop.top * scale);
        Rect source = new Rect(left, top, left + width, top + height);
        // The whole texture at the same scale, in the same units as the source.
        Rect image = new Rect(0, 0, Math.round(preview.textureWidth * scale), Math.round(preview.textureHeight * scale));
        main.uploadingVideo = saveToMyFeed;
        VideoEncoder.VideoFormat format = new VideoEncoder.VideoFormat(source, image, width, height, duration, width * height * 4);
        format.saveToGallery = saveToGallery;
        main.onMessage(new SaveVideoMsg(format));
    }
}
