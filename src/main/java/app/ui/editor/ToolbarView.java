/*
 * Moxy view contract for the editor toolbar. It sets the undo and redo buttons active, expands or
 * collapses the toolbar, and inherits message and back-press handling, with each command run once.
 */
package app.ui.editor;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface ToolbarView
extends MvpView, MessageHandler {
    void setUndoBtnActive(boolean active);
    void setRedoBtnActive(boolean active);
    void setExpanded(boolean expanded);
}
