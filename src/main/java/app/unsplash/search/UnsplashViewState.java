/*
 * Moxy view state that sits between the presenter and any attached UnsplashView. Each method wraps
 * its arguments in a command, queues it, forwards the call to every attached view, and then lets
 * the queue drop the command. When no view is attached, the method returns after queuing, so the
 * command waits until a view attaches and is then applied through its apply method. The nested
 * command classes only store arguments and replay them onto a view.
 */
package app.unsplash.search;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.gallery.photos.PhotoInfo;

public class UnsplashViewState
            extends
            MvpViewState<UnsplashView>
            implements
            UnsplashView {

    @Override
    public void addImages(List<PhotoInfo> images) {
        AddImagesCommand command = new AddImagesCommand(images);
        // beforeApply must run before the early return, or calls made while detached would be lost
        // instead of replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UnsplashView view: views) {
            view.addImages(images);
        }

        // afterApply runs only after delivery; under the one-execution strategy it removes the
        // command so that it is not applied twice.
        viewCommands.afterApply(command);
    }

    /**
     * Uses the same queue-then-deliver sequence as addImages; a detached view receives the text
     * when it attaches.
     */
    @Override
    public void setSearchFieldText(String text) {
        SetSearchTextCommand command = new SetSearchTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UnsplashView view: views) {
            view.setSearchFieldText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        SetLoadingBarCommand command = new SetLoadingBarCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UnsplashView view: views) {
            view.setLoadingBarVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setImages and addImages are queued as separate commands, so a view that attaches after both
     * calls receives them in call order.
     */
    @Override
    public void setImages(List<PhotoInfo> images) {
        SetImagesCommand command = new SetImagesCommand(images);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UnsplashView view: views) {
            view.setImages(images);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNoConnectionMsgVisible(boolean visible) {
        SetNoConnectionCommand command = new SetNoConnectionCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UnsplashView view: views) {
            view.setNoConnectionMsgVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNoResultMsgVisible(boolean visible) {
        SetNoResultCommand command = new SetNoResultCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UnsplashView view: views) {
            view.setNoResultMsgVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the list reference rather than a copy, so changes to that list before a queued command
     * runs are visible to the view.
     */
    public class AddImagesCommand extends ViewCommand<UnsplashView> {
        public final List<PhotoInfo> images;

        public AddImagesCommand(List<PhotoInfo> images) {
            // The tag and strategy passed to super identify this command to the queue; the tag
            // matches the view method it replays.
            super("addImages", OneExecutionStateStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(UnsplashView view) {
            view.addImages(images);
        }
    }

    public class SetSearchTextCommand extends ViewCommand<UnsplashView> {
        public final String text;

        public SetSearchTextCommand(String text) {
            super("setSearchFieldText", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setSearchFieldText(text);
        }
    }

    /**
     * Captures the flag value at call time, so a queued show followed by a hide replays both, in
     * order.
     */
    public class SetLoadingBarCommand extends ViewCommand<UnsplashView> {
        public final boolean visible;

        public SetLoadingBarCommand(boolean visible) {
            super("setLoadingBarVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setLoadingBarVisible(visible);
        }
    }

    public class SetImagesCommand extends ViewCommand<UnsplashView> {
        public final List<PhotoInfo> images;

        public SetImagesCommand(List<PhotoInfo> images) {
            super("setImages", OneExecutionStateStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setImages(images);
        }
    }

    public class SetNoConnectionCommand extends ViewCommand<UnsplashView> {
        public final boolean visible;

        public SetNoConnectionCommand(boolean visible) {
            super("setNoConnectionMsgVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setNoConnectionMsgVisible(visible);
        }
    }

    public class SetNoResultCommand extends ViewCommand<UnsplashView> {
        public final boolean visible;

        public SetNoResultCommand(boolean visible) {
            super("setNoResultMsgVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setNoResultMsgVisible(visible);
        }
    }
}
