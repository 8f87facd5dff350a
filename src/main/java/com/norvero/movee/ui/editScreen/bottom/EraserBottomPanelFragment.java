/*
 * Shows the eraser settings and passes user edits to EraserPresenter, which writes them to the
 * eraser params and pushes stored values back through the EraserView methods. Slider listeners
 * turn progress into values: size and opacity as progress divided by 100, offset as progress
 * divided by 500. The view methods apply the inverse to set progress. Buttons toggle the brush
 * mode or pick a brush type. Listeners ignore changes that do not come from the user, so values
 * the presenter pushes are not sent back.
 */
package com.norvero.movee.ui.editScreen.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;


import com.norvero.movee.ui.PresentersFragment;

import com.norvero.movee.R;
import com.norvero.movee.effects.eraserEffect.EraserEffect;

import app.gradient.view.EraserView;

/**
 * The bottom panel of the eraser: brush size, opacity and offset sliders (0..100 for 0..1; the
 * offset slider for 0..0.2), erase or restore, and the soft, square and magic brushes.
 */
public class EraserBottomPanelFragment extends PresentersFragment implements EraserView {
    /**
     * A new presenter is made on each onCreateView, so recreating the view also makes a new one.
     */
    public EraserPresenter presenter;
    public View view;
    public SeekBar sizeSlider, opacitySlider, offsetSlider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new EraserPresenter();
        // Assigned before the slider calls, because slider looks up its SeekBar in this view.
        view = inflater.inflate(R.layout.eraser_panel, container, false);
        sizeSlider = slider(R.id.sizeSlider);
        opacitySlider = slider(R.id.brushOpacitySlider);
        offsetSlider = slider(R.id.offsetSlider);
        // Flips between the two modes from the current value in params; any mode other than ERASE
        // becomes ERASE.
        view.findViewById(R.id.modeBtn).setOnClickListener(v -> presenter.setBrushMode(
                presenter.params.getBrushMode() == EraserEffect.BrushMode.ERASE ? EraserEffect.BrushMode.RESTORE : EraserEffect.BrushMode.ERASE));
        view.findViewById(R.id.softBtn).setOnClickListener(v -> presenter.setBrushType(EraserEffect.BrushType.SOFT));
        view.findViewById(R.id.squareBtn).setOnClickListener(v -> presenter.setBrushType(EraserEffect.BrushType.SQUARE));
        view.findViewById(R.id.magicBtn).setOnClickListener(v -> presenter.setBrushType(EraserEffect.BrushType.MAGIC));
        // Attached only after the sliders are set up, because the presenter's first commands set
        // their progress.
        attach(presenter);
        return view;
    }

    public SeekBar slider(int id) {
        SeekBar slider = view.findViewById(id);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from the view methods arrive with fromUser false and stop
                // here, so they do not loop back to the presenter.
                if (!fromUser)
                    return;
                // Identity comparison against the stored sliders; any slider that is neither size
                // nor opacity is treated as the offset.
                if (seekBar == sizeSlider)
                    presenter.setBrushSize(progress / 100f);
                else if (seekBar == opacitySlider)
                    presenter.setOpacity(progress / 100f);
                else
                    presenter.setOffset(progress / 500f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return slider;
    }

    @Override
    public void setOffset(float value) {
        // Inverse of progress divided by 500; the int cast truncates, so an offset of 0.0299 gives
        // 14.95, which becomes progress 14.
        offsetSlider.setProgress((int) (value * 500));
    }

    @Override
    public void setBrushSize(float value) {
        // Inverse of progress divided by 100; a radius of 0.256 gives progress 25.
        sizeSlider.setProgress((int) (value * 100));
    }

    @Override
    public void setBrushOpacity(float value) {
        opacitySlider.setProgress((int) (value * 100));
    }

    @Override
    public void setBrushMode(EraserEffect.BrushMode mode) {
        // The mode button is shown selected for RESTORE and unselected for ERASE.
        view.findViewById(R.id.modeBtn).setSelected(mode == EraserEffect.BrushMode.RESTORE);
    }

    @Override
    public void setBrushType(EraserEffect.BrushType type) {
        // Exactly one of the three brush buttons ends up selected for these three types.
        view.findViewById(R.id.softBtn).setSelected(type == EraserEffect.BrushType.SOFT);
        view.findViewById(R.id.squareBtn).setSelected(type == EraserEffect.BrushType.SQUARE);
        view.findViewById(R.id.magicBtn).setSelected(type == EraserEffect.BrushType.MAGIC);
    }
}
