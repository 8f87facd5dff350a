/*
 * Decides which fragment fills each edit-screen panel and reacts to panel messages. When the first
 * view attaches it shows the editor set of panels. Change messages are ignored for panels listed
 * in locked. Visibility messages apply regardless of locks. Back handling reads the bottom panel
 * last set through setBottomPanel.
 */
package com.norvero.movee.ui.editScreen;

import com.norvero.movee.App;
import com.norvero.movee.ui.enums.editScreen.BottomPanelName;
import com.norvero.movee.ui.enums.editScreen.CenterPanelName;
import com.norvero.movee.ui.enums.editScreen.PanelType;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import app.editscreen.msg.BottomPanelMsg;
import app.editscreen.msg.CenterPanelMsg;
import app.editscreen.msg.PanelVisibilityMsg;
import app.editscreen.msg.TopPanelMsg;
import app.editscreen.panelmsg.PanelLockMsg;
import app.ui.editscreen.panels.PanelsView;
import d.a.c.messages.base.Message;
import d.a.c.messages.base.MessageHandler;
import java.util.EnumSet;
import java.util.Set;

import moxy.MvpPresenter;

/**
 * The edit screen's panels: the editor's panels first; the panel messages switch (unless the
 * panel is locked), show or hide them; back leaves the export or eraser panels for the editor's,
 * and the editor for the main screen.
 */
public class PanelsPresenter extends MvpPresenter<PanelsView> implements MessageHandler {
    /**
     * Only setBottomPanel writes this, so handleBackPressed always sees the last bottom panel this
     * presenter requested.
     */
    public BottomPanelName bottomPanel;
    /** Panels that the panel messages don't switch while locked (PanelLockMsg). */
    public final Set<PanelType> locked = EnumSet.noneOf(PanelType.class);

    @Override
    protected void onFirstViewAttach() {
        showEditor();
    }

    /**
     * Resets all three panels without checking locked. It goes through setBottomPanel so that
     * bottomPanel becomes GRADIENTS.
     */
    public void showEditor() {
        getViewState().setTopPanel(TopPanelName.EDITOR);
        getViewState().setCenterPanel(CenterPanelName.TOOLBAR);
        setBottomPanel(BottomPanelName.GRADIENTS);
    }

    public void setBottomPanel(BottomPanelName panel) {
        bottomPanel = panel;
        getViewState().setBottomPanel(panel);
    }

    @Override
    public void onMessage(Message message) {
        // Message types outside these five cases are ignored.
        switch (message.type) {
            case EDIT_SCREEN_CHANGE_TOP_PANEL:
                if (!locked.contains(PanelType.TOP))
                    getViewState().setTopPanel(((TopPanelMsg) message).panel);
                break;
            case EDIT_SCREEN_CHANGE_CENTER_PANEL:
                if (!locked.contains(PanelType.CENTER))
                    getViewState().setCenterPanel(((CenterPanelMsg) message).panel);
                break;
            case EDIT_SCREEN_CHANGE_BOTTOM_PANEL:
                if (!locked.contains(PanelType.BOTTOM))
                    setBottomPanel(((BottomPanelMsg) message).panel);
                break;
            // Not subject to locking: a locked panel can still be shown or hidden.
            case EDIT_SCREEN_SET_PANEL_VISIBLE:
                PanelVisibilityMsg visibilityMsg = (PanelVisibilityMsg) message;
                getViewState().setPanelVisible(visibilityMsg.panel, visibilityMsg.visible);
                break;
            case EDIT_SCREEN_MSG_TO_PANEL:
                // Lock messages only update the locked set. Any other message of this type goes to
                // the view, which forwards it to the panel fragment.
                if (message instanceof PanelLockMsg) {
                    PanelLockMsg lockMsg = (PanelLockMsg) message;
                    if (lockMsg.locked)
                        locked.add(lockMsg.panel);
                    else
                        locked.remove(lockMsg.panel);
                } else
                    getViewState().onMessage(message);
                break;
        }
    }

    @Override
    public void handleBackPressed() {
        // For example, back on the EXPORT panel returns to the editor panels with GRADIENTS at the
        // bottom, and the next back calls goBack on the main presenter.
        if (bottomPanel == BottomPanelName.EXPORT || bottomPanel == BottomPanelName.ERASER)
            showEditor();
        else
            App.component.getProjectSettings().goBack();
    }
}
