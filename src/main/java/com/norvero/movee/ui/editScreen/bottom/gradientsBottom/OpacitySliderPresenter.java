/*
 * Keeps the slider and the stack's opacity in step. On first attach the slider shows the stored
 * opacity. Each user change writes the new 0..1 value into the stack and asks the GL view to
 * redraw.
 */
package com.norvero.movee.ui.editScreen.bottom.gradientsBottom;

import com.norvero.movee.App;
import com.norvero.movee.ui.editScreen.EditScreenFragment;

import app.gradient.view.OpacitySliderView;
import moxy.MvpPresenter;

/** The opacity slider: the opacity the image's effect stack is drawn with. */
public class OpacitySliderPresenter extends MvpPresenter<OpacitySliderView> {

    @Override
    protected void onFirstViewAttach() {
        getViewState().setOpacitySliderValue(EditScreenFragment.stack().opacity);
    }

    public void onOpacityChanged(float opacity) {
        EditScreenFragment.stack().opacity = opacity;
        App.component.getProjectSettings().glView.requestRender();
    }
}
