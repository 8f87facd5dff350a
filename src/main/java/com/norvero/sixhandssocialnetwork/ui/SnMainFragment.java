package com.norvero.sixhandssocialnetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;

import app.binding.Id;
import app.social.core.analytics.AnalyticsTracker;
import app.social.core.databinding.FragmentSnMainBinding;
import app.social.core.di.AppComponentImpl;
import app.social.core.di.NavigationAdapter;
import app.social.core.network.NetworkErrors;

import t.a.b.b.g.i;

import u.a.b;
import u.u.j;

/**
 * Hosts the feed and profile tabs and tracks which tab's navigation controller receives back
 * presses.
 */
public final class SnMainFragment extends Fragment {

  public @NonNull final AnalyticsTracker analytics = ((AppComponentImpl) SnAppBase.getAppComponent()).analyticsTracker();
  public @NonNull final AppData         appData;

  public @Nullable NavController activeNavController;
  public @Nullable NavController profileNavController;
  public @Nullable NavController fullscreenNavController;

  {
    appData = ((AppComponentImpl) SnAppBase.getAppComponent()).appData();
  }

  /**
   * Set when the view is created and cleared when it is destroyed, so it is null whenever no view
   * exists.
   */
  public static SnMainFragment current;
  public               FragmentSnMainBinding    binding;

  public final void showFeedTab() {
    analytics.trackScreen(
        appData.contentHelper.selectedTab == Tab.FOR_YOU ?
            AnalyticsScreen.FOR_YOU : AnalyticsScreen.FOLLOWING);
    analytics.flush();
    {
      binding.profileIcon.setColorFilter(0xff888888);
      binding.feedIcon.setColorFilter(0xffffffff);
      // The feed tab also assigns the profile controller here, so back presses still go to the
      // profile stack while the feed is shown.
      activeNavController = profileNavController;
      // INVISIBLE rather than GONE keeps both wrappers laid out, so switching tabs does not
      // re-measure the hidden one.
      binding.profileWrapper.setVisibility(View.INVISIBLE);
      binding.feedWrapper.setVisibility(View.VISIBLE);
    }
  }

  public final void showProfileTab() { {
    {
      j entry = profileNavController.d();
      // The profile stack may be empty before its graph loads; in that case no screen is reported,
      // but flush still runs.
      if (entry != null) {
        @IdRes int destinationId = entry.c_3;
        analytics.trackScreen(
            destinationId == Id.snLoginFragment ?
                AnalyticsScreen.LOGIN :
                destinationId == Id.snEnterUsernameFragment ?
                    AnalyticsScreen.ENTER_USER_NAME :
                    AnalyticsScreen.USER_PROFILE);
      }
    }
    analytics.flush();

    binding.profileIcon.setColorFilter(0xffffffff);
    binding.feedIcon.setColorFilter(0xff888888);
    activeNavController = profileNavController;
    binding.profileWrapper.setVisibility(View.VISIBLE);
    binding.feedWrapper.setVisibility(View.INVISIBLE);
  } }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The feed host is resolved but its controller is not kept; only the profile and fullscreen
    // controllers are used later.
    fullscreenNavController = i.M(
        requireActivity(), Id.fullscreenNavHostFragment);
    i.M(requireActivity(), Id.feedNavHostFragment);
    profileNavController = i.M(requireActivity(), Id.profileNavHostFragment);
    // Runs after the controllers exist, because showFeedTab dereferences the binding and assigns
    // the active controller.
    showFeedTab();
  }

  @Override public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
    binding = FragmentSnMainBinding.inflate(inflater);
    binding.setLifecycleOwner(this);
    {
      // Same colours as showFeedTab, so the icons look right before onActivityCreated selects the
      // feed tab.
      binding.profileIcon.setColorFilter(0xff888888);
      binding.feedIcon.setColorFilter(0xffffffff);
    }

    requireActivity().getOnBackPressedDispatcher().a(
        getViewLifecycleOwner(),
        new b(true) {
          @Override public void a() {
            j entry = fullscreenNavController.d();
            // Back is forwarded to the active tab only while the fullscreen host shows its empty
            // destination; otherwise the press is consumed and nothing happens.
            if (entry != null && entry.c_3 == Id.empty) {
              if (activeNavController != null) {
                activeNavController.k();
              }
            }
          }
        });

    current = this;
    appData.loadingLiveData.f(
        getViewLifecycleOwner(), __ -> binding.bottomPanel.setVisibility(NetworkErrors.instance.toVisibility(__)));

    NavController navController = NavHostFragment.U0(this);
    AppComponentImpl appComponent = (AppComponentImpl) SnAppBase.getAppComponent();
    // Replaced on every view creation and cleared in onDestroyView, so it is null while this
    // fragment has no view.
    SnAppBase.navigationComponent = appComponent.new NavigationComponent(new NavigationAdapter(navController), null);
    return binding.d_4;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    SnAppBase.navigationComponent = null;
    current = null;
  }
}
