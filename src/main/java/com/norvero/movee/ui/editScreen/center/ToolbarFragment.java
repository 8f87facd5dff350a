/*
 * One fragment is the view for two presenters: ToolbarPresenter handles undo, redo, invert and
 * expand, and EditorPresenter handles the eraser button. Each reaches it through its own view
 * interface. The setters look their buttons up in the stored view on every call, so they need
 * onCreateView to have run. The expand button asks for the opposite of presenter.expanded, and the
 * presenter calls back setExpanded to show or hide the toolButtons group. A ROLL_UP message
 * collapses the group the same way.
 */
package com.norvero.movee.ui.editScreen.center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.norvero.movee.ui.PresentersFragment;

import com.norvero.movee.R;
import com.norvero.movee.effects.eraserEffect.EraserParams;
import com.norvero.movee.ui.enums.editScreen.PanelMsgType;

import app.editscreen.panelmsg.PanelMsg;
import app.ui.editor.EditorView;
import app.ui.editor.ToolbarView;
import d.a.c.messages.base.Message;

/**
 * The center panel over the preview: the eraser button, and the undo, redo and invert buttons,
 * which the expand button shows or hides; a touch on the preview rolls them up (RollUpMsg).
 */
public class ToolbarFragment extends PresentersFragment implements ToolbarView, EditorView {
    public ToolbarPresenter presenter;
    public final EditorPresenter editorPresenter = new EditorPresenter();
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ToolbarPresenter reads the ERASER params from the edit screen's stack in its field
        // initializers. Creating it here takes them when the view is built, and each new view gets
        // a new presenter.
        presenter = new ToolbarPresenter();
        view = inflater.inflate(R.layout.toolbar_panel, container, false);
        view.findViewById(R.id.undoBtn).setOnClickListener(v -> presenter.applyAction(EraserParams.Action.UNDO));
        view.findViewById(R.id.redoBtn).setOnClickListener(v -> presenter.applyAction(EraserParams.Action.REDO));
        view.findViewById(R.id.invertBtn).setOnClickListener(v -> presenter.applyAction(EraserParams.Action.INVERT));
        // The flip reads the presenter's state, not the view's, so the two cannot drift apart.
        view.findViewById(R.id.expandBtn).setOnClickListener(v -> presenter.setExpanded(!presenter.expanded));
        view.findViewById(R.id.eraserBtn).setOnClickListener(v -> editorPresenter.onEraserClicked());
        attach(presenter, editorPresenter);
        return view;
    }

    @Override
    public void setUndoBtnActive(boolean active) {
        view.findViewById(R.id.undoBtn).setEnabled(active);
    }

    @Override
    public void setRedoBtnActive(boolean active) {
        view.findViewById(R.id.redoBtn).setEnabled(active);
    }

    @Override
    public void setExpanded(boolean expanded) {
        view.findViewById(R.id.toolButtons).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEraserBtnEnabled(boolean enabled) {
        view.findViewById(R.id.eraserBtn).setEnabled(enabled);
    }

    @Override
    public void onMessage(Message message) {
        // Every message is cast to PanelMsg. Rolling up goes through the presenter, so expanded
        // stays in step with the view.
        if (((PanelMsg) message).msgType == PanelMsgType.ROLL_UP)
            presenter.setExpanded(false);
    }
}
