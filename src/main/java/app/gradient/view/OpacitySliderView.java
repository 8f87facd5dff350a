/*
 * Declares the view side of the opacity slider: it receives a float opacity and, through
 * MessageHandler, back presses and messages.
 */
package app.gradient.view;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface OpacitySliderView extends MvpView,
        MessageHandler {

    void setOpacitySliderValue(float opacity);
}
