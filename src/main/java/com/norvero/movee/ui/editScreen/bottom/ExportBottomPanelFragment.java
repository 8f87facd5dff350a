/*
 * Binds the export_bottom layout to CropSettingsPresenter. Controls pass user edits to the
 * presenter, and the CropSettingsView methods push the presenter's values back into the controls.
 * Aspect ratio rows are CropAspectState objects indexed by AspectRatio ordinal, which
 * setAspectRatioActive relies on. Crop rectangle changes arrive as panel messages from the host
 * and are passed to the presenter.
 */
package com.norvero.movee.ui.editScreen.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;


import com.norvero.movee.ui.PresentersFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvero.movee.SettingsFragment;
import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.PanelMsgType;
import com.norvero.movee.ui.enums.editScreen.Quality;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ExportBottomBinding;
import app.crop.state.CropAspectState;
import app.editscreen.panelmsg.CropRectMsg;
import app.editscreen.panelmsg.PanelMsg;
import app.gradient.view.CropSettingsView;
import app.ui.arlist.ArItemAdapter;
import d.a.c.messages.base.Message;

/**
 * The bottom panel of the export panels (export_bottom): aspect ratios, duration and quality
 * sliders, save to gallery and save to my feed.
 */
public class ExportBottomPanelFragment extends PresentersFragment implements CropSettingsView {
    public final CropSettingsPresenter presenter = new CropSettingsPresenter();
    public ExportBottomBinding binding;
    public ArItemAdapter adapter;
    /**
     * Filled in AspectRatio.values() order, so each list index equals an ordinal.
     */
    public final List<CropAspectState> aspectStates = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExportBottomBinding.inflate(inflater);
        adapter = new ArItemAdapter(item -> presenter.onAspectRatioClicked(item.aspectRatio));
        // Cleared because onCreateView can run again on the same fragment; without this the list
        // would double and ordinals would no longer match indices.
        aspectStates.clear();
        for (CropView.AspectRatio ratio : CropView.AspectRatio.values())
            aspectStates.add(new CropAspectState(ratio));
        adapter.addItems(aspectStates);
        binding.arRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.arRecyclerView.setAdapter(adapter);
        binding.durationSlider.setOnSeekBarChangeListener(new SliderListener());
        binding.qualitySlider.setOnSeekBarChangeListener(new SliderListener());
        binding.saveToGallerySwitch.setOnCheckedChangeListener((v, checked) -> presenter.onSaveToGalleryChanged(checked));
        // Skips changes that already match the presenter. After a redirect to login,
        // setSaveToMyFeedChecked(false) fires this with false, which equals saveToMyFeed and is
        // ignored.
        binding.saveToMyFeedSwitch.setOnCheckedChangeListener((v, checked) -> {
            if (checked != presenter.saveToMyFeed)
                presenter.onSaveToMyFeedChanged(checked);
        });
        attach(presenter);
        return binding.getRoot();
    }

    /**
     * Shared by both sliders. It does not check fromUser, so progress set by the presenter is also
     * reported back.
     */
    public class SliderListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any slider other than duration is treated as quality, and its progress is used as a
            // Quality ordinal; progress 0 selects Quality.values()[0].
            if (seekBar == binding.durationSlider)
                presenter.onDurationChanged(progress);
            else
                presenter.onQualityChanged(Quality.values()[progress]);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @Override
    public void setDuration(int duration) {
        binding.durationSlider.setProgress(duration);
    }

    @Override
    public void setMinDuration(int duration) {
        binding.durationSlider.setMin(duration);
    }

    @Override
    public void setMaxDuration(int duration) {
        binding.durationSlider.setMax(duration);
    }

    @Override
    public void setSaveToMyFeedChecked(boolean value) {
        binding.saveToMyFeedSwitch.setChecked(value);
    }

    @Override
    public void setSaveToGalleryChecked(boolean value) {
        binding.saveToGallerySwitch.setChecked(value);
    }

    @Override
    public void setQualityColor(Quality quality, int color) {
        // Tints the thumb only while that quality is the selected position.
        if (binding.qualitySlider.getProgress() == quality.ordinal())
            binding.qualitySlider.getThumb().setTint(color);
    }

    @Override
    public void setQuality(Quality quality) {
        binding.qualitySlider.setProgress(quality.ordinal());
    }

    @Override
    public void setQualityItems(List<String> items) {
        // Max is one less than the item count, so progress runs over the valid ordinals; three
        // items give max 2.
        binding.qualitySlider.setMax(items.size() - 1);
        binding.qualitySlider.customTickTexts(items.toArray(new String[0]));
    }

    @Override
    public void setAspectRatioActive(CropView.AspectRatio aspectRatio, boolean active) {
        // Indexed by ordinal, which holds because aspectStates follows values() order; the dirty
        // flag marks the active ratio.
        CropAspectState state = aspectStates.get(aspectRatio.ordinal());
        state.dirty = active;
        // Refreshes only the row of that ratio.
        adapter.notifyItemChanged(aspectRatio.ordinal());
    }

    @Override
    public void gotoLogin() {
        SettingsFragment.openLogin(this);
    }

    @Override
    public void onMessage(Message message) {
        // Casts every message to PanelMsg and handles only CROP_RECT_CHANGED; other panel message
        // types are ignored.
        if (((PanelMsg) message).msgType == PanelMsgType.CROP_RECT_CHANGED)
            presenter.onCropRectChanged(((CropRectMsg) message).rect);
    }
}
