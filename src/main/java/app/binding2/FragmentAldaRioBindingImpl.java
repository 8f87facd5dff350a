/*
 * Builds the purchase screen binding. The constructor maps 24 slots, three of them included
 * item_subscription bindings, then marks everything dirty so the first executeBindings() sets each
 * price card's texts and click listener and the back button's listener. Each ClickListener is
 * built with this callback and an id, and onItemClick sends id 1 to the fragment and ids 2 to 4 to
 * presenter.buyProduct with a product id. Because fragment and presenter are read at click time,
 * they can be set after the views are bound. dirtyFlags is guarded by synchronized(this), and
 * every rebind also runs the three nested bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvero.abstracta.ui.fragments.aldaRio.AldaRioFragment;
import com.norvero.movee.R;
import com.norvero.movee.ui.Dots;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.aldario.vm.AldaRioViewModel;
import app.ui.click2.ClickListener;

public class FragmentAldaRioBindingImpl extends FragmentAldaRioBinding implements ClickListener.Callback {
    /**
     * Describes which slots hold included layouts; the 24 is the total slot count, matching the
     * one passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Covers slots 6 to 23; slots 0 to 5 are the root, the back button, the inner layout and the
     * three includes.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout3;

    /**
     * Bit 0x20 is set by invalidateAll() and starts the one-time text and listener setup.
     * setFragment() ORs in 0x8 and setPresenter() ORs in 0x10, and executeBindings() tests neither
     * bit.
     */
    public long dirtyFlags;

    /**
     * These four are created once in the constructor and attached during the first full rebind;
     * each one carries the id that onItemClick switches on.
     */
    public final View.OnClickListener yearlyClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener lifetimeClickListener;
    public final View.OnClickListener monthlyClickListener;

    static  {
        includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        // Slot 2, the ConstraintLayout kept as rootLayout, holds three item_subscription includes
        // in slots 3, 4 and 5. The constructor gives slot 3 to monthly, slot 4 to yearly and slot
        // 5 to lifetime.
        FragmentAldaRioBindingImpl.includedLayouts.setIncludes(2, new String[] { "item_subscription", "item_subscription", "item_subscription" }, new int[] { 3, 4, 5 }, new int[] { R.layout.item_subscription, R.layout.item_subscription, R.layout.item_subscription });
        (viewIdMap = new SparseIntArray()).put(R.id.gl0, 6);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.gl1, 7);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.gl2, 8);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.gl3, 9);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.gl4, 10);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.mainVideo, 11);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.left, 12);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.right, 13);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.title, 14);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.description, 15);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.storeItemsRV, 16);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.monthlySubProgress, 17);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.yearlySubProgress, 18);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.lifetimeProgress, 19);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.bigVideoVP, 20);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.closeBigVideoBtn, 21);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.dotsTop, 22);
        FragmentAldaRioBindingImpl.viewIdMap.put(R.id.bigVideoDots, 23);
    }

    public FragmentAldaRioBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated tree once and returns the 24 slots, with the included
        // bindings already created.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, FragmentAldaRioBindingImpl.includedLayouts, FragmentAldaRioBindingImpl.viewIdMap));
    }

    // Receives the views found once by mapping the layout's bindings.
    private FragmentAldaRioBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 0 is the outer root, slot 1 the back button and slot 2 the inner ConstraintLayout,
        // and the rest come from the includes and viewIdMap. The 3 is passed to the superclass as
        // its local field count.
        super(dataBindingComponent, view, 3, (Dots) bindings[23], (ViewPager) bindings[20], (ImageView) bindings[21], (ImageButton) bindings[1], (AppCompatTextView) bindings[15], (Guideline) bindings[22], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[12], (PriceBinding) bindings[5], (ProgressBar) bindings[19], (ScalableVideoView) bindings[11], (PriceBinding) bindings[3], (ProgressBar) bindings[17], (Guideline) bindings[13], (RecyclerView) bindings[16], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[14], (PriceBinding) bindings[4], (ProgressBar) bindings[18]);
        this.dirtyFlags = -1;
        // These three views are not in viewIdMap; their tags are cleared once mapping has found
        // them.
        this.backButton.setTag((Object) null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // The ids here must match the cases in onItemClick: 1 is back, 2 monthly, 3 yearly and 4
        // lifetime.
        this.yearlyClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.lifetimeClickListener = new ClickListener(this, 4);
        this.monthlyClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        boolean b = false;
        switch (n) {
            case 4: {
                final AldaRioViewModel presenter = this.presenter;
                if (presenter != null) {
                    b = true;
                }
                if (b) {
                    // Asks the presenter to buy the lifetime product; cases 3 and 2 do the same
                    // with the yearly and monthly ids.
                    presenter.buyProduct("unlock_all_hms");
                    break;
                }
                break;
            }

            case 3: {
                final AldaRioViewModel presenter2 = this.presenter;
                if (presenter2 != null) {
                    b = true;
                }
                if (b) {
                    presenter2.buyProduct("annual_sub_hms");
                    break;
                }
                break;
            }

            case 1: {
                final AldaRioFragment fragment = this.fragment;
                if (fragment != null) {
                    b = true;
                }
                if (b) {
                    fragment.onBackClick();
                    break;
                }
                break;
            }

            case 2: {
                final AldaRioViewModel presenter3 = this.presenter;
                if (presenter3 != null) {
                    b = true;
                }
                if (b) {
                    presenter3.buyProduct("monthly_sub_hms");
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the pending bits in one locked step, so bits set while this pass runs
        // remain for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Texts and click handlers are bound only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.lifetimeSubscription.setPercentText(this.mRoot.getResources().getString(R.string.lifeTime));
            this.lifetimeSubscription.setPriceText(this.mRoot.getResources().getString(R.string.lifetimeBillingInterval));
            this.lifetimeSubscription.setClickListener(this.lifetimeClickListener);
            this.monthlySubscription.setPercentText(this.mRoot.getResources().getString(R.string.monthly));
            this.monthlySubscription.setPriceText(this.mRoot.getResources().getString(R.string.monthBillingInterval));
            this.monthlySubscription.setClickListener(this.monthlyClickListener);
            this.yearlySubscription.setPercentText(this.mRoot.getResources().getString(R.string.yearly));
            this.yearlySubscription.setPriceText(this.mRoot.getResources().getString(R.string.yearBillingInterval));
            this.yearlySubscription.setClickListener(this.yearlyClickListener);
        }
        // The nested bindings apply their own pending work after the parent has set their texts
        // and listeners, so those values take effect in this same pass.
        executeBindingsOn(this.monthlySubscription);
        executeBindingsOn(this.yearlySubscription);
        executeBindingsOn(this.lifetimeSubscription);
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent's own bits are checked under the lock; the three included bindings are
        // checked afterwards, outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.monthlySubscription.hasPendingBindings()) {
            return true;
        }
        if (this.yearlySubscription.hasPendingBindings()) {
            return true;
        }
        if (this.lifetimeSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit that executeBindings() tests; the nested bindings are
            // invalidated too, and then one rebind is requested for the whole tree.
            this.dirtyFlags = 32L;
        }
        this.monthlySubscription.invalidateAll();
        this.yearlySubscription.invalidateAll();
        this.lifetimeSubscription.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setFragment(AldaRioFragment aldaRioFragment) {
        this.fragment = aldaRioFragment;
        synchronized (this) {
            // The fragment is read only in onItemClick, so this bit and the rebind change no bound
            // view; property id 5 goes to any registered property-change callbacks.
            this.dirtyFlags |= 0x8;
        }
        super.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPresenter(AldaRioViewModel aldaRioViewModel) {
        this.presenter = aldaRioViewModel;
        synchronized (this) {
            // As with the fragment, the presenter is used only when a price card is clicked, and
            // 13 is the property id sent to callbacks.
            this.dirtyFlags |= 0x10;
        }
        super.notifyPropertyChanged(13);
        super.requestRebind();
    }
}
