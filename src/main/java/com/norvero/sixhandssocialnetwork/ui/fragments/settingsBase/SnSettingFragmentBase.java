package com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvero.sixhandssocialnetwork.R;
import com.norvero.sixhandssocialnetwork.enums.Status;

import app.databinding.SnSettingsFragmentBinding;
import app.shop.state.ShopStateViewModel;

/**
 * Settings screen: log in/out, shop, the maker's pages and the app version. The host app
 * subclasses it with the navigation.
 */
public abstract class SnSettingFragmentBase extends Fragment {

    public final String instagramUrl = "https://www.instagram.com/studio.example/";

    public ShopStateViewModel viewModel;

    private SnSettingsFragmentBinding binding;

    public abstract void navigateBack();

    public abstract void navigateToLogin();

    public abstract void navigateToShop();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SnSettingsFragmentBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this).get(ShopStateViewModel.class);
        binding.setFragment(this);
        binding.appVersion.setText(getVersionName());
        // the log-in/out row follows the user: a spinner while loading, "log out" with a user
        viewModel.userResult.observe(getViewLifecycleOwner(), result -> {
            boolean loading = result.status == Status.LOADING;
            binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.logInOutTitle.setText(result.data != null ? R.string.logOut : R.string.logIn);
        });
        // system back closes the screen as its arrow does
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
        return binding.getRoot();
    }

    public String getVersionName() {
        try {
            return requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
