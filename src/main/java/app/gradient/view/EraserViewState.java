/*
 * Relays EraserView calls from a presenter to attached views. Each call becomes a command, is
 * queued, is forwarded to every attached view and is then unqueued. All five commands use
 * OneExecutionStateStrategy. So a value set while no view is attached waits in the queue and is
 * applied once on attach, while delivered values are not replayed on later reattachment.
 */
package app.gradient.view;

import com.norvero.movee.effects.eraserEffect.EraserEffect;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EraserViewState extends MvpViewState<EraserView> implements EraserView {

    @Override
    public void setOffset(float value) {
        OffsetCommand command = new OffsetCommand(value);
        // Queueing comes first so the value is kept when hasNotView() returns early.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EraserView view : views)
            view.setOffset(value);

        // Clears the delivered command so a later reattach does not re-apply an old offset.
        viewCommands.afterApply(command);
    }

    @Override
    public void setBrushSize(float value) {
        BrushSizeCommand command = new BrushSizeCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EraserView view : views)
            view.setBrushSize(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void setBrushOpacity(float value) {
        BrushOpacityCommand command = new BrushOpacityCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EraserView view : views)
            view.setBrushOpacity(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void setBrushMode(EraserEffect.BrushMode mode) {
        BrushModeCommand command = new BrushModeCommand(mode);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EraserView view : views)
            view.setBrushMode(mode);

        viewCommands.afterApply(command);
    }

    @Override
    public void setBrushType(EraserEffect.BrushType type) {
        BrushTypeCommand command = new BrushTypeCommand(type);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EraserView view : views)
            view.setBrushType(type);

        viewCommands.afterApply(command);
    }
    

    /**
     * Snapshot of one setOffset call. Its tag setOffsetSliderValue is only a label under
     * OneExecutionStateStrategy, which queues and removes by instance.
     */
    public class OffsetCommand extends ViewCommand<EraserView> {

        public final float offset;

        public OffsetCommand(float offset) {
            super("setOffsetSliderValue", OneExecutionStateStrategy.class);
            this.offset = offset;
        }

        @Override
        public void apply(EraserView eraserView) {
            eraserView.setOffset(offset);
        }

    }

    public class BrushSizeCommand extends ViewCommand<EraserView> {

        public final float brushSize;

        public BrushSizeCommand(float brushSize) {
            super("setBrushSizeSliderValue", OneExecutionStateStrategy.class);
            this.brushSize = brushSize;
        }

        @Override
        public void apply(EraserView eraserView) {
            eraserView.setBrushSize(brushSize);
        }

    }

    public class BrushOpacityCommand extends ViewCommand<EraserView> {

        public final float opacity;

        public BrushOpacityCommand(float opacity) {
            super("setBrushOpacitySliderValue", OneExecutionStateStrategy.class);
            this.opacity = opacity;
        }

        @Override
        public void apply(EraserView eraserView) {
            eraserView.setBrushOpacity(opacity);
        }

    }

    /**
     * The enum value is stored by reference and handed back unchanged when the command is applied.
     */
    public class BrushModeCommand extends ViewCommand<EraserView> {

        public final EraserEffect.BrushMode brushMode;

        public BrushModeCommand(EraserEffect.BrushMode brushMode) {
            super("setBrushMode", OneExecutionStateStrategy.class);
            this.brushMode = brushMode;
        }

        @Override
        public void apply(EraserView eraserView) {
            eraserView.setBrushMode(brushMode);
        }

    }

    public class BrushTypeCommand extends ViewCommand<EraserView> {

        public final EraserEffect.BrushType brushType;

        public BrushTypeCommand(EraserEffect.BrushType brushType) {
            super("setBrushType", OneExecutionStateStrategy.class);
            this.brushType = brushType;
        }

        @Override
        public void apply(EraserView eraserView) {
            eraserView.setBrushType(brushType);
        }

    }

}
