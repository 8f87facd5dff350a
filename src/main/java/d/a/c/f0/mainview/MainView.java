/*
 * Declares the main screen's view calls; the class-level strategy delivers each call once,
 * including inherited message and back-press handling, and never replays it.
 */
package d.a.c.f0.mainview;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface MainView extends MvpView, MessageHandler {
    void setRateAppVisible(boolean show);
}
