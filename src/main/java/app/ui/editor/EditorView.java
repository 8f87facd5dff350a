/*
 * Moxy view contract for the editor screen. It enables or disables the eraser button and inherits
 * message and back-press handling, with each command run once.
 */
package app.ui.editor;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface EditorView
extends MvpView, MessageHandler {
    void setEraserBtnEnabled(boolean enabled);
}
