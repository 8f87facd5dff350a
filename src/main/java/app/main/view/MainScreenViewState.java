/*
 * Sits between the main screen presenter and its attached MainScreenView instances and turns each
 * of the nine interface calls into a named command. Every method keeps the same order: build the
 * command, give it to the queue with beforeApply, stop if no view is attached, and otherwise call
 * every attached view and report the command with afterApply. With the one-execution strategy, a
 * call made while no view is attached is replayed once to the next view that attaches, and a call
 * delivered live is not replayed.
 */
package app.main.view;

import androidx.fragment.app.Fragment;

import com.norvero.movee.ui.mainScreen.ImageSource;

import d.a.c.messages.base.Message;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MainScreenViewState extends MvpViewState<MainScreenView> implements MainScreenView {
    @Override
    public void setBottomVisible(boolean value) {
        ViewCommand<MainScreenView> command = new SetBottomVisibleCommand(value);
        // Queuing happens before the view check, so a call made while no view is attached is not
        // lost.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which leaves the command in the queue so it can be
        // replayed when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same value; with two views attached, both are updated
        // before afterApply runs.
        for (MainScreenView view : views) {
            view.setBottomVisible(value);
        }

        // afterApply lets the one-execution strategy remove the command, so a view that attaches
        // later does not get this call again.
        viewCommands.afterApply(command);
    }

    @Override
    public void setSettingsBtnVisible(boolean value) {
        ViewCommand<MainScreenView> command = new SetSettingsBtnVisibleCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.setSettingsBtnVisible(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBackBtnVisible(boolean value) {
        ViewCommand<MainScreenView> command = new SetBackBtnVisibleCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.setBackBtnVisible(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> pages, int index) {
        // The command keeps the page list and the index together, so a replay restores both in one
        // call; the list reference is shared, not copied.
        ViewCommand<MainScreenView> command = new SetPagesCommand(pages, index);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.setPages(pages, index);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openPage(int index) {
        // No bounds check happens here: the index is passed on as given, and a replayed command
        // carries the value from the time of the call.
        ViewCommand<MainScreenView> command = new OpenPageCommand(index);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.openPage(index);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSourceBtnActive(ImageSource source, boolean value) {
        // The source and the flag travel together, so a replay marks the same source button as the
        // original call did.
        ViewCommand<MainScreenView> command = new SetSourceBtnActiveCommand(source, value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.setSourceBtnActive(source, value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setStoreBtnVisible(boolean value) {
        ViewCommand<MainScreenView> command = new SetStoreBtnVisibleCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.setStoreBtnVisible(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        // Back presses are queued like the other calls, so one made while no view is attached is
        // replayed once when a view attaches.
        ViewCommand<MainScreenView> command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg) {
        // The command holds the message by reference until it is delivered or replayed.
        ViewCommand<MainScreenView> command = new HandleMsgCommand(msg);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : views) {
            view.onMessage(msg);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class holds the arguments of one call and replays them through apply; the
     * string passed to super names the command, and the class passed names its strategy.
     */
    public class SetBottomVisibleCommand extends ViewCommand<MainScreenView> {
        public final boolean visible;

        @Override
        public void apply(MainScreenView view) {
            view.setBottomVisible(visible);
        }

        public SetBottomVisibleCommand(boolean visible) {
            super("setBottomVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }
    }

    public class SetSettingsBtnVisibleCommand extends ViewCommand<MainScreenView> {
        public final boolean visible;

        @Override
        public void apply(MainScreenView view) {
            view.setSettingsBtnVisible(visible);
        }

        public SetSettingsBtnVisibleCommand(boolean visible) {
            super("setSettingsBtnVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }
    }

    public class SetBackBtnVisibleCommand extends ViewCommand<MainScreenView> {
        public final boolean visible;

        @Override
        public void apply(MainScreenView view) {
            view.setBackBtnVisible(visible);
        }

        public SetBackBtnVisibleCommand(boolean visible) {
            super("setBackBtnVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }
    }

    public class SetPagesCommand extends ViewCommand<MainScreenView> {
        public final List<Class<? extends Fragment>> pages;
        /**
         * Starting page index for the new list; it is stored as given, so an index outside the
         * list is not caught here.
         */
        public final int index;

        @Override
        public void apply(MainScreenView view) {
            view.setPages(pages, index);
        }

        public SetPagesCommand(List<Class<? extends Fragment>> pages, int index) {
            super("setPages", OneExecutionStateStrategy.class);
            this.pages = pages;
            this.index = index;
        }
    }

    public class OpenPageCommand extends ViewCommand<MainScreenView> {
        /**
         * Despite its name, this field holds the index that was passed to openPage.
         */
        public final int page;

        @Override
        public void apply(MainScreenView view) {
            view.openPage(page);
        }

        public OpenPageCommand(int page) {
            super("openPage", OneExecutionStateStrategy.class);
            this.page = page;
        }
    }

    public class SetSourceBtnActiveCommand extends ViewCommand<MainScreenView> {
        public final ImageSource source;
        public final boolean active;

        @Override
        public void apply(MainScreenView view) {
            view.setSourceBtnActive(source, active);
        }

        public SetSourceBtnActiveCommand(ImageSource source, boolean active) {
            super("setSourceBtnActive", OneExecutionStateStrategy.class);
            this.source = source;
            this.active = active;
        }
    }

    public class SetStoreBtnVisibleCommand extends ViewCommand<MainScreenView> {
        public final boolean visible;

        @Override
        public void apply(MainScreenView view) {
            view.setStoreBtnVisible(visible);
        }

        public SetStoreBtnVisibleCommand(boolean visible) {
            super("setStoreBtnVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }
    }

    /**
     * Holds no state, so every replay calls handleBackPressed with no arguments.
     */
    public class HandleBackPressedCommand extends ViewCommand<MainScreenView> {
        @Override
        public void apply(MainScreenView view) {
            view.handleBackPressed();
        }

        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }
    }

    public class HandleMsgCommand extends ViewCommand<MainScreenView> {
        public final Message message;

        @Override
        public void apply(MainScreenView view) {
            view.onMessage(message);
        }

        public HandleMsgCommand(Message msg) {
            // The tag is handleMsg, although apply calls onMessage; the other commands use their
            // method's name as the tag.
            super("handleMsg", OneExecutionStateStrategy.class);
            message = msg;
        }
    }
}
