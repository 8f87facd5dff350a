/*
 * Keeps the gradients list model. items starts with one row per GradientXSet, and while a set is
 * open its gradient rows sit right after it. openPosition and openCount record that open set.
 * Clicking a set closes any open set, then opens the clicked set unless it was the open one.
 * Clicking a gradient row sets the GRADIENT_X params and marks the row selected. Opening renders
 * the set's icons on the GL thread, then posts back to the main handler, where items and the view
 * change together.
 */
package com.norvero.movee.ui.editScreen.bottom.gradientsBottom;

import android.util.SparseArray;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;
import com.norvero.movee.effects.gradientXEffect.GradientXParams;
import com.norvero.movee.effects.gradientXEffect.GradientXSet;
import com.norvero.movee.ui.editScreen.EditScreenFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.MainPresenter;
import app.crop.state.GradientEffectState;
import app.gradient.view.GradientsView;
import app.render.preview.GradientIconRenderer;
import moxy.MvpPresenter;

/**
 * The gradients list: the seven sets; opening a set shows the thumbnails of its gradients after it
 * (rendered on the GL thread the first time), choosing a gradient applies it to the image.
 */
public class GradientsPresenter extends MvpPresenter<GradientsView> {
    public final MainPresenter main = App.component.getProjectSettings();
    public final List<GradientEffectState> items = new ArrayList<>();
    /**
     * -1 means no set is open.
     */
    public int openPosition = -1;
    public int openCount;
    /**
     * Kept across closing and reopening, so a reopened set marks its chosen row again.
     */
    public GradientEffectState selected;

    @Override
    protected void onFirstViewAttach() {
        for (GradientXSet set : GradientXSet.values())
            items.add(new GradientEffectState(set.label, set));
        // The view gets a copy, so the adapter's list and items are separate lists that each
        // receive the same edits.
        getViewState().setGradientSets(new ArrayList<>(items));
    }

    public void onItemClick(int position) {
        GradientEffectState item = items.get(position);
        if (item.index != -1) {
            chooseGradient(position, item);
            return;
        }
        // Taken before the close, so a click on the open set only closes it.
        boolean wasOpen = position == openPosition;
        if (openPosition != -1) {
            getViewState().closeGradientSet(openPosition + 1, openPosition + 1 + openCount);
            items.subList(openPosition + 1, openPosition + 1 + openCount).clear();
            // Positions after the closed rows shift back. If set 1 is open with 4 rows, the next
            // set sits at 6, and after the close it sits at 6 - 4 = 2.
            if (position > openPosition)
                position -= openCount;
            openPosition = -1;
        }
        if (!wasOpen)
            openGradientSet(position, item.gradient);
    }

    public void openGradientSet(int position, GradientXSet set) {
        main.runOnGlThread(() -> {
            GradientIconRenderer scene = (GradientIconRenderer) App.component.getPalette().scene;
            // A set's icons are rendered only the first time it opens; later opens reuse
            // scene.icons.
            if (!scene.hasIcons(set))
                scene.renderIcons(set);
            SparseArray<String> icons = scene.icons.get(set);
            List<GradientEffectState> gradients = new ArrayList<>();
            // The icon array is read at keys 0..size-1, and each key becomes the gradient's index
            // and its thumbnail path.
            for (int i = 0; i < icons.size(); i++) {
                GradientEffectState state = new GradientEffectState(set.name() + i, icons.get(i), set, i);
                // The chosen gradient is matched by set and index, not by identity, because these
                // states are newly built on each open.
                state.selected = selected != null && selected.gradient == set && selected.index == i;
                gradients.add(state);
            }
            // openPosition, openCount and items change here, on the main handler, in the same step
            // as the view. Until then no set counts as open.
            main.mainHandler.post(() -> {
                openPosition = position;
                openCount = gradients.size();
                items.addAll(position + 1, gradients);
                getViewState().openGradientSet(position, gradients);
            });
        });
    }

    public void chooseGradient(int position, GradientEffectState item) {
        // The GRADIENT_X params come from the edit screen's effect stack, and the choice is
        // written into them as set and index.
        GradientXParams params = (GradientXParams) EditScreenFragment.stack().effectObjects.get(EffectName.GRADIENT_X);
        params.setGxSetAndNumber(item.gradient, item.index);
        for (GradientEffectState state : items)
            state.selected = state == item;
        selected = item;
        getViewState().refreshAll();
        // Redraws the preview with the new gradient.
        main.glView.requestRender();
    }
}
