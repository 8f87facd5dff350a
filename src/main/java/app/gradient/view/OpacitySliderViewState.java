/*
 * Moxy view state for OpacitySliderView. Each call becomes a ViewCommand that is put into the
 * viewCommands queue, forwarded to every attached view and then removed, as
 * OneExecutionStateStrategy requires. A call made while no view is attached stays queued and
 * reaches the next attached view once, through the command's apply.
 */
package app.gradient.view;

import d.a.c.messages.base.Message;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpacitySliderViewState extends MvpViewState<OpacitySliderView>
        implements OpacitySliderView {

    @Override
    public void setOpacitySliderValue(float opacity) {
        SetOpacitySliderValueCommand command = new SetOpacitySliderValueCommand(opacity);
        // With no view attached, the early return below skips afterApply, so every queued slider
        // value is replayed in call order; for example, 0.2f then 0.8f leaves the slider at 0.8f
        // after attach.
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (OpacitySliderView view : this.views) {
            view.setOpacitySliderValue(opacity);
        }

        this.viewCommands.afterApply(command);
    }

    public class SetOpacitySliderValueCommand extends ViewCommand<OpacitySliderView> {

        /**
         * Kept as the float exactly as given; no clamping to a range happens here.
         */
        public final float opacity;

        public SetOpacitySliderValueCommand(float opacity) {
            super("setOpacitySliderValue", OneExecutionStateStrategy.class);
            this.opacity = opacity;
        }

        @Override
        public void apply(OpacitySliderView mvpView) {
            mvpView.setOpacitySliderValue(opacity);
        }
    }

    /**
     * Routed through the same queue as the slider value, so a back press made while no view is
     * attached is delivered once on the next attach.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (OpacitySliderView view : this.views) {
            view.handleBackPressed();
        }

        this.viewCommands.afterApply(command);
    }

    public class HandleBackPressedCommand extends ViewCommand<OpacitySliderView> {

        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpacitySliderView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    @Override
    public void onMessage(Message message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (OpacitySliderView view : this.views) {
            view.onMessage(message);
        }

        this.viewCommands.afterApply(command);
    }

    public class HandleMsgCommand extends ViewCommand<OpacitySliderView> {

        public final Message message;

        public HandleMsgCommand(Message message) {
            // The tag is handleMsg rather than onMessage, the same tag GradientsViewState uses for
            // its message command.
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OpacitySliderView mvpView) {
            mvpView.onMessage(this.message);
        }
    }
}
