/*
 * Supplies a pager with fragments built from a list of fragment classes. The count follows the
 * list size, and each requested position gets a new instance of the class stored there.
 */
package app.main.view;

import androidx.fragment.app.Fragment;

import app.lib.common.util.reflect.Reflection;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PagesAdapter extends FragmentPagerAdapter {
    public List<Class<? extends Fragment>> pages;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) Reflection.newInstance(this.pages.get(position));
    }

    public PagesAdapter(FragmentManager fm, List<Class<? extends Fragment>> pages) {
        // Behavior flag 1 is FragmentPagerAdapter's mode in which only the current page's fragment
        // is resumed.
        super(fm, 1);
        this.pages = pages;
    }
}
