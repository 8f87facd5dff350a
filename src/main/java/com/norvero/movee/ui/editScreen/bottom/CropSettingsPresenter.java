package com.norvero.movee.ui.editScreen.bottom;

import android.graphics.RectF;

import com.norvero.movee.App;
import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.Quality;
import com.norvero.sixhandssocialnetwork.SnAppBase;

import java.util.ArrayList;
import java.util.List;

import app.editscreen.panelmsg.CropAspectRatioMsg;
import app.gradient.view.CropSettingsView;
import moxy.MvpPresenter;

/**
 * The export settings: aspect ratio (also sent to the crop overlay), crop rectangle (from it),
 * duration in seconds, quality, save to gallery and save to my feed, which needs a signed-in user:
 * signed out, it goes to login instead.
 */
public class CropSettingsPresenter extends MvpPresenter<CropSettingsView> {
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
        for (Quality q : Quality.values())
            qualities.add(q.height + "p");
        // Read first: a slider moved into its new range reports the value it was moved to.
        int startDuration = duration;
        Quality startQuality = quality;
        getViewState().setQualityItems(qualities);
        getViewState().setMinDuration(MIN_DURATION);
        getViewState().setMaxDuration(MAX_DURATION);
        getViewState().setQuality(startQuality);
        getViewState().setDuration(startDuration);
        getViewState().setSaveToGalleryChecked(saveToGallery);
        getViewState().setSaveToMyFeedChecked(saveToMyFeed);
        getViewState().setAspectRatioActive(aspectRatio, true);
    }

    public void onAspectRatioClicked(CropView.AspectRatio ratio) {
        getViewState().setAspectRatioActive(aspectRatio, false);
        aspectRatio = ratio;
        getViewState().setAspectRatioActive(ratio, true);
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
}
