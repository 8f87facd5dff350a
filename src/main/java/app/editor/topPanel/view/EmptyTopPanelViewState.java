/*
 * Moxy view state for plain MvpView, with no commands of its own.
 */
package app.editor.topPanel.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class EmptyTopPanelViewState extends MvpViewState<MvpView> implements MvpView {
}
