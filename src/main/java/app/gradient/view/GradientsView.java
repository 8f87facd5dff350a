/*
 * Declares what a presenter can ask of the gradient list view, all driven by list positions and
 * GradientEffectState items, plus back presses and messages inherited from MessageHandler; the
 * annotation puts every command under one-execution delivery.
 */
package app.gradient.view;

import d.a.c.messages.base.MessageHandler;
import app.crop.state.GradientEffectState;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface GradientsView extends MvpView,
        MessageHandler {

    void openGradientSet(int position, List<GradientEffectState> items);

    void openGradientSetSilent(int position, List<GradientEffectState> items);

    void scrollToPosition(int position);

    void refreshItem(int position);

    void refreshAll();

    void closeGradientSet(int startIndex, int endIndex);

    void setGradientSets(List<GradientEffectState> items);
}
