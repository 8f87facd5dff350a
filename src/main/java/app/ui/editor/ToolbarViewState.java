/*
 * Moxy view-state proxy for ToolbarView. Each method builds a command holding its argument,
 * registers it with beforeApply, forwards the call to every attached view, and then calls
 * afterApply. When no view is attached, the method returns after registering, so the command stays
 * queued and its apply method runs for the next view that attaches. The nested command classes map
 * one to one onto the interface methods, and each stores its argument as a final field for that
 * replay.
 */
package app.ui.editor;

import d.a.c.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ToolbarViewState
extends MvpViewState<ToolbarView>
implements ToolbarView {

    @Override
    public void onMessage(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        // Registering first means a message sent while the toolbar is detached is not lost.
        viewCommands.beforeApply(command);

        // With no views attached, stop before afterApply so the command stays queued.
        if (hasNotView()) return;

        for (ToolbarView view : views) {
            view.onMessage(msg);
        }

        // Clears the command that was just delivered, so reattaching does not replay it.
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ToolbarView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUndoBtnActive(boolean active) {
        // Queued undo and redo states replay in the order they were called, so the view ends with
        // the last value sent.
        SetUndoBtnActiveCommand command = new SetUndoBtnActiveCommand(active);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ToolbarView view : views) {
            view.setUndoBtnActive(active);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setRedoBtnActive(boolean active) {
        SetRedoBtnActiveCommand command = new SetRedoBtnActiveCommand(active);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ToolbarView view : views) {
            view.setRedoBtnActive(active);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // An expand or collapse request made while detached is applied when a view next attaches.
        SetExpandedCommand command = new SetExpandedCommand(expanded);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ToolbarView view : views) {
            view.setExpanded(expanded);
        }

        viewCommands.afterApply(command);
    }

    //#region commands
    public class HandleMsgCommand extends ViewCommand<ToolbarView> {
        public final Message message;
        /**
         * The tag names the command in the queue, and the strategy makes it run once.
         */
        public HandleMsgCommand(Message msg) { super("handleMsg", OneExecutionStateStrategy.class); message = msg;}
        @Override
        public void apply(ToolbarView toolbarView) { toolbarView.onMessage(message); }
    }

    public class HandleBackPressedCommand extends ViewCommand<ToolbarView> {
        public HandleBackPressedCommand() { super("handleBackPressed", OneExecutionStateStrategy.class); }
        @Override
        public void apply(ToolbarView toolbarView) { toolbarView.handleBackPressed(); }
    }

    /**
     * Declared in a different order from the interface, which does not affect dispatch because
     * each call creates its own command type.
     */
    public class SetExpandedCommand extends ViewCommand<ToolbarView> {
        public final boolean expanded;
        public SetExpandedCommand(boolean expand) { super("setExpanded", OneExecutionStateStrategy.class); expanded = expand;}
        @Override
        public void apply(ToolbarView toolbarView) { toolbarView.setExpanded(expanded); }
    }

    public class SetUndoBtnActiveCommand extends ViewCommand<ToolbarView> {
        public final boolean active;
        /**
         * The flag is captured when the command is created, so replay applies the value that was
         * current at that time.
         */
        public SetUndoBtnActiveCommand(boolean undoBtnActive) { super("setUndoBtnActive", OneExecutionStateStrategy.class); active = undoBtnActive;}
        @Override
        public void apply(ToolbarView toolbarView) { toolbarView.setUndoBtnActive(active); }
    }

    public class SetRedoBtnActiveCommand extends ViewCommand<ToolbarView> {
        public final boolean active;
        public SetRedoBtnActiveCommand(boolean redoBtnActive) { super("setRedoBtnActive", OneExecutionStateStrategy.class); active = redoBtnActive; }
        @Override
        public void apply(ToolbarView toolbarView) { toolbarView.setRedoBtnActive(active); }
    }
    //#endregion
}
