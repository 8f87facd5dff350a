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
import app.binding.Id;
import app.binding.PreferencesFile;
import app.social.core.databinding.FragmentSnLoadingBinding;
import app.social.core.di.AppComponentImpl;
import app.navigation.actions.ToEnterUsernameAction;
import app.social.core.network.NetworkErrors;
import app.social.core.profile.UserProfile;

import t.a.b.b.g.i;

import u.p.p;
import u.u.a;
import u.u.k;

public final class SnProfileTab extends Fragment {

  public FragmentSnLoadingBinding    binding;
  public NavController nc;

  public          p<Event<UserProfile>> activeUserObserver;

  public @NonNull final AppData         appData;

  {
    appData = ((AppComponentImpl) SnAppBase.getAppComponent()).appData();
    {
      ((AppComponentImpl) SnAppBase.getAppComponent()).initBilling();
      PreferencesFile preferences = ((AppComponentImpl) SnAppBase.getAppComponent()).preferencesProvider.get();
      ((AppComponentImpl) SnAppBase.getAppComponent()).initPreferences();
    }
  }

  public final void showLoading() {
    binding.progress.setVisibility(View.VISIBLE);
  }

  @Override public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
    binding = FragmentSnLoadingBinding.inflate(inflater);
    NetworkErrors.instance.setTint(binding.progress, 0xffffffff);
    nc = i.M(requireActivity(), Id.profileNavHostFragment);

    showLoading();
    // Status ordinals 0, 1 and 2 are handled as loaded, failed and loading; any other ordinal is
    // ignored.
    activeUserObserver = event -> {
      switch (event.status.ordinal()) {
        case 0: {
          // user loaded: open the profile, or ask for a user name if there is none
          appData.userLiveData.j(activeUserObserver);
          k directions;
          if (event.data != null) {
            directions = new a(Id.toProfile);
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
          // A network error keeps the observer attached, so a retry that emits again can still
          // navigate; any other error goes to login.
          if (NetworkErrors.instance.isNetworkError(event.error))
            binding.noInternetConnection.setVisibility(View.VISIBLE);
          else {
            appData.userLiveData.j(activeUserObserver);
            navigateTo(new a(Id.toLogin));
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
    // Bound to the view lifecycle, so it stops receiving events automatically once the view is
    // destroyed.
    appData.userLiveData.f(getViewLifecycleOwner(), activeUserObserver);

    return binding.d_4;
  }

  private void navigateTo(k directions) {
    nc.i(directions);
    // The spinner is hidden only after navigation, and only by this path.
    binding.progress.setVisibility(View.GONE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Also detaches the observer here, because the success and error paths may never run.
    appData.userLiveData.j(activeUserObserver);
  }
}
