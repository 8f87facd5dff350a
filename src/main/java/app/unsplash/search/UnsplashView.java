/*
 * Screen contract for the photo search that the presenter drives. Under OneExecutionStateStrategy,
 * each command runs on a view once and is not kept for later re-attaches.
 */
package app.unsplash.search;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import app.gallery.photos.PhotoInfo;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface UnsplashView extends MvpView {

    void setLoadingBarVisible(boolean visible);
    void setImages(List<PhotoInfo> images);
    void addImages(List<PhotoInfo> images);
    void setSearchFieldText(String text);
    void setNoResultMsgVisible(boolean visible);
    void setNoConnectionMsgVisible(boolean visible);
}
