/*
 * Declares what a crop-settings screen can be told to show: the current, minimum and maximum
 * duration, two save toggles, the quality list, selection and colours, whether an aspect ratio is
 * active, and a jump to login. It also inherits back-press and message handling from
 * MessageHandler. The annotation makes every call a one-shot Moxy command.
 */
package app.gradient.view;

import com.norvero.movee.ui.CropView;
import com.norvero.movee.ui.enums.editScreen.Quality;

import d.a.c.messages.base.MessageHandler;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface CropSettingsView extends MvpView, MessageHandler {
    void setDuration(int duration);
    void setMinDuration(int duration);
    void setMaxDuration(int duration);
    void setSaveToMyFeedChecked(boolean value);
    void setSaveToGalleryChecked(boolean value);
    void setQualityColor(Quality quality, int color);
    void setQuality(Quality quality);
    void setQualityItems(List<String> items);
    void setAspectRatioActive(CropView.AspectRatio aspectRatio, boolean active);
    void gotoLogin();
}
