/*
 * Supplies one BigVideoFragment per raw video resource to a pager. Each page gets its resource id
 * through arguments and receives the shared click listener.
 */
package d.a.c.f0.videolist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvero.movee.R;
import com.norvero.movee.ui.store.BigVideoFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BigVideoPagerAdapter extends FragmentPagerAdapter {
    public List<Integer> videoResources = Arrays.asList(new Integer[]{R.raw.big_bokeh, R.raw.big_space, R.raw.big_glitch, R.raw.big_gradient, R.raw.big_paint, R.raw.big_vhs2});
    public boolean isLtr;
    public BigVideoListener listener;

    public BigVideoPagerAdapter(FragmentManager fm, BigVideoListener listener) {
        super(fm, 0);
        // Layout direction is read once from the default locale here, where 0 means LTR; a locale
        // change after construction is not picked up.
        this.isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 0 ? true : false;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.videoResources.size();
    }

    @Override
    public Fragment getItem(int position) {
        BigVideoFragment frag = new BigVideoFragment();
        Bundle args = new Bundle();
        // Pages are mirrored for right-to-left locales
        int resId = this.videoResources.get(this.isLtr ? position : this.getCount() - position - 1).intValue();
        args.putInt("videoRes", resId);
        frag.setArguments(args);
        // The listener is not in the argument bundle; only videoRes travels in it.
        frag.listener = this.listener;
        return frag;
    }
}
