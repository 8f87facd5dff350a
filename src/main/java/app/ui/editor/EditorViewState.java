/*
 * Moxy view-state proxy for EditorView. Each call builds a command, registers it through
 * beforeApply, calls every attached view, and then calls afterApply. With no view attached, the
 * early return leaves the one-execution command queued, so its apply method reaches the next view
 * that attaches.
 */
package app.ui.editor;

import d.a.c.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EditorViewState
extends MvpViewState<EditorView>
implements EditorView {

    @Override
    public void onMessage(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        viewCommands.beforeApply(command);

        // Returning before afterApply is what keeps the command queued for a later view.
        if (hasNotView()) return;

        for (EditorView view : views) {
            view.onMessage(msg);
        }

        // After direct delivery this removes the command, so a later attach does not repeat the
        // message.
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditorView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEraserBtnEnabled(boolean enabled) {
        // Only the latest queued state matters to the view, but every queued enable or disable
        // command is still applied in order on attach.
        SetEraserBtnEnabledCommand command = new SetEraserBtnEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EditorView view : views) {
            view.setEraserBtnEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    //#region commands
    public class HandleMsgCommand extends ViewCommand<EditorView> {
        public final Message message;
        public HandleMsgCommand(Message msg) {
            super("handleMsg", OneExecutionStateStrategy.class);
            message = msg;
        }
        @Override
        public void apply(EditorView mvpView) {
            mvpView.onMessage(message);
        }
    }

    public class HandleBackPressedCommand extends ViewCommand<EditorView> {
        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(EditorView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    public class SetEraserBtnEnabledCommand extends ViewCommand<EditorView> {
        public final boolean enabled;
        /**
         * The flag is copied into a final field so that replay uses the value from the time of the
         * call.
         */
        public SetEraserBtnEnabledCommand(boolean eraserBtnEnabled) {
            super("setEraserBtnEnabled", OneExecutionStateStrategy.class);
            enabled = eraserBtnEnabled;
        }
        @Override
        public void apply(EditorView mvpView) {
            mvpView.setEraserBtnEnabled(enabled);
        }
    }
    //#endregion
}
