/*
 * Loading screen for the profile tab. It shows a spinner, observes the user live data, and
 * navigates within the profile host to the profile, the user-name entry or the login screen,
 * depending on the result. The observer removes itself before each navigation, so a later update
 * cannot navigate a second time. A network error only shows the no-connection message and keeps
 * observing, so a later retry can still succeed.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;

import app.binding.Event;
import com.norvero.movee.R;
import app.binding.PreferencesFile;
import app.databinding.FragmentSnLoadingBinding;
import d.a.a.di.AppComponent;
import app.navigation.actions.ToEnterUsernameAction;
import app.util.NetworkErrors;
import app.social.model.UserProfile;

import androidx.navigation.Navigation;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class SnProfileTab extends Fragment {

  public FragmentSnLoadingBinding    binding;
  public NavController nc;

  /**
   * Kept in a field so the lambda can remove itself, and so onDestroyView can remove it.
   */
  public          Observer<Event<UserProfile>> activeUserObserver;

  public @NonNull final AppData         appData;

  {
    appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();
    {
      ((AppComponent) SnAppBase.getAppComponent()).getBillingHelper();
      PreferencesFile preferences = ((AppComponent) SnAppBase.getAppComponent()).appHelperProvider.get();
      ((AppComponent) SnAppBase.getAppComponent()).appHelperProvider.get();
    }
  }

  public final void showLoading() {
    binding.progress.setVisibility(View.VISIBLE);
  }

  @Override public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
    binding = (FragmentSnLoadingBinding) FragmentSnLoadingBinding.inflate(inflater);
    NetworkErrors.INSTANCE.setProgressColor(binding.progress, 0xffffffff);
    // Directions are resolved against the profile host's graph.
    nc = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment);

    showLoading();
    activeUserObserver = event -> {
      switch (event.status.ordinal()) {
        case 0: {
          // user loaded: open the profile, or ask for a user name if there is none
          appData.userLiveData.removeObserver(activeUserObserver);
          NavDirections directions;
          // A success with no profile data means the user has no name yet, so user-name entry
          // opens in ENTER mode.
          if (event.data != null) {
            directions = new ActionOnlyNavDirections(R.id.toProfile);
          } else {
            directions = new ToEnterUsernameAction(Mode.ENTER);
          }
          navigateTo(directions);
          break;
        }
        case 1: {
          // loading failed
          if (event.error != null)
            event.error.printStackTrace();
          // On a network error the observer stays attached: a later loading event hides the
          // message, and a later success navigates. Any other error detaches the observer and goes
          // to login.
          if (NetworkErrors.INSTANCE.isNetworkError(event.error))
            binding.noInternetConnection.setVisibility(View.VISIBLE);
          else {
            appData.userLiveData.removeObserver(activeUserObserver);
            navigateTo(new ActionOnlyNavDirections(R.id.toLogin));
          }
          break;
        }
        case 2: {
          // loading in progress
          showLoading();
          binding.noInternetConnection.setVisibility(View.GONE);
          break;
        }
      }
    };
    appData.userLiveData.observe(getViewLifecycleOwner(), activeUserObserver);

    return binding.getRoot();
  }

  private void navigateTo(NavDirections directions) {
    nc.navigate(directions);
    binding.progress.setVisibility(View.GONE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Also covers the case where the observer already removed itself, since LiveData ignores
    // removing an observer that is not registered.
    appData.userLiveData.removeObserver(activeUserObserver);
  }
}
