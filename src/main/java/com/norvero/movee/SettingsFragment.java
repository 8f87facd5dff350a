package com.norvero.movee;

import androidx.navigation.fragment.NavHostFragment;

import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

/**
 * The app's settings screen (destination snSettingsFragment of the overlay graph).
 */
public final class SettingsFragment extends SnSettingFragmentBase {

    @Override
    public void navigateBack() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void navigateToLogin() {
        NavHostFragment.findNavController(this).navigate(R.id.toLogin);
    }

    @Override
    public void navigateToShop() {
        NavHostFragment.findNavController(this).navigate(R.id.snShopFragment);
    }
}
