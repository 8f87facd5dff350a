/*
 * Login fragment that drives the profile tab's controller. onCreateView finds that controller and
 * watches the shared user LiveData for the view's lifetime, going to the profile once an event
 * reports SUCCESS with non-null data. Registration navigates with Mode.ENTER packed under the key
 * "mode".
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.login;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentBase;

import app.binding.Event;
import sn.app.core.R;
import d.a.a.di.AppComponent;

import java.io.Serializable;

import androidx.navigation.Navigation;

import androidx.lifecycle.Observer;

public final class SnLoginFragment extends SnLoginFragmentBase {
    public NavController nc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        nc =
                Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment);

        ((AppComponent) SnAppBase.getAppComponent()).getAppData().userLiveData.observe(
                getViewLifecycleOwner(),
                new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Event accountEvent = (Event) value;
                        // Both checks must pass: any other status, or SUCCESS with null data,
                        // leaves this screen in place.
                        if (accountEvent.status == Status.SUCCESS
                            && accountEvent.data != null) {
                            onNavigateToHome();
                        }
                    }
                }
        );

        return view;
    }

    @Override
    public void onNavigateToHome() {
        nc.navigate(R.id.toProfile, new Bundle());
    }

    @Override
    public void onNavigateToRegistration() {
        // Pass the mode as the navigation argument of the enter-username screen
        Mode mode = Mode.ENTER;
        Bundle bundle = new Bundle();
        // Mode, as shown, implements no Parcelable, and every Java enum is Serializable, so the
        // putSerializable branch is the one taken.
        if (Parcelable.class.isAssignableFrom(Mode.class)) {
            bundle.putParcelable("mode", (Parcelable) (Object) mode);
        } else if (Serializable.class.isAssignableFrom(Mode.class)) {
            bundle.putSerializable("mode", mode);
        }
        nc.navigate(R.id.toEnterUsername, bundle);
    }

    @Override
    public void onViewCleanup() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
