/*
 * Relays item list updates from a presenter to the attached ItemsView instances through Moxy's
 * command queue. Each method builds a command that holds the given list, queues it, calls every
 * attached view and then marks it applied. If no view is attached, the command waits and is
 * applied when a view attaches.
 */
package app.items.view;

import app.gallery.adapter.GalleryItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ItemsViewState extends MvpViewState<ItemsView> implements ItemsView {
    @Override
    public void addItems(List<GalleryItem> items) {
        ViewCommand<ItemsView> command = new AddItemsCommand(items);
        viewCommands.beforeApply(command);

        // This early return skips afterApply, so the one-execution strategy keeps the command for
        // replay.
        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.addItems(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setItems(List<GalleryItem> items) {
        ViewCommand<ItemsView> command = new SetItemsCommand(items);
        viewCommands.beforeApply(command);

        // Same order as addItems: the command is already queued before this check.
        if (hasNotView()) {
            return;
        }

        for (ItemsView view : views) {
            view.setItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class AddItemsCommand extends ViewCommand<ItemsView> {
        public final List<GalleryItem> items;

        @Override
        public void apply(ItemsView view) {
            view.addItems(items);
        }

        public AddItemsCommand(List<GalleryItem> items) {
            super("addItems", OneExecutionStateStrategy.class);
            // The list reference is stored, not copied, so any change to the list before a replay
            // shows up in what the view receives.
            this.items = items;
        }
    }

    public class SetItemsCommand extends ViewCommand<ItemsView> {
        public final List<GalleryItem> items;

        @Override
        public void apply(ItemsView view) {
            view.setItems(items);
        }

        public SetItemsCommand(List<GalleryItem> items) {
            super("setItems", OneExecutionStateStrategy.class);
            this.items = items;
        }
    }
}
