/*
 * Contract for the main screen view: it sets the visibility of the bottom area and of several
 * buttons, sets a page list with a starting index, opens a page and marks an image source button
 * active. It also inherits the MessageHandler back and message calls, and every method uses the
 * one-execution strategy.
 */
package app.main.view;

import androidx.fragment.app.Fragment;

import com.norvero.movee.ui.mainScreen.ImageSource;

import d.a.c.messages.base.MessageHandler;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface MainScreenView extends MvpView, MessageHandler {
    void setBottomVisible(boolean value);
    void setSettingsBtnVisible(boolean value);
    void setBackBtnVisible(boolean value);
    void setPages(List<Class<? extends Fragment>> pages, int index);
    void openPage(int index);
    void setSourceBtnActive(ImageSource source, boolean value);
    void setStoreBtnVisible(boolean value);
}
