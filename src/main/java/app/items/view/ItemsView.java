/*
 * Contract for a gallery item list view with two updates, addItems and setItems, both under the
 * one-execution strategy.
 */
package app.items.view;

import app.gallery.adapter.GalleryItem;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface ItemsView extends MvpView {
    void addItems(List<GalleryItem> items);
    void setItems(List<GalleryItem> items);
}
