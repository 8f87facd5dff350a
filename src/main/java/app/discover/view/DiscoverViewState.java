/*
 * Stands between the presenter and any attached DiscoverView instances, turning each call into a
 * command object so that calls made while no view is attached are not lost. Each method follows
 * the same steps: build the command, hand it to viewCommands.beforeApply, then, if views are
 * attached, call the same method on each one and finish with afterApply. Every command uses
 * OneExecutionStateStrategy, under which Moxy keeps a command queued until it has been applied
 * once. A command raised with no view attached is therefore replayed through its apply method when
 * a view next attaches.
 */
package app.discover.view;

import java.util.List;

import app.db.discover.CachedContent;
import app.ui.textlist.TextItem;

import d.a.c.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements DiscoverView itself, so the presenter calls it exactly as it would call a view.
 */
public class DiscoverViewState extends MvpViewState<app.discover.view.DiscoverView> implements app.discover.view.DiscoverView
{
    /**
     * The interface names the third argument footer; here it is note, and it is passed on in the
     * same position.
     */
    @Override
    public void setDescription(String title, String subtitle, String note)
    {
        app.discover.view.DiscoverViewState.SetDescriptionCommand command =
                new app.discover.view.DiscoverViewState.SetDescriptionCommand(title, subtitle, note);
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command queued for replay to the next
        // view that attaches.
        if (hasNotView()) {
            return;
        }

        // views may hold more than one DiscoverView; each one receives the call in iteration
        // order.
        for (app.discover.view.DiscoverView view : views) {
            view.setDescription(title, subtitle, note);
        }
        // afterApply runs only after every view has been called, letting the strategy drop the
        // command so later attaches do not replay it.
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshContentItem(int index)
    {
        app.discover.view.DiscoverViewState.RefreshContentItemCommand command =
                new app.discover.view.DiscoverViewState.RefreshContentItemCommand(index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.refreshContentItem(index);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshContent()
    {
        app.discover.view.DiscoverViewState.RefreshContentCommand command =
                new app.discover.view.DiscoverViewState.RefreshContentCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.refreshContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCheckConnectionVisible(boolean visible)
    {
        app.discover.view.DiscoverViewState.CheckConnectionVisibleCommand command =
                new app.discover.view.DiscoverViewState.CheckConnectionVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.setCheckConnectionVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setContent(List<CachedContent> cachedContents)
    {
        app.discover.view.DiscoverViewState.SetContentCommand command =
                new app.discover.view.DiscoverViewState.SetContentCommand(cachedContents);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.setContent(cachedContents);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setUsers(List<TextItem> users)
    {
        app.discover.view.DiscoverViewState.SetUsersCommand command =
                new app.discover.view.DiscoverViewState.SetUsersCommand(users);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.setUsers(users);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setApps(List<TextItem> apps)
    {
        app.discover.view.DiscoverViewState.SetAppsCommand command =
                new app.discover.view.DiscoverViewState.SetAppsCommand(apps);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.setApps(apps);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setShowAppNames(boolean isShow)
    {
        app.discover.view.DiscoverViewState.SetShowAppNamesCommand command =
                new app.discover.view.DiscoverViewState.SetShowAppNamesCommand(isShow);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.setShowAppNames(isShow);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshAppItem(int index)
    {
        app.discover.view.DiscoverViewState.RefreshAppItemCommand command =
                new app.discover.view.DiscoverViewState.RefreshAppItemCommand(index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.refreshAppItem(index);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshUserItem(int index)
    {
        app.discover.view.DiscoverViewState.RefreshUserItemCommand command =
                new app.discover.view.DiscoverViewState.RefreshUserItemCommand(index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.refreshUserItem(index);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible)
    {
        app.discover.view.DiscoverViewState.LoadingVisibleCommand command =
                new app.discover.view.DiscoverViewState.LoadingVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.setLoadingVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed()
    {
        app.discover.view.DiscoverViewState.BackPressedCommand command =
                new app.discover.view.DiscoverViewState.BackPressedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.handleBackPressed();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg)
    {
        app.discover.view.DiscoverViewState.MessageCommand command =
                new app.discover.view.DiscoverViewState.MessageCommand(msg);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (app.discover.view.DiscoverView view : views) {
            view.onMessage(msg);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Stores the three strings and replays them in setDescription's argument order; the fields are
     * declared title, footer, subtitle, but apply passes title, subtitle, footer.
     */
    public class SetDescriptionCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final String title;
        public final String footer;
        public final String subtitle;

        public SetDescriptionCommand(String title, String subtitle, String footer) {
            super("setDescription", OneExecutionStateStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.footer = footer;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setDescription(title, subtitle, footer);
        }
    }

    /**
     * Captures isShow so a replay passes the same flag.
     */
    public class SetShowAppNamesCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final boolean isShow;

        public SetShowAppNamesCommand(boolean isShow) {
            super("setShowAppNames", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setShowAppNames(isShow);
        }
    }

    /**
     * No fields, so every queued instance replays the same refreshContent call.
     */
    public class RefreshContentCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public RefreshContentCommand() {
            super("refreshContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.refreshContent();
        }
    }

    public class SetContentCommand extends ViewCommand<app.discover.view.DiscoverView> {
        /**
         * The caller's list is assigned directly, not copied.
         */
        public final List<CachedContent> cachedContents;

        public SetContentCommand(List<CachedContent> cachedContents) {
            super("setContent", OneExecutionStateStrategy.class);
            this.cachedContents = cachedContents;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setContent(cachedContents);
        }
    }

    /**
     * Holds the apps list for a replay of setApps.
     */
    public class SetAppsCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final List<TextItem> apps;

        public SetAppsCommand(List<TextItem> apps) {
            super("setApps", OneExecutionStateStrategy.class);
            this.apps = apps;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setApps(apps);
        }
    }

    /**
     * Holds the users list for a replay of setUsers.
     */
    public class SetUsersCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final List<TextItem> users;

        public SetUsersCommand(List<TextItem> users) {
            super("setUsers", OneExecutionStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setUsers(users);
        }
    }

    /**
     * Holds one content position for a replay of refreshContentItem.
     */
    public class RefreshContentItemCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final int index;

        public RefreshContentItemCommand(int index) {
            super("refreshContentItem", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.refreshContentItem(index);
        }
    }

    /**
     * Holds one app list position for a replay of refreshAppItem.
     */
    public class RefreshAppItemCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final int index;

        public RefreshAppItemCommand(int index) {
            super("refreshAppItem", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.refreshAppItem(index);
        }
    }

    /**
     * Holds one user list position for a replay of refreshUserItem.
     */
    public class RefreshUserItemCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final int index;

        public RefreshUserItemCommand(int index) {
            super("refreshUserItem", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.refreshUserItem(index);
        }
    }

    /**
     * Holds the connection hint's visibility; its tag matches the view method it calls.
     */
    public class CheckConnectionVisibleCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final boolean visible;

        public CheckConnectionVisibleCommand(boolean visible) {
            super("setCheckConnectionVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setCheckConnectionVisible(visible);
        }
    }

    /**
     * Holds the loading indicator's visibility for a replay of setLoadingVisible.
     */
    public class LoadingVisibleCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final boolean visible;

        public LoadingVisibleCommand(boolean visible) {
            super("setLoadingVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    /**
     * Wraps a Message for onMessage; unlike the other commands, its tag does not match the name of
     * the method it calls.
     */
    public class MessageCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public final Message message;

        public MessageCommand(Message message) {
            super("handleMsg", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.onMessage(message);
        }
    }

    /**
     * No payload; apply replays handleBackPressed on the attached view.
     */
    public class BackPressedCommand extends ViewCommand<app.discover.view.DiscoverView> {
        public BackPressedCommand() {
            super("handleBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.discover.view.DiscoverView mvpView) {
            mvpView.handleBackPressed();
        }
    }
}
