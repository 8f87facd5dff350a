package app.main.view;

import androidx.fragment.app.Fragment;

import app.lib.common.util.reflect.Reflection;

import java.util.List;

import u.n.d.m;
import u.n.d.r;

/**
 * Holds the list by reference, so changes to it change the page count.
 */
public class PagesAdapter extends r {
    public List<Class<? extends Fragment>> pages;

    @Override
    public int c() {
        return pages.size();
    }

    @Override
    public Fragment f(int position) {
        // Every call builds a new Fragment from the listed class instead of reusing an earlier
        // one.
        return Reflection.newInstance(this.pages.get(position));
    }

    public PagesAdapter(m fm, List<Class<? extends Fragment>> pages) {
        super(fm, 1);
        this.pages = pages;
    }
}
