/*
 * Declares how a presenter steers the edit screen's panels: it can show or hide a panel by type
 * and choose which centre, bottom and top panel is displayed. It also inherits back-press and
 * message handling from MessageHandler, and every call is a one-shot Moxy command.
 */
package app.ui.editscreen.panels;

import com.norvero.movee.ui.enums.editScreen.BottomPanelName;
import com.norvero.movee.ui.enums.editScreen.CenterPanelName;
import com.norvero.movee.ui.enums.editScreen.PanelType;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface PanelsView extends MvpView, MessageHandler {
    void setPanelVisible(PanelType type, boolean visible);

    void setCenterPanel(CenterPanelName panel);

    void setBottomPanel(BottomPanelName panel);

    void setTopPanel(TopPanelName panel);
}
