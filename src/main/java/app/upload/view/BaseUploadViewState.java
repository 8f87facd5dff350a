package app.upload.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Adds no members; it only binds MvpViewState to MvpView as the view type.
 */
public class BaseUploadViewState extends MvpViewState<MvpView> implements MvpView {
}
