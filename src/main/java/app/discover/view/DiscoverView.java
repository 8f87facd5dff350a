/*
 * Declares the calls the discover presenter makes on its screen: description text, the cached
 * content grid, the user and app lists, refreshes of one item or of the whole grid, and the
 * loading and connection indicators. DiscoverViewState implements it and queues each call as a
 * command.
 */
package app.discover.view;

import java.util.List;

import app.db.discover.CachedContent;
import app.ui.textlist.TextItem;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Every method here defaults to OneExecutionStateStrategy. onMessage and handleBackPressed are
 * inherited and also routed through the view state.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface DiscoverView extends MvpView, MessageHandler
{
    void setDescription(String title, String subtitle, String footer);
    void refreshContentItem(int index);
    void refreshContent();
    void setCheckConnectionVisible(boolean visible);
    void setContent(List<CachedContent> cachedContents);
    void setUsers(List<TextItem> users);
    void setApps(List<TextItem> apps);
    void setShowAppNames(boolean isShow);
    void refreshAppItem(int index);
    void refreshUserItem(int index);
    void setLoadingVisible(boolean visible);
}
