/*
 * Supplies ViewPager2 with one page fragment per Tab value, in enum order. Each fragment receives
 * its tab in its arguments under the key "tab". The constructor prefills tabFragments so that
 * index i matches Tab.values()[i], and createFragment replaces that slot. As a result, the list
 * can be read by page position.
 */
package d.a.a.b.b.feed.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.TabFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPagerAdapter extends FragmentStateAdapter {

    /**
     * Its size must stay equal to Tab.values().length, because createFragment uses set, which
     * throws for an index past the end of the list.
     */
    public final ArrayList<TabFragment> tabFragments = new ArrayList();

    public FeedPagerAdapter(Fragment fragment) {
        super(fragment);

        // One fragment per tab, the tab passed as argument
        for (Tab tab : Tab.values()) {
            ArrayList<TabFragment> tabFragments = this.tabFragments;
            if (tab == null) {
                Intrinsics.checkNotNullParameter(null, "tab");
                throw null;
            }

            // These prefilled fragments only fill the list; the pages ViewPager2 displays come
            // from createFragment.
            TabFragment fragment1 = new TabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tab", tab);
            fragment1.setArguments(bundle);
            tabFragments.add((TabFragment) fragment1);
        }
    }

    @Override
    public int getItemCount() {
        // Derived from the enum, so adding a Tab constant adds a page without any other change
        // here.
        return Tab.values().length;
    }

    @Override
    public Fragment createFragment(int position) {
        // Builds a new instance each time and keeps tabFragments pointing at it.
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", Tab.values()[position]);
        fragment.setArguments(bundle);
        tabFragments.set(position, fragment);
        return fragment;
    }

}
