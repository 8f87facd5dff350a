/*
 * Moxy view-state proxy for MainView: a presenter calls these methods, and each one wraps its
 * arguments in a command, registers it with the command queue, then forwards the call to every
 * attached view. Every command uses the one-execution strategy. A call made while no view is
 * attached stays queued and is delivered when a view attaches. After that it is dropped rather
 * than replayed.
 */
package d.a.c.f0.mainview;

import d.a.c.messages.base.Message;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MainViewState extends MvpViewState<MainView> implements MainView {

    @Override
    public void setRateAppVisible(boolean show) {
        SetRateAppVisibleCommand command = new SetRateAppVisibleCommand(show);
        // The command is queued before the view check, so the call survives when no view is
        // attached; the early return skips afterApply, which leaves it pending.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (MainView view : views) {
            view.setRateAppVisible(show);
        }

        // Once the views have received the call, afterApply lets the one-execution strategy drop
        // the command, so a later reattach does not show it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (MainView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg) {
        MainViewState.HandleMsgCommand command = new MainViewState.HandleMsgCommand(msg);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            // Follows the same queue, forward and dequeue sequence as the other methods, written
            // with an explicit iterator.
            Iterator<MainView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainView view = iterator.next();
                view.onMessage(msg);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public class SetRateAppVisibleCommand extends ViewCommand<MainView> {
        public final boolean show;

        public SetRateAppVisibleCommand(boolean show) {
            super("setRateAppVisible", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRateAppVisible(this.show);
        }
    }

    public class HandleBackPressedCommand extends ViewCommand<MainView> {
        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    /**
     * Holds the message so it can be handed over through apply to a view that attaches after
     * onMessage was called.
     */
    public class HandleMsgCommand extends ViewCommand<MainView> {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onMessage(this.message);
        }
    }
}
