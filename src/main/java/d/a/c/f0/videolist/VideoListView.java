/*
 * Store list screen contract: open the big video at an index, or set up an item from price data,
 * title and a resource id.
 */
package d.a.c.f0.videolist;

import d.a.c.messages.base.MessageHandler;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface VideoListView extends MvpView, MessageHandler {
    void showBigVideo(int index);

    void initItem(int id, int price, int microPrice, String currencyCode, String title, int newLabelResId);
}
