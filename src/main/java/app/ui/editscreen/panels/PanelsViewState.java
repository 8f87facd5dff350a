/*
 * Moxy view state for PanelsView. Each call is wrapped in a command, queued in viewCommands and
 * sent to every attached view, then removed from the queue once delivered. All six commands use
 * OneExecutionStateStrategy. So a panel change requested with no view attached is applied once
 * when a view attaches, and a change already delivered is not replayed on a later reattach.
 */
package app.ui.editscreen.panels;

import com.norvero.movee.ui.enums.editScreen.BottomPanelName;
import com.norvero.movee.ui.enums.editScreen.CenterPanelName;
import com.norvero.movee.ui.enums.editScreen.PanelType;
import com.norvero.movee.ui.enums.editScreen.TopPanelName;

import d.a.c.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState provides views, viewCommands and hasNotView(). The two MessageHandler methods must
 * also be routed here so they share the same queue.
 */
public class PanelsViewState extends MvpViewState<PanelsView> implements PanelsView {

    @Override
    public void setPanelVisible(PanelType type, boolean visible) {
        PanelVisibleCommand command = new PanelVisibleCommand(type, visible);
        // Adding the command before the view check keeps it in the queue when no view is attached.
        viewCommands.beforeApply(command);

        // Example: setPanelVisible(type, false) with no view attached leaves a PanelVisibleCommand
        // queued. When a view attaches, apply hides that panel once and the command is removed.
        if (hasNotView())
            return;

        for (PanelsView view : views)
            view.setPanelVisible(type, visible);

        // Removing the delivered command stops the same visibility change from being replayed on
        // the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void setCenterPanel(CenterPanelName panel) {
        // Center, bottom and top panel changes each use their own command class, so queued calls
        // for different slots stay separate commands.
        CenterPanelCommand command = new CenterPanelCommand(panel);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PanelsView view : views)
            view.setCenterPanel(panel);

        viewCommands.afterApply(command);
    }

    @Override
    public void setBottomPanel(BottomPanelName panel) {
        BottomPanelCommand command = new BottomPanelCommand(panel);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PanelsView view : views)
            view.setBottomPanel(panel);

        viewCommands.afterApply(command);
    }

    @Override
    public void setTopPanel(TopPanelName panel) {
        TopPanelCommand command = new TopPanelCommand(panel);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PanelsView view : views)
            view.setTopPanel(panel);

        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        // A back press made while detached waits in the queue and is handed to the next attached
        // view.
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PanelsView view : views)
            view.handleBackPressed();

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message message) {
        // The Message reference is queued unchanged and passed to onMessage on delivery or replay.
        HandleMessageCommand command = new HandleMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PanelsView view : views)
            view.onMessage(message);

        viewCommands.afterApply(command);
    }


    /**
     * Carries both setPanelVisible arguments, and apply passes them back in the same order.
     */
    public class PanelVisibleCommand extends ViewCommand<PanelsView> {

        public final PanelType panelType;
        public final boolean visible;

        public PanelVisibleCommand(PanelType panelType, boolean visible) {
            super("setPanelVisible", OneExecutionStateStrategy.class);
            this.panelType = panelType;
            this.visible = visible;
        }

        @Override
        public void apply(PanelsView panelsView) {
            panelsView.setPanelVisible(panelType, visible);
        }

    }

    /**
     * Records one chosen centre panel, passed back unchanged by apply.
     */
    public class CenterPanelCommand extends ViewCommand<PanelsView> {

        public final CenterPanelName centerPanel;

        public CenterPanelCommand(CenterPanelName centerPanel) {
            super("setCenterPanel", OneExecutionStateStrategy.class);
            this.centerPanel = centerPanel;
        }

        @Override
        public void apply(PanelsView panelsView) {
            panelsView.setCenterPanel(centerPanel);
        }

    }

    public class BottomPanelCommand extends ViewCommand<PanelsView> {

        public final BottomPanelName bottomPanel;

        public BottomPanelCommand(BottomPanelName bottomPanel) {
            super("setBottomPanel", OneExecutionStateStrategy.class);
            this.bottomPanel = bottomPanel;
        }

        @Override
        public void apply(PanelsView panelsView) {
            panelsView.setBottomPanel(bottomPanel);
        }

    }

    public class TopPanelCommand extends ViewCommand<PanelsView> {

        public final TopPanelName topPanel;

        public TopPanelCommand(TopPanelName topPanel) {
            super("setTopPanel", OneExecutionStateStrategy.class);
            this.topPanel = topPanel;
        }

        @Override
        public void apply(PanelsView panelsView) {
            panelsView.setTopPanel(topPanel);
        }

    }

    /**
     * Carries no data, so replaying it simply calls handleBackPressed on the view.
     */
    public class HandleBackPressedCommand extends ViewCommand<PanelsView> {

        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PanelsView panelsView) {
            panelsView.handleBackPressed();
        }

    }

    public class HandleMessageCommand extends ViewCommand<PanelsView> {

        public final Message message;

        public HandleMessageCommand(Message message) {
            // The tag handleMsg differs from the method name. Under OneExecutionStateStrategy
            // commands are removed by instance, so the tag does not affect queueing.
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PanelsView panelsView) {
            panelsView.onMessage(message);
        }

    }

}
