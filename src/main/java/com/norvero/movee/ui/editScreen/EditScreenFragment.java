/*
 * Hosts the edit_screen layout, which has top, center and bottom panel containers. PanelsPresenter
 * decides which panel fragment fills each container through the PanelsView methods. Each of those
 * methods builds a fresh fragment and swaps it in with a synchronous child-fragment transaction.
 * onMessage sends a PanelMsg that is not a PanelLockMsg to the child fragment in the container
 * that the message names. Every other message, including lock messages, goes to the presenter. The
 * static stack accessor gives panels the effect stack of the current image.
 */
package com.norvero.movee.ui.editScreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvero.movee.ui.PresentersFragment;

import com.norvero.movee.App;
import com.norvero.movee.R;
import com.norvero.movee.ui.editScreen.bottom.EraserBottomPanelFragment;
import com.norvero.movee.ui.editScreen.bottom.ExportBottomPanelFragment;
import com.norvero.movee.ui.editScreen.bottom.gradientsBottom.GradientsBottomPanelFragment;
import com.norvero.movee.ui.editScreen.center.CropEditorFragment;
import com.norvero.movee.ui.editScreen.center.ToolbarFragment;
import com.norvero.movee.ui.editScreen.top.EditorTopPanelFragment;
import com.norvero.movee.ui.enums.editScreen.BottomPanelName;
import com.norvero.movee.ui.enums.editScreen.CenterPanelName;
import com.norvero.movee.ui.enums.editScreen.PanelType;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import app.editscreen.panelmsg.PanelLockMsg;
import app.editscreen.panelmsg.PanelMsg;
import app.render.preview.GradientIconRenderer;
import app.ui.editscreen.panels.PanelsView;
import d.a.c.effects.EffectStack;
import d.a.c.messages.base.Message;
import d.a.c.messages.base.MessageHandler;

/**
 * The EDIT screen in ScreenHostFragment's screen container: the top, center and bottom panels over
 * the preview. The panel messages the host hands on reach PanelsPresenter; a PanelMsg then reaches
 * the panel fragment it names, a PanelLockMsg the presenter.
 */
public class EditScreenFragment extends PresentersFragment implements PanelsView {
    /**
     * Built with the fragment and attached in onViewCreated, so it lives as long as this fragment
     * instance.
     */
    public final PanelsPresenter presenter = new PanelsPresenter();

    /** The effect stack of the opened image (GRADIENT_X and ERASER). */
    public static EffectStack stack() {
        // Casts the palette's scene to GradientIconRenderer and takes the first entry of its
        // effects. Any other renderer type throws ClassCastException.
        return ((GradientIconRenderer) App.component.getPalette().scene).scene.effects.get(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attached once the layout exists, because the presenter's panel commands replace
        // fragments inside that layout's containers.
        attach(presenter);
    }

    public static int containerId(PanelType type) {
        // Any type other than TOP or CENTER, including null, maps to the bottom container.
        return type == PanelType.TOP ? R.id.topPanel : type == PanelType.CENTER ? R.id.centerPanel : R.id.bottomPanel;
    }

    public void showPanel(PanelType type, Fragment panel) {
        // commitNow applies the replacement at once, so a following findFragmentById in onMessage
        // already finds the new panel.
        getChildFragmentManager().beginTransaction().replace(containerId(type), panel).commitNow();
    }

    @Override
    public void setPanelVisible(PanelType type, boolean visible) {
        // GONE also removes the container from layout, so the neighbouring panels take its space.
        requireView().findViewById(containerId(type)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTopPanel(TopPanelName panel) {
        showPanel(PanelType.TOP, EditorTopPanelFragment.newInstance(panel));
    }

    @Override
    public void setCenterPanel(CenterPanelName panel) {
        // Every center panel name except CROP shows the toolbar.
        showPanel(PanelType.CENTER, panel == CenterPanelName.CROP ? new CropEditorFragment() : new ToolbarFragment());
    }

    @Override
    public void setBottomPanel(BottomPanelName panel) {
        // Every bottom panel name except ERASER and EXPORT shows the gradients panel.
        showPanel(PanelType.BOTTOM, panel == BottomPanelName.ERASER ? new EraserBottomPanelFragment()
                : panel == BottomPanelName.EXPORT ? new ExportBottomPanelFragment() : new GradientsBottomPanelFragment());
    }

    @Override
    public void onMessage(Message message) {
        // Lock messages are kept out of this branch because the presenter holds the set of locked
        // panels.
        if (message instanceof PanelMsg && !(message instanceof PanelLockMsg)) {
            Fragment panel = getChildFragmentManager().findFragmentById(containerId(((PanelMsg) message).panel));
            // If the container is empty or its fragment does not handle messages, the message is
            // dropped.
            if (panel instanceof MessageHandler)
                ((MessageHandler) panel).onMessage(message);
        } else
            presenter.onMessage(message);
    }

    @Override
    public void handleBackPressed() {
        presenter.handleBackPressed();
    }
}
