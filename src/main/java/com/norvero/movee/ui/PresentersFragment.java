package com.norvero.movee.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * A fragment that is the view of its Moxy presenters: attached when its view is made, detached with
 * the view, destroyed with the fragment.
 */
public abstract class PresentersFragment extends Fragment {

    private final List<MvpPresenter<?>> presenters = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void attach(MvpPresenter<?>... attached) {
        for (MvpPresenter presenter : attached) {
            // A presenter is listed once even when attached again for a new view, so it is
            // detached and destroyed once; attachView still runs every time.
            if (!presenters.contains(presenter)) {
                presenters.add(presenter);
            }
            // The subclass must implement an MvpView, or this cast throws.
            presenter.attachView((MvpView) this);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onDestroyView() {
        for (MvpPresenter presenter : presenters) {
            // Presenters stay listed after detaching, so they are not lost before onDestroy.
            presenter.detachView((MvpView) this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (MvpPresenter<?> presenter : presenters) {
            // Presenters are destroyed only with the fragment, not when its view is recreated.
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
