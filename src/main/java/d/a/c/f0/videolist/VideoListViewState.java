/*
 * Moxy view-state proxy for VideoListView. Each method wraps its arguments in a command and passes
 * it to beforeApply. If no view is attached it returns; otherwise it calls the same method on
 * every attached view and then afterApply. All four commands use the one-execution strategy: a
 * call made while detached is held, delivered once when a view attaches, then discarded, so a
 * reattach does not repeat it.
 */
package d.a.c.f0.videolist;

import d.a.c.messages.base.Message;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VideoListViewState extends MvpViewState<VideoListView> implements VideoListView {
    @Override
    public void showBigVideo(int index) {
        ShowBigVideoCommand command = new ShowBigVideoCommand(index);
        // Queuing before the view check keeps an item tap that arrives while detached from being
        // lost.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (VideoListView view : views) {
            view.showBigVideo(index);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initItem(int id, int price, int microPrice, String currencyCode, String title, int videoResId) {
        InitItemCommand command = new InitItemCommand(id, price, microPrice, currencyCode, title, videoResId);
        // The sixth argument, videoResId here, is stored as the command's quantity and passed back
        // unchanged as initItem's last argument.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (VideoListView view : views) {
            view.initItem(id, price, microPrice, currencyCode, title, videoResId);
        }

        // Each initItem call is its own command, so several calls made while detached are all held
        // and each is applied once on attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (VideoListView view : views) {
            view.handleBackPressed();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg) {
        VideoListViewState.HandleMsgCommand command = new VideoListViewState.HandleMsgCommand(msg);
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the message stays queued for the next view.
        if (this.hasNotView()) {
            return;
        } else {
            Iterator<VideoListView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                VideoListView view = iterator.next();
                view.onMessage(msg);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Holds the index so a view attaching later opens the same big video.
     */
    public class ShowBigVideoCommand extends ViewCommand<VideoListView> {
        public final int index;

        public ShowBigVideoCommand(int index) {
            super("showBigVideo", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(VideoListView mvpView) {
            mvpView.showBigVideo(this.index);
        }
    }

    public class InitItemCommand extends ViewCommand<VideoListView> {
        /**
         * The ints are stored as given; quantity carries whatever int initItem received last.
         */
        public final int id, price, microPrice, quantity;
        public final String currencyCode, title;

        public InitItemCommand(int id, int price, int microPrice, String currencyCode, String title, int quantity) {
            super("initItem", OneExecutionStateStrategy.class);
            this.id = id;
            this.price = price;
            this.microPrice = microPrice;
            this.currencyCode = currencyCode;
            this.title = title;
            this.quantity = quantity;
        }

        @Override
        public void apply(VideoListView mvpView) {
            mvpView.initItem(this.id, this.price, this.microPrice, this.currencyCode, this.title, this.quantity);
        }
    }

    public class HandleBackPressedCommand extends ViewCommand<VideoListView> {
        public HandleBackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VideoListView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    /**
     * Carries the message to a late-attaching view through apply.
     */
    public class HandleMsgCommand extends ViewCommand<VideoListView> {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VideoListView mvpView) {
            mvpView.onMessage(this.message);
        }
    }
}
