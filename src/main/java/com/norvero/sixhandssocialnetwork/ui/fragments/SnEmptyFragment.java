/*
 * Blank destination that only does analytics work. When its view is created, it restores a screen
 * stashed in committedScreen, clears the stash so the screen is restored only once, and then
 * commits.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;

import app.cloud.AnalyticsTracker;

public final class SnEmptyFragment extends Fragment {

  public @NonNull final AnalyticsTracker analytics = SnAppBase.getAppComponent().getFAnalytics();

  @Override public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
    {
      // Report the screen that was left pending, if any.
      AnalyticsScreen pendingScreen = analytics.committedScreen;
      if (pendingScreen != null) {
        analytics.setScreen(pendingScreen);
        analytics.committedScreen = null;
      }
    }
    // With nothing stashed, this commits whatever screen was set last.
    analytics.commitScreen();

    // No layout is set here, so the view comes from the base Fragment.
    return super.onCreateView(inflater, group, savedInstanceState);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
}
