/*
 * Routes the base username fragment's callbacks to two navigation controllers: the profile tab's
 * and the fullscreen one. onCreateView must run first, because it looks both up from the activity
 * and reports an analytics screen chosen by mode. onReady pops the profile tab in ENTER mode and
 * the fullscreen stack otherwise. onFinish closes the fullscreen stack and, when the profile is
 * the current destination, sends it a refresh action.
 */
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

import androidx.navigation.Navigation;

import androidx.navigation.ActionOnlyNavDirections;

public final class SnEnterUsernameFragment extends SnEnterUsernameFragmentBase {
    /**
     * Both controllers are null until onCreateView assigns them, so a callback that arrives
     * earlier would throw NullPointerException.
     */
    public NavController profileTabNavController;
    public NavController fullScreenNavController;

    public final AnalyticsTracker analytics;

    public SnEnterUsernameFragment() {
        analytics = ((AppComponent) SnAppBase.getAppComponent()).getFAnalytics();
    }

    @Override
    public void onReady() {
        if (mode == Mode.ENTER) {
            profileTabNavController.popBackStack();
        } else {
            fullScreenNavController.popBackStack();
        }
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void navigateNext() {
        profileTabNavController.navigate(R.id.toProfile, new Bundle()
        );
    }

    @Override
    public void onFinish() {
        fullScreenNavController.popBackStack();
        // Refresh the profile only when it is the current destination
        if (profileTabNavController.getCurrentDestination() == null
            || profileTabNavController.getCurrentDestination().getId() != R.id.snProfileFragment) {
            return;
        }
        profileTabNavController
                .navigate(new ActionOnlyNavDirections(R.id.refresh));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each lookup throws if the activity has no view with that id holding a NavController.
        profileTabNavController =
                Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment);
        fullScreenNavController =
                Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment);

        // Any mode other than ENTER is reported as the edit screen.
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
