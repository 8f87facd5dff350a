/*
 * Hosts the main screen: a feed tab and a profile tab, each with its own navigation host, plus a
 * fullscreen host laid over them. Switching tabs only flips the wrappers' visibility and the icon
 * tints, reports an analytics screen, and repoints activeNavController. onCreateView inflates the
 * binding, installs the back handler, publishes the instance in current and builds the global
 * navigation component. onActivityCreated then looks up the three host controllers and opens the
 * feed tab. The tab methods rely on both steps having run. onDestroyView clears the static
 * references again.
 */
package com.norvero.sixhandssocialnetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;

import com.norvero.movee.R;
import app.cloud.AnalyticsTracker;
import app.databinding.FragmentSnMainBinding;
import d.a.a.di.AppComponent;
import d.a.a.di.NavControllerModule;
import app.util.NetworkErrors;

public final class SnMainFragment extends Fragment {

  public @NonNull final AnalyticsTracker analytics = SnAppBase.getAppComponent().getFAnalytics();
  public @NonNull final AppData         appData;

  /**
   * Points at the visible tab's controller and receives back presses. It stays null until
   * onActivityCreated first calls showFeedTab.
   */
  public @Nullable NavController activeNavController;
  public @Nullable NavController feedNavController;
  public @Nullable NavController profileNavController;
  public @Nullable NavController fullscreenNavController;

  {
    appData = SnAppBase.getAppComponent().getAppData();
  }

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this fragment
   * has a view.
   */
  public static SnMainFragment current;
  public               FragmentSnMainBinding    binding;

  public final void showFeedTab() {
    // Any current tab other than FOR_YOU reports FOLLOWING.
    analytics.setScreen(
        appData.getContentHelper().getCurrentTab() == Tab.FOR_YOU ?
            AnalyticsScreen.FOR_YOU : AnalyticsScreen.FOLLOWING);
    analytics.commitScreen();
    {
      binding.profileIcon.setColorFilter(0xff888888);
      binding.feedIcon.setColorFilter(0xffffffff);
      activeNavController = feedNavController;
      // The hidden wrapper is only made invisible, so its host keeps its fragments and back stack
      // while the other tab is shown.
      binding.profileWrapper.setVisibility(View.INVISIBLE);
      binding.feedWrapper.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The reported screen comes from the profile host's current destination: the login destination
   * gives LOGIN, the user-name destination gives ENTER_USER_NAME, and any other gives
   * USER_PROFILE. With no current destination, setScreen is skipped and commitScreen commits
   * whatever screen was set last.
   */
  public final void showProfileTab() { {
    {
      NavDestination entry = profileNavController.getCurrentDestination();
      if (entry != null) {
        @IdRes int destinationId = entry.getId();
        analytics.setScreen(
            destinationId == R.id.snLoginFragment ?
                AnalyticsScreen.LOGIN :
                destinationId == R.id.snEnterUsernameFragment ?
                    AnalyticsScreen.ENTER_USER_NAME :
                    AnalyticsScreen.USER_PROFILE);
      }
    }
    analytics.commitScreen();

    binding.profileIcon.setColorFilter(0xffffffff);
    binding.feedIcon.setColorFilter(0xff888888);
    activeNavController = profileNavController;
    binding.profileWrapper.setVisibility(View.VISIBLE);
    binding.feedWrapper.setVisibility(View.INVISIBLE);
  } }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The controllers are found through the activity by host id, so any host-id lookup below sees
    // these same controllers.
    fullscreenNavController = Navigation.findNavController(
        requireActivity(), R.id.fullscreenNavHostFragment);
    feedNavController = Navigation.findNavController(requireActivity(), R.id.feedNavHostFragment);
    profileNavController = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment);
    // The feed is the starting tab, which matches the tints set in onCreateView.
    showFeedTab();
  }

  @Override public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
    binding = (FragmentSnMainBinding) FragmentSnMainBinding.inflate(inflater);
    binding.setLifecycleOwner(this);
    binding.setFragment(this);
    {
      // The initial tints mark the feed as active before onActivityCreated runs showFeedTab.
      binding.profileIcon.setColorFilter(0xff888888);
      binding.feedIcon.setColorFilter(0xffffffff);
    }

    // The callback is registered with the view's lifecycle, so it is removed along with the view.
    // Because it is created enabled, it takes every back press while the view exists.
    requireActivity().getOnBackPressedDispatcher().addCallback(
        getViewLifecycleOwner(),
        new OnBackPressedCallback(true) {
          @Override public void handleOnBackPressed() {
            NavDestination entry = fullscreenNavController.getCurrentDestination();
            // Back is forwarded to the active tab only while the fullscreen host shows its empty
            // destination, and at the tab's root to the host graph; otherwise the fullscreen host
            // goes up.
            if (entry != null && entry.getId() == R.id.empty) {
              // Example: at the root of the profile tab, navigateUp returns false, so back goes to
              // the controller that hosts this fragment. If no tab is active yet, the press is
              // swallowed.
              if (activeNavController != null && !activeNavController.navigateUp()) {
                NavHostFragment.findNavController(SnMainFragment.this).navigateUp();
              }
            } else {
              fullscreenNavController.navigateUp();
            }
          }
        });

    current = this;
    // The bottom panel's visibility follows the controls-shown value, mapped by toVisibility.
    appData.getControlsShownLiveData().observe(
        getViewLifecycleOwner(), __ -> binding.bottomPanel.setVisibility(NetworkErrors.INSTANCE.toVisibility(__)));

    NavController navController = NavHostFragment.findNavController(this);
    AppComponent appComponent = SnAppBase.getAppComponent();
    // Each new view replaces the global navigation component with one built around this fragment's
    // own controller. onDestroyView sets it back to null.
    SnAppBase.navigationComponent = appComponent.new NavControllerComponent(new NavControllerModule(navController));
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    SnAppBase.navigationComponent = null;
    current = null;
  }
}
