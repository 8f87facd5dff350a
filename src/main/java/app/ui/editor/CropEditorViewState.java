/*
 * Moxy view-state proxy for CropEditorView. Each call wraps its arguments in a command, registers
 * it through beforeApply, calls every attached view directly, and then calls afterApply. Because
 * each command uses OneExecutionStateStrategy, an early return with no view attached leaves the
 * command queued. Moxy later delivers it through the command's apply method when a view attaches,
 * which is why the nested classes keep the arguments as final fields.
 */
package app.ui.editor;

import android.graphics.RectF;

import com.norvero.movee.ui.CropView;

import d.a.c.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CropEditorViewState
extends MvpViewState<CropEditorView>
implements CropEditorView {
    @Override
    public void onMessage(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        // Registering must come before the view check, so that a message sent while no view is
        // attached is still queued.
        viewCommands.beforeApply(command);

        // With no view attached, stop here. The queued HandleMsgCommand.apply delivers the message
        // later.
        if (hasNotView()) return;

        for (CropEditorView view : views) {
            view.onMessage(msg);
        }

        // Reached only after direct delivery, so the strategy can drop the command. Skipping this
        // would repeat the message on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        // Follows the same register, deliver, afterApply order as onMessage, so a back press made
        // while detached is delivered once a view attaches.
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropEditorView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCropViewVisible(boolean isVisible) {
        SetCropViewVisibleCommand command = new SetCropViewVisibleCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CropEditorView view : views) {
            view.setCropViewVisible(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCropViewBoundRect(RectF rect) {
        // The command keeps the same RectF reference, so if the caller changes the rectangle
        // before a queued command is replayed, the view receives the changed values.
        SetCropViewBoundRectCommand command = new SetCropViewBoundRectCommand(rect);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CropEditorView view : views) {
            view.setCropViewBoundRect(rect);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCropViewAR(CropView.AspectRatio newAR) {
        // A queued aspect-ratio change is applied once to the next view that attaches.
        SetCropViewARCommand command = new SetCropViewARCommand(newAR);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CropEditorView view : views) {
            view.setCropViewAR(newAR);
        }

        viewCommands.afterApply(command);
    }

    //#region commands
    public class HandleMsgCommand extends ViewCommand<CropEditorView> {
        public final Message message;
        public HandleMsgCommand(Message msg) {
            // The first argument is the command's tag and the second its strategy, which decides
            // how long the queue keeps it.
            super("handleMsg", OneExecutionStateStrategy.class);
            message = msg;
        }
        @Override
        public void apply(CropEditorView view) {
            // Used only for replay to a view that attached after the message was sent, since
            // attached views were already called directly.
            view.onMessage(message);
        }
    }

    public class HandleBackPressedCommand extends ViewCommand<CropEditorView> {
        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(CropEditorView view) {
            view.handleBackPressed();
        }
    }

    public class SetCropViewVisibleCommand extends ViewCommand<CropEditorView> {
        public final boolean visible;
        public SetCropViewVisibleCommand(boolean isVisible) {
            super("setCropViewVisible", OneExecutionStateStrategy.class);
            visible = isVisible;
        }
        @Override
        public void apply(CropEditorView view) {
            view.setCropViewVisible(visible);
        }
    }

    public class SetCropViewBoundRectCommand extends ViewCommand<CropEditorView> {
        /**
         * Holds the caller's object, not a copy.
         */
        public final RectF rect;
        public SetCropViewBoundRectCommand(RectF rectangle) {
            super("setCropViewBoundRect", OneExecutionStateStrategy.class);
            rect = rectangle;
        }
        @Override
        public void apply(CropEditorView view) {
            view.setCropViewBoundRect(rect);
        }
    }

    public class SetCropViewARCommand extends ViewCommand<CropEditorView> {
        public final CropView.AspectRatio ratio;
        public SetCropViewARCommand(CropView.AspectRatio newAR) {
            super("setCropViewAR", OneExecutionStateStrategy.class);
            ratio = newAR;
        }
        @Override
        public void apply(CropEditorView view) {
            // Replays the stored ratio exactly as passed, including null.
            view.setCropViewAR(ratio);
        }
    }
    //#endregion
}
