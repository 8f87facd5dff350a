/*
 * Login fragment on the fullscreen stack whose two exits act on the controller found in
 * onCreateView: it pops for home and pushes the username route for registration. onCreateView also
 * registers a back callback that empties appData.pendingCallbacks before popping, so backing out
 * discards whatever is waiting there.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.fullscreenLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

import sn.app.core.R;
import d.a.a.di.AppComponent;

import androidx.navigation.Navigation;

import androidx.activity.OnBackPressedCallback;

public final class SnFullscreenLoginFragment extends SnLoginFragmentBase {
    public NavController nc;

    public final AppData appData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        nc =
                Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment);

        // On back button pressed hook
        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        // The callback is enabled from the start and bound to the view lifecycle, so it is removed
        // with the view and a recreated view does not stack a second copy.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                appData.pendingCallbacks.clear();
                nc.popBackStack();
            }
        };
        onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), callback);

        return view;
    }

    public SnFullscreenLoginFragment() {
        // appData is fetched at construction, before onCreateView runs, so the back callback can
        // rely on it.
        appData = ((AppComponent) SnAppBase.getAppComponent()).getAppData();
    }

    @Override
    public void onNavigateToHome() {
        nc.popBackStack();
    }

    @Override
    public void onNavigateToRegistration() {
        // Unlike the profile-tab login, this puts no mode argument in the bundle.
        nc.navigate(R.id.toEnterUsername, new Bundle());
    }

    @Override
    public void onViewCleanup() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
