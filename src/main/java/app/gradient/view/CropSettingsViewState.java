/*
 * A Moxy view state that sits between a presenter and any attached CropSettingsView instances.
 * Each interface method wraps its arguments in a matching ViewCommand and registers it with
 * viewCommands. It then forwards the call to each attached view and reports the command as
 * applied. Every command uses OneExecutionStateStrategy. So a call made while no view is attached
 * stays queued and is applied once when a view attaches. A call that reached the views is dropped
 * from the queue and is not replayed on a later reattach.
 */
package app.gradient.view;

import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.Quality;

import d.a.c.messages.base.Message;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views collection, the viewCommands queue and hasNotView(). This class
 * has to implement every CropSettingsView method, including handleBackPressed and onMessage from
 * MessageHandler.
 */
public class CropSettingsViewState extends MvpViewState<CropSettingsView> implements CropSettingsView {

    @Override
    public void setDuration(int duration) {
        DurationCommand command = new DurationCommand(duration);
        // Registering before the view check is what lets a call made with no view survive, because
        // under OneExecutionStateStrategy the command is added to the queue here.
        viewCommands.beforeApply(command);

        // Example: the presenter calls setDuration(5000) while no view is attached. The
        // DurationCommand stays queued, and when a view attaches Moxy calls its apply, which
        // passes 5000 to that view's setDuration.
        if (hasNotView())
            return;

        // If a view throws here, afterApply is never reached and the command stays queued.
        for (CropSettingsView view : views)
            view.setDuration(duration);

        // Removes the command again because it was delivered directly. Without this the same value
        // would be replayed on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void setMinDuration(int duration) {
        MinDurationCommand command = new MinDurationCommand(duration);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setMinDuration(duration);

        viewCommands.afterApply(command);
    }

    @Override
    public void setMaxDuration(int duration) {
        MaxDurationCommand command = new MaxDurationCommand(duration);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setMaxDuration(duration);

        viewCommands.afterApply(command);
    }

    @Override
    public void setSaveToMyFeedChecked(boolean value) {
        SaveToMyFeedCommand command = new SaveToMyFeedCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setSaveToMyFeedChecked(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void setSaveToGalleryChecked(boolean value) {
        SaveToGalleryCommand command = new SaveToGalleryCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setSaveToGalleryChecked(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void setQualityColor(Quality quality, int color) {
        // The color argument is stored in the command's qualityIndex field and handed back as the
        // color parameter when the command is replayed.
        QualityColorCommand command = new QualityColorCommand(quality, color);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setQualityColor(quality, color);

        viewCommands.afterApply(command);
    }

    @Override
    public void setQuality(Quality quality) {
        QualityCommand command = new QualityCommand(quality);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setQuality(quality);

        viewCommands.afterApply(command);
    }

    @Override
    public void setQualityItems(List<String> items) {
        // The command keeps this same list reference rather than a copy, so a replay sees whatever
        // the list holds at that moment.
        QualityItemsCommand command = new QualityItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setQualityItems(items);

        viewCommands.afterApply(command);
    }

    @Override
    public void setAspectRatioActive(CropView.AspectRatio aspectRatio, boolean active) {
        AspectRatioActiveCommand command = new AspectRatioActiveCommand(aspectRatio, active);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.setAspectRatioActive(aspectRatio, active);

        viewCommands.afterApply(command);
    }

    @Override
    public void gotoLogin() {
        // GotoLoginCommand carries no data. If it is queued while detached, the next view to
        // attach calls gotoLogin once.
        GotoLoginCommand command = new GotoLoginCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.gotoLogin();

        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        // Back presses follow the same queue-then-forward path, so one pressed with no view
        // attached reaches the next view.
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.handleBackPressed();

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message message) {
        // The Message object is queued as is, not copied, and is handed to the view's onMessage on
        // delivery or replay.
        HandleMessageCommand command = new HandleMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CropSettingsView view : views)
            view.onMessage(message);

        viewCommands.afterApply(command);
    }


    /**
     * Holds one setDuration call for later replay. The first super argument is the command's tag
     * and the second selects OneExecutionStateStrategy, matching the interface annotation.
     */
    public class DurationCommand extends ViewCommand<CropSettingsView> {

        public final int duration;

        public DurationCommand(int duration) {
            super("setDuration", OneExecutionStateStrategy.class);
            this.duration = duration;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setDuration(duration);
        }

    }

    public class MinDurationCommand extends ViewCommand<CropSettingsView> {

        public final int minDuration;

        public MinDurationCommand(int minDuration) {
            super("setMinDuration", OneExecutionStateStrategy.class);
            this.minDuration = minDuration;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setMinDuration(minDuration);
        }

    }

    public class MaxDurationCommand extends ViewCommand<CropSettingsView> {

        public final int maxDuration;

        public MaxDurationCommand(int maxDuration) {
            super("setMaxDuration", OneExecutionStateStrategy.class);
            this.maxDuration = maxDuration;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setMaxDuration(maxDuration);
        }

    }

    /**
     * The boolean is kept exactly as given, so a queued command replays the checked state the
     * presenter last sent while detached.
     */
    public class SaveToMyFeedCommand extends ViewCommand<CropSettingsView> {

        public final boolean saveToMyFeed;

        public SaveToMyFeedCommand(boolean saveToMyFeed) {
            super("setSaveToMyFeedChecked", OneExecutionStateStrategy.class);
            this.saveToMyFeed = saveToMyFeed;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setSaveToMyFeedChecked(saveToMyFeed);
        }

    }

    public class SaveToGalleryCommand extends ViewCommand<CropSettingsView> {

        public final boolean saveToGallery;

        public SaveToGalleryCommand(boolean saveToGallery) {
            super("setSaveToGalleryChecked", OneExecutionStateStrategy.class);
            this.saveToGallery = saveToGallery;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setSaveToGalleryChecked(saveToGallery);
        }

    }

    /**
     * Carries both arguments of setQualityColor, and apply passes them back in the same order.
     */
    public class QualityColorCommand extends ViewCommand<CropSettingsView> {

        public final Quality quality;
        public final int qualityIndex;

        public QualityColorCommand(Quality quality, int qualityIndex) {
            super("setQualityColor", OneExecutionStateStrategy.class);
            this.quality = quality;
            this.qualityIndex = qualityIndex;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setQualityColor(quality, qualityIndex);
        }

    }

    public class QualityCommand extends ViewCommand<CropSettingsView> {

        public final Quality quality;

        public QualityCommand(Quality quality) {
            super("setQuality", OneExecutionStateStrategy.class);
            this.quality = quality;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setQuality(quality);
        }

    }

    public class QualityItemsCommand extends ViewCommand<CropSettingsView> {

        public final List<String> items;

        public QualityItemsCommand(List<String> items) {
            super("setQualityItems", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setQualityItems(items);
        }

    }

    public class AspectRatioActiveCommand extends ViewCommand<CropSettingsView> {

        public final CropView.AspectRatio ratio;
        public final boolean active;

        public AspectRatioActiveCommand(CropView.AspectRatio ratio, boolean active) {
            // The tag setARItemActive differs from the method name. OneExecutionStateStrategy adds
            // and removes commands by instance, so the tag text does not affect queueing here.
            super("setARItemActive", OneExecutionStateStrategy.class);
            this.ratio = ratio;
            this.active = active;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.setAspectRatioActive(ratio, active);
        }

    }

    public class GotoLoginCommand extends ViewCommand<CropSettingsView> {

        public GotoLoginCommand() {
            super("gotoLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.gotoLogin();
        }

    }

    public class HandleBackPressedCommand extends ViewCommand<CropSettingsView> {

        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.handleBackPressed();
        }

    }

    public class HandleMessageCommand extends ViewCommand<CropSettingsView> {

        public final Message message;

        public HandleMessageCommand(Message message) {
            // The tag handleMsg is likewise only a label and does not change how the command is
            // queued or removed.
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CropSettingsView cropSettingsView) {
            cropSettingsView.onMessage(message);
        }

    }

}
