/*
 * Runs the username flow on the fullscreen stack through one controller that onCreateView finds,
 * and always reports the enter screen to analytics, whatever the mode. onReady pops a single
 * entry. navigateNext instead unwinds to just below the first screen it finds on the back stack
 * from a fixed list, probing each one with canNavigateTo.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.fullscreenEnterUserName;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

import sn.app.core.R;
import app.cloud.AnalyticsTracker;
import d.a.a.di.AppComponent;

import androidx.navigation.Navigation;

public final class SnFullscreenEnterUsernameFragment extends SnEnterUsernameFragmentBase {
    public NavController nc;

    public final AnalyticsTracker analytics;

    public SnFullscreenEnterUsernameFragment() {
        analytics = ((AppComponent) SnAppBase.getAppComponent()).getFAnalytics();
    }

    @Override
    public void onReady() {
        nc.popBackStack();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void navigateNext() {
        // Order sets priority: the first match is popped inclusively, so it and everything above
        // it go, even if a screen later in the list is also on the stack.
        if (canNavigateTo(R.id.snSettingsFragment)) {
            nc.popBackStack(R.id.snSettingsFragment, true);
            return;
        }
        if (canNavigateTo(R.id.snShopFragment)) {
            nc.popBackStack(R.id.snShopFragment, true);
            return;
        }
        if (canNavigateTo(R.id.profileFeed)) {
            nc.popBackStack(R.id.profileFeed, true);
            return;
        }
        if (canNavigateTo(R.id.guestProfileFragment)) {
            nc.popBackStack(R.id.guestProfileFragment, true);
            return;
        }
        if (canNavigateTo(R.id.appFeedFragment)) {
            nc.popBackStack(R.id.appFeedFragment, true);
            return;
        }
        // This is the fallback when none of the listed screens is on the stack.
        nc.popBackStack(R.id.empty, true);
    }

    /**
     * Answers whether the destination is on the back stack, not whether a route to it exists. Any
     * exception counts as absent, including a NullPointerException when nc is still unset.
     */
    public final boolean canNavigateTo(int destinationId) {
        // The lookup throws when the destination can't be found
        try {
            nc.getBackStackEntry(destinationId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        nc =
                Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment);
        analytics.setScreen(AnalyticsScreen.ENTER_USER_NAME);
        return view;
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
