/*
 * Top panel view contract: it enables or disables the export button and inherits handleBackPressed
 * and onMessage from MessageHandler, all under the one-execution strategy.
 */
package app.editor.topPanel.view;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(
   value = OneExecutionStateStrategy.class
)
public interface TopPanelView extends MvpView, MessageHandler {
   void setExportBtnEnabled(boolean enabled);
}
