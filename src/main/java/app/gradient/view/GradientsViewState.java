/*
 * Moxy view state that sits between a presenter and any attached GradientsView. Each interface
 * method wraps its arguments in a ViewCommand, records it in the shared viewCommands queue and,
 * when views are attached, forwards the call to every one of them. Each command's apply repeats
 * the same call on one view, and the queue uses this to reach a view that attaches later. All
 * commands use OneExecutionStateStrategy, so a command stays in the queue only until a view has
 * received it.
 */
package app.gradient.view;

import java.util.List;

import d.a.c.messages.base.Message;
import app.crop.state.GradientEffectState;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GradientsViewState extends MvpViewState<GradientsView>
        implements GradientsView {

    @Override
    public void openGradientSet(int position, List<GradientEffectState> items) {
        OpenGradientSetCommand command = new OpenGradientSetCommand(position, items);
        // beforeApply must run before the early return: under OneExecutionStateStrategy it queues
        // the command, so a call made while no view is attached is kept and applied once on the
        // next attach.
        this.viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here skips afterApply, which
        // leaves the command queued.
        if (this.hasNotView()) {
            return;
        }

        // Forwards the same arguments to every attached view, in the iteration order of the views
        // collection.
        for (GradientsView view : this.views) {
            view.openGradientSet(position, items);
        }

        // Under this strategy afterApply removes the command from the queue, so a view that
        // attaches later does not receive an open that was already delivered.
        this.viewCommands.afterApply(command);
    }

    /**
     * Snapshot of one openGradientSet call: position is copied as an int, but items keeps the same
     * list reference the presenter passed, so later edits to that list show up when the command is
     * replayed.
     */
    public class OpenGradientSetCommand extends ViewCommand<GradientsView> {

        public final int position;
        public final List<GradientEffectState> items;

        public OpenGradientSetCommand(int position, List<GradientEffectState> items) {
            // The first argument is the command's tag and the second is the strategy that the
            // queue consults in beforeApply and afterApply.
            super("openGradientSet", OneExecutionStateStrategy.class);
            this.position = position;
            this.items = items;
        }

        /**
         * The queue calls this when it replays the command to a view that has just attached.
         */
        @Override
        public void apply(GradientsView mvpView) {
            mvpView.openGradientSet(position, this.items);
        }
    }

    /**
     * Follows the same queue, forward and dequeue order as openGradientSet, with its own command
     * type and tag.
     */
    @Override
    public void openGradientSetSilent(int position, List<GradientEffectState> items) {
        OpenGradientSetSilentCommand command = new OpenGradientSetSilentCommand(position, items);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.openGradientSetSilent(position, items);
        }

        this.viewCommands.afterApply(command);
    }

    public class OpenGradientSetSilentCommand extends ViewCommand<GradientsView> {

        public final int position;
        public final List<GradientEffectState> items;

        public OpenGradientSetSilentCommand(int position, List<GradientEffectState> items) {
            super("openGradientSetSilent", OneExecutionStateStrategy.class);
            this.position = position;
            this.items = items;
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.openGradientSetSilent(position, this.items);
        }
    }

    /**
     * A scroll requested while no view is attached is queued and applied once on the next attach,
     * with the position given here; the position is not checked against the list size.
     */
    @Override
    public void scrollToPosition(int position) {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.scrollToPosition(position);
        }

        this.viewCommands.afterApply(command);
    }

    public class ScrollToPositionCommand extends ViewCommand<GradientsView> {

        public final int position;

        public ScrollToPositionCommand(int position) {
            super("scrollToPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.scrollToPosition(this.position);
        }
    }

    /**
     * Each call while detached adds its own command, and they replay in call order: for example,
     * refreshItem(2) then refreshItem(5) reach the view as two calls, 2 and then 5.
     */
    @Override
    public void refreshItem(int position) {
        RefreshItemCommand command = new RefreshItemCommand(position);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.refreshItem(position);
        }

        this.viewCommands.afterApply(command);
    }

    public class RefreshItemCommand extends ViewCommand<GradientsView> {

        public final int position;

        public RefreshItemCommand(int position) {
            super("refreshItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.refreshItem(this.position);
        }
    }

    /**
     * Takes no arguments, so its command has no fields; like the others, it is kept only until its
     * first delivery.
     */
    @Override
    public void refreshAll() {
        RefreshAllCommand command = new RefreshAllCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.refreshAll();
        }

        this.viewCommands.afterApply(command);
    }

    public class RefreshAllCommand extends ViewCommand<GradientsView> {

        public RefreshAllCommand() {
            super("refreshAll", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.refreshAll();
        }
    }

    /**
     * startIndex and endIndex reach the view exactly as given; this class does no range handling
     * of its own.
     */
    @Override
    public void closeGradientSet(int startIndex, int endIndex) {
        CloseGradientSetCommand command = new CloseGradientSetCommand(startIndex, endIndex);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.closeGradientSet(startIndex, endIndex);
        }

        this.viewCommands.afterApply(command);
    }

    public class CloseGradientSetCommand extends ViewCommand<GradientsView> {

        public final int startIndex;
        public final int endIndex;

        public CloseGradientSetCommand(int startIndex, int endIndex) {
            super("closeGradientSet", OneExecutionStateStrategy.class);
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.closeGradientSet(startIndex, endIndex);
        }
    }

    /**
     * Queued commands replay in call order, so a setGradientSets issued before an openGradientSet
     * while no view is attached still reaches the view first.
     */
    @Override
    public void setGradientSets(List<GradientEffectState> items) {
        SetGradientSetsCommand command = new SetGradientSetsCommand(items);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.setGradientSets(items);
        }

        this.viewCommands.afterApply(command);
    }

    public class SetGradientSetsCommand extends ViewCommand<GradientsView> {
        public final List<GradientEffectState> items;

        public SetGradientSetsCommand(List<GradientEffectState> items) {
            super("setGradientSets", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.setGradientSets(items);
        }
    }

    /**
     * handleBackPressed comes from MessageHandler and goes through the queue like the list
     * commands, so a back press made while no view is attached is delivered on the next attach.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.handleBackPressed();
        }

        this.viewCommands.afterApply(command);
    }

    public class HandleBackPressedCommand extends ViewCommand<GradientsView> {

        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    /**
     * onMessage, also from MessageHandler, queues the Message object itself and forwards that same
     * object to each attached view.
     */
    @Override
    public void onMessage(Message message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (GradientsView view : this.views) {
            view.onMessage(message);
        }

        this.viewCommands.afterApply(command);
    }

    public class HandleMsgCommand extends ViewCommand<GradientsView> {

        public final Message message;

        public HandleMsgCommand(Message message) {
            // The tag given here is handleMsg, not the method name onMessage, so anything that
            // matches commands by tag must use this string.
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GradientsView mvpView) {
            mvpView.onMessage(this.message);
        }
    }
}
