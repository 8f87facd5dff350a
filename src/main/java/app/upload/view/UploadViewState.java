/*
 * A Moxy view-state proxy for UploadView. Each call wraps its arguments in a command and records
 * it in the command queue. It then forwards the call to every attached view and lets the command's
 * strategy update the queue. With OneExecutionStateStrategy, afterApply removes the command again,
 * so a command that has been delivered is not replayed to views that attach later.
 */
package app.upload.view;

import d.a.c.messages.base.Message;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UploadViewState extends MvpViewState<UploadView> implements UploadView {

    @Override
    public void setProgress(int progress) {
        SetProgressCommand command = new SetProgressCommand(progress);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) return;
        for (UploadView view : views) {
            view.setProgress(progress);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (UploadView view : views) {
            view.handleBackPressed();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (UploadView view : views) {
            view.onMessage(msg);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the progress value so that a queued command can deliver it later; the tag names the
     * command in the queue.
     */
    public class SetProgressCommand extends ViewCommand<UploadView> {
        public final int progress;

        public SetProgressCommand(int progress) {
            super("setProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(UploadView view) {
            view.setProgress(progress);
        }
    }

    public class HandleMsgCommand extends ViewCommand<UploadView> {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(UploadView view) {
            view.onMessage(message);
        }
    }

    /**
     * Has no arguments; the queue entry only marks that a back press is still to be delivered.
     */
    public class HandleBackPressedCommand extends ViewCommand<UploadView> {

        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UploadView view) {
            view.handleBackPressed();
        }
    }
}
