/*
 * Moxy view state for plain MvpView that adds no commands.
 */
package app.common.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<MvpView> implements MvpView {
}
