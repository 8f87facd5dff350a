/*
 * Binds the feed screen layout and turns taps on its left, right and menu buttons into actions on
 * an SnFeedFragment. The public constructor maps the views of root_ into an array. The private
 * constructor passes them to FeedBinding and creates three click listeners, each with its own
 * source id. executeBindings attaches the listeners once invalidateAll has set bit 0x2.
 * setFragment stores the fragment that onIndexClick reads at tap time, so the left and right
 * buttons switch the fragment's pager to page 0 or 1 and the menu button may open settings.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewpager2.widget.ViewPager2;

import com.norvero.movee.R;
import app.ui.click.BindingClickListener;

import com.norvero.sixhandssocialnetwork.ui.fragments.feed.SnFeedFragment;

import kotlin.jvm.internal.Intrinsics;

public class FragmentSnFeedBinding extends FeedBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout view ids to their index in the array that mapBindings fills. The static block
     * adds indices 4 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Sends taps to onIndexClick with source id 2. executeBindings sets it on the right button,
     * which selects pager page 1.
     */
    public final View.OnClickListener clickListener1;

    /**
     * Sends taps with source id 3, which is the menu case. It is attached to menuButton.
     */
    public final View.OnClickListener clickListener2;

    /**
     * Sends taps with source id 1, which selects pager page 0. It is attached to the left button.
     */
    public final View.OnClickListener clickListener3;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSnFeedBinding(DataBindingComponent bindingComponent,
            View root_) {
        // 7 is the size of the bindings array, and the private constructor reads indices 0 through
        // 6 from it.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_,
                7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentSnFeedBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // The 0 means no observable local fields. The array slots go to the base as 6 guideline, 1
        // and 2 buttons, 3 menu button, 4 pager and 5 top panel.
        super(bindingComponent, root_,
                0, (Guideline) bindings[6],
                (Button) bindings[1],
                (Button) bindings[2],
                (ImageButton) bindings[3],
                (ViewPager2) bindings[4],
                (ConstraintLayout) bindings[5]);
        // Clears the tags on the bound views. root_ then carries this binding under the
        // dataBinding id instead.
        this.mLeftButton.setTag(null);
        this.mRightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuButton.setTag(null);
        // Storing this binding on root_ lets the data binding library find it again from the root
        // view.
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 2, 3 and 1 must match the cases in onIndexClick, because the listener passes its
        // id back as sourceId.
        this.clickListener1 = new BindingClickListener(this, 2);
        this.clickListener2 = new BindingClickListener(this, 3);
        this.clickListener3 = new BindingClickListener(this, 1);
        // Sets the flags to 2 and asks for a rebind, so the first executeBindings attaches the
        // three listeners.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.tabVP, 4);
        sViewsWithIds.put(R.id.topPanel, 5);
        sViewsWithIds.put(R.id.center, 6);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set by another thread during the
        // binding pass stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners. setFragment's bit 0x1 alone changes no view,
        // because the listeners read mFragment when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mLeftButton.setOnClickListener(this.clickListener3);
            this.mRightButton.setOnClickListener(this.clickListener1);
            this.menuButton.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings does
            // not act on 0x1 either way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to BindingClickListener in the constructor. Ids other than 1, 2
        // and 3 match no case and do nothing.
        switch (sourceId) {
            case 1: {
                // A tap that comes while mFragment is null does nothing.
                boolean handlerFragmentJavaLangObjectNull =
                        (this.mFragment) != (null);
                if (handlerFragmentJavaLangObjectNull) {
                    SnFeedFragment fragment = this.mFragment;
                    FeedBinding binding = fragment.binding;
                    // An unset fragment binding throws Kotlin's uninitialized-property exception.
                    // The throw null after that call is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 tmp = binding.mViewPager;
                    Intrinsics.checkExpressionValueIsNotNull(tmp, "binding.tabVP");
                    // Page 0 is set with smooth scrolling only when the pager shows another page.
                    // For example, from page 1 it scrolls to 0, and on page 0 nothing happens.
                    if (tmp.getCurrentItem() != 0) {
                        FeedBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.mViewPager.setCurrentItem(0, true);
                    }
                }
                break;
            }
            case 2: {
                boolean handlerFragmentJavaLangObjectNull =
                        (this.mFragment) != (null);
                if (handlerFragmentJavaLangObjectNull) {
                    SnFeedFragment fragment = this.mFragment;
                    FeedBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 tmp = binding.mViewPager;
                    Intrinsics.checkExpressionValueIsNotNull(tmp, "binding.tabVP");
                    // The same check for page 1: a tap on the right button while on page 0 scrolls
                    // to page 1.
                    if (tmp.getCurrentItem() != 1) {
                        FeedBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.mViewPager.setCurrentItem(1, true);
                    }
                }
                break;
            }
            case 3: {
                boolean handlerFragmentJavaLangObjectNull_k1 =
                        (this.mFragment) != (null);
                if (handlerFragmentJavaLangObjectNull_k1) {
                    SnFeedFragment fragment = this.mFragment;
                    // A null navController throws the uninitialized-property exception named
                    // fullScreenNC.
                    NavController tmp = fragment.navController;
                    if (tmp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fullScreenNC");
                        throw null;
                    }
                    // Menu button. It navigates to settings only while the current destination is
                    // R.id.empty. A null destination or any other destination leaves the tap without
                    // effect.
                    NavDestination tmp0 = tmp.getCurrentDestination();
                    if (tmp0 != null && tmp0.getId() == R.id.empty) {
                        NavController tmp2 = fragment.navController;
                        if (tmp2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fullScreenNC");
                            throw null;
                        }
                        // Navigates by the action id with an empty argument bundle.
                        tmp2.navigate(R.id.toSettings, new Bundle());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(SnFeedFragment Fragment) {
        // The fragment is stored before the flag and rebind, so a tap handled after this call sees
        // the new value.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 5, then schedules a rebind through the base class.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
