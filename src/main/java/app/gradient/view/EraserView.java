/*
 * Declares the eraser-brush settings a presenter can push to its screen: offset, size and opacity
 * as floats, plus the brush mode and type. Every call is a one-shot Moxy command.
 */
package app.gradient.view;

import com.norvero.movee.effects.eraserEffect.EraserEffect;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface EraserView extends MvpView {
    void setOffset(float value);
    void setBrushSize(float value);
    void setBrushOpacity(float value);
    void setBrushMode(EraserEffect.BrushMode mode);
    void setBrushType(EraserEffect.BrushType type);
}
