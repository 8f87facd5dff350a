package com.norvero.movee;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

/**
 * The app's settings screen: destination snSettingsFragment of the overlay graph (from the editor)
 * and of the social network's fullscreen graph.
 */
public final class SettingsFragment extends SnSettingFragmentBase {

    @Override
    public void navigateBack() {
        // Pops within whichever host shows this fragment.
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void navigateToLogin() {
        openLogin(this);
    }

    /**
     * The login screens live in the social network's fullscreen host; from the editor's overlay the
     * social network is opened first, where its profile tab offers the login.
     */
    public static void openLogin(Fragment fragment) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // Only the fullscreen graph has the login node, so a null here means this fragment sits in
        // the overlay graph.
        if (controller.getGraph().findNode(R.id.snFullscreenLoginFragment) != null) {
            controller.navigate(R.id.snFullscreenLoginFragment);
        } else {
            // Unwinds the overlay down to R.id.empty, keeping empty itself, before the main host
            // opens the social network.
            controller.popBackStack(R.id.empty, false);
            // Looked up through the activity, because this fragment's own controller belongs to
            // the overlay.
            Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).navigate(R.id.snMainFragment);
        }
    }

    @Override
    public void navigateToShop() {
        NavHostFragment.findNavController(this).navigate(R.id.snShopFragment);
    }
}
