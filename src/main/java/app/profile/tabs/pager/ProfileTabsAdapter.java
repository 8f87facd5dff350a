/*
 * Supplies the profile pager's two pages: the content tab at position 0 and the collections tab at
 * position 1. The constructor fills tabFragments with one fragment per matching Tab value. Each
 * createFragment call builds a fresh fragment and puts it in that slot, so the list always points
 * at the fragments most recently handed to the pager.
 */
package app.profile.tabs.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.Tab;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab.CollectionsTabFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.contentTab.ContentTabFragment;

import java.util.ArrayList;

public final class ProfileTabsAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> tabFragments;

    public ProfileTabsAdapter(Fragment fragment) {
        super(fragment);

        tabFragments = new ArrayList<>();
        // Ordinal 0 adds a content tab and ordinal 1 a collections tab; any other ordinal adds
        // nothing.
        for (Tab tab : Tab.values()) {
            switch (tab.ordinal()) {
                case 0:
                    tabFragments.add(new ContentTabFragment());
                    break;
                case 1:
                    tabFragments.add(new CollectionsTabFragment());
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 whatever the number of Tab values.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Builds a new instance each time and keeps tabFragments pointing at it.
        Fragment fragment = position == 0 ? new ContentTabFragment() : new CollectionsTabFragment();
        // set throws IndexOutOfBoundsException unless the constructor added an entry for this
        // position.
        tabFragments.set(position, fragment);
        return fragment;
    }
}
