/*
 * The upload screen's view contract: progress updates plus message handling; with the OneExecution
 * strategy, each command is dropped once it has run.
 */
package app.upload.view;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import d.a.c.messages.base.MessageHandler;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface UploadView extends MvpView, MessageHandler {
    void setProgress(int progress);
}
