/*
 * Moxy view contract for the crop editor. It shows or hides the crop view, sets its bounding
 * rectangle and its aspect ratio, and inherits message and back-press handling. Each command runs
 * once and is not replayed.
 */
package app.ui.editor;

import android.graphics.RectF;

import com.norvero.movee.ui.CropView;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface CropEditorView
extends MvpView, MessageHandler {
    void setCropViewVisible(boolean vis);
    void setCropViewBoundRect(RectF rect);
    void setCropViewAR(CropView.AspectRatio ar);
}
