package com.norvero.sixhandssocialnetwork.ui.fragments.enterUsername;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

import sn.app.core.R;
import app.cloud.AnalyticsTracker;
import d.a.a.di.AppComponent;

import t.a.b.b.g.i;

import u.u.a;

/**
 * Which controller this screen uses depends on mode: ENTER uses the profile-tab controller, EDIT
 * the full-screen one.
 */
public final class SnEnterUsernameFragment extends SnEnterUsernameFragmentBase {
    public NavController profileTabNavController;
    public NavController fullScreenNavController;

    public final AnalyticsTracker analytics;

    /**
     * Analytics comes from the app component at construction, so the component must exist before
     * this fragment is created.
     */
    public SnEnterUsernameFragment() {
        analytics = ((AppComponent) SnAppBase.getAppComponent()).getAnalyticsTracker();
    }

    @Override
    public void onReady() {
        // Anything other than ENTER, currently only EDIT, goes to the full-screen controller.
        if (mode == Mode.ENTER) {
            profileTabNavController.j();
        } else {
            fullScreenNavController.j();
        }
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void navigateNext() {
        // Always uses the profile-tab controller with an empty bundle, whatever the mode.
        profileTabNavController.f(
                R.id.toProfile, new Bundle()
        );
    }

    @Override
    public void onFinish() {
        fullScreenNavController.j();
        // Refresh the profile only when it is the current destination
        if (profileTabNavController.d() == null
            || profileTabNavController.d().c_3 != R.id.snProfileFragment) {
            return;
        }
        profileTabNavController
                .i(new a(R.id.refresh));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Looked up here, not in the constructor, because requireActivity throws before the
        // fragment is attached. onReady, onFinish and navigateNext need these fields set.
        profileTabNavController =
                i.M(requireActivity(), R.id.profileNavHostFragment);
        fullScreenNavController =
                i.M(requireActivity(), R.id.fullscreenNavHostFragment);

        // A non-ENTER mode is reported as EDIT_USER_NAME.
        if (mode ==  Mode.ENTER) {
            analytics.setScreen(AnalyticsScreen.ENTER_USER_NAME);
        } else {
            analytics.setScreen(AnalyticsScreen.EDIT_USER_NAME);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
