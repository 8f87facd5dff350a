package com.norvero.movee.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.norvero.movee.R;

import app.binding2.OnboardingBinding;
import app.core.SettingsStore;
import app.onboarding.OnboardingPagerAdapter;

/**
 * The first-run tour, the main graph's start: three video pages and the shop page. Shown while the
 * setting showOnboarding is set (it is cleared once shown); otherwise, and on close, it goes on
 * to the app (toApp), which leaves the main graph's back stack.
 */
public class OnboardingFragment extends Fragment {
    public OnboardingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardingBinding.inflate(inflater);
        SettingsStore settings = new SettingsStore(requireContext());
        // shown once: a tour recreated (savedInstanceState) goes on where it was
        if (savedInstanceState == null && !settings.getBoolean("showOnboarding")) {
            return binding.getRoot();
        }
        // The setting is cleared before the pages are set up, so the tour shows at most once even
        // if it is closed right away.
        settings.putBoolean("showOnboarding", false);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getChildFragmentManager());
        binding.mPager.setAdapter(adapter);
        binding.mDots.setDotsCount(adapter.getCount());
        binding.mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dots always count left to right. With four pages right to left, pager index
                // 3 lights dot 0.
                binding.mDots.setActiveDot(adapter.isLtr ? position : adapter.getCount() - position - 1);
            }
        });
        // right to left, the pages run backwards from the last pager index
        binding.mPager.setCurrentItem(adapter.isLtr ? 0 : adapter.getCount() - 1);
        // The first dot is lit in either direction, because the pager starts at its logical first
        // page.
        binding.mDots.setActiveDot(0);
        binding.mCloseButton.setOnClickListener(v -> toApp());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No adapter means onCreateView returned early because the tour isn't due, so this goes
        // straight on to the app.
        if (binding.mPager.getAdapter() == null) {
            toApp();
        }
    }

    public void toApp() {
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(R.id.toApp);
    }
}
