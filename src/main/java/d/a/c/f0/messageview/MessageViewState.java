/*
 * Moxy view-state proxy for MessageView that forwards back presses and messages to every attached
 * view through one-execution commands. Each call is queued first, so with no view attached it
 * waits for the next attach. After a successful forward it is removed from the queue.
 */
package d.a.c.f0.messageview;

import d.a.c.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessageViewState extends MvpViewState<MessageView> implements MessageView {
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (MessageView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        // The command is enqueued before checking for views; returning early without afterApply
        // keeps the message pending for the next view to attach.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (MessageView view : views) {
            view.onMessage(msg);
        }

        viewCommands.afterApply(command);
    }

    public class HandleBackPressedCommand extends ViewCommand<MessageView> {
        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    /**
     * Keeps the message so it can be handed to a view that attaches after onMessage was called.
     */
    public class HandleMsgCommand extends ViewCommand<MessageView> {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MessageView mvpView) {
            mvpView.onMessage(this.message);
        }
    }
}
