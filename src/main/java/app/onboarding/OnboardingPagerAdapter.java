/*
 * Supplies four onboarding pages to a view pager: three video pages built from paired layout and
 * raw video resources, then an AldaRioFragment. The layout direction read from the default locale
 * in the constructor decides whether pager positions map to pages in order or mirrored.
 */
package app.onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvero.abstracta.ui.fragments.aldaRio.AldaRioFragment;
import com.norvero.movee.R;
import com.norvero.movee.ui.onboarding.VideoPage;

import java.util.Locale;

import androidx.fragment.app.FragmentPagerAdapter;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {
    private final static int PAGES_COUNT = 4;
    public final static int[] rawResources = {R.raw.screen1, R.raw.screen2, R.raw.screen3};
    public final static int[] layoutIds = {R.layout.onboarding_page_0, R.layout.onboarding_page_1,
                                    R.layout.onboarding_page_2};
    public boolean isLtr;

    public OnboardingPagerAdapter(FragmentManager fm) {
        // Only the visible fragment reaches the resumed state; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        isLtr = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public int getCount() {
        return PAGES_COUNT;
    }

    @Override
    public Fragment getItem(int viewPagerIndex) {
        int pageIndex = viewPagerIndex;
        if (!isLtr) pageIndex = PAGES_COUNT - pageIndex - 1; // reversed page order for RTL layouts
        // In RTL, position 0 maps to page 3, the AldaRioFragment, and position 3 to page 0; page
        // indices 0 to 2 pick matching entries of both arrays.
        if (pageIndex < 3) {
            VideoPage fragment = new VideoPage();
            Bundle bundle = new Bundle();
            bundle.putInt("layout", layoutIds[pageIndex]);
            bundle.putInt("video", rawResources[pageIndex]);
            fragment.setArguments(bundle);
            return fragment;
        }
        else
            return new AldaRioFragment();
    }
}
