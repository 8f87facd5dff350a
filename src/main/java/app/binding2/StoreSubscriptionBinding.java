/*
 * Data binding for the store subscription screen that finds the layout's views once, hands them to
 * StoreBinding, and wires three loading layouts to purchase clicks. The public constructor builds
 * a slot array through mapBindings and the private one casts each slot to its view type. The
 * dirtyFlags field records pending work: invalidateAll sets bit 2, setPresenter sets bit 1, and
 * executeBindings takes and clears the flags under a lock. Only a pass that sees bit 2 attaches
 * the three click listeners. A click later reads mPresenter and calls buyItem with index 0, 1 or
 * 2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.ui.click2.ClickListener;

import com.norvero.movee.R;
import com.norvero.movee.ui.Dots;
import com.norvero.movee.ui.store.StorePresenter;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class StoreSubscriptionBinding extends StoreBinding implements ClickListener.Callback {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots 0 to 3 (the root
     * layout and the three loading frames) are read by the constructor but are not listed here, so
     * mapBindings places them without this map.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.gl0, 4);
        VIEW_INDEXES.put(R.id.gl1, 5);
        VIEW_INDEXES.put(R.id.gl2, 6);
        VIEW_INDEXES.put(R.id.gl3, 7);
        VIEW_INDEXES.put(R.id.gl4, 8);
        VIEW_INDEXES.put(R.id.mainVideo, 9);
        VIEW_INDEXES.put(R.id.closeBtn, 10);
        VIEW_INDEXES.put(R.id.left, 11);
        VIEW_INDEXES.put(R.id.right, 12);
        VIEW_INDEXES.put(R.id.title, 13);
        VIEW_INDEXES.put(R.id.description, 14);
        VIEW_INDEXES.put(R.id.storeItemsRV, 15);
        VIEW_INDEXES.put(R.id.subsItemsLayout, 16);
        VIEW_INDEXES.put(R.id.item1Progress, 17);
        VIEW_INDEXES.put(R.id.item2Progress, 18);
        VIEW_INDEXES.put(R.id.item3Progress, 19);
        VIEW_INDEXES.put(R.id.bigVideoVP, 20);
        VIEW_INDEXES.put(R.id.closeBigVideoBtn, 21);
        VIEW_INDEXES.put(R.id.dotsTop, 22);
        VIEW_INDEXES.put(R.id.bigVideoDots, 23);
    }

    // listeners
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback11;
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 2. Bit 0x1 marks a presenter change and bit 0x2 marks a full
     * rebind.
     */
    public long dirtyFlags = -1;

    public StoreSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 24 covers slots 0 through 23, and 23 is the highest index in
        // VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_INDEXES));
    }

    // Takes the views found once by the public constructor
    private StoreSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (Dots) bindings[23]
                , (ViewPager) bindings[20]
                , (ImageView) bindings[21]
                , (ImageButton) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (Guideline) bindings[22]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (FrameLayout) bindings[1]
                , (ProgressBar) bindings[17]
                , (FrameLayout) bindings[2]
                , (ProgressBar) bindings[18]
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[19]
                , (Guideline) bindings[11]
                , (ScalableVideoView) bindings[9]
                , (Guideline) bindings[12]
                , (RecyclerView) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (AppCompatTextView) bindings[13]);
        // views
        this.mFirstLoadingLayout.setTag(null);
        this.mSecondLoadingLayout.setTag(null);
        this.mThirdLoadingLayout.setTag(null);
        // Slot 0 holds the root ConstraintLayout, which StoreBinding does not take.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding as the root view's tag lets the data binding library get back from
        // the view to its binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback12 = new ClickListener(this, 2);
        mCallback13 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. Bit 2 alone still makes
            // the next executeBindings do its full work.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it in one locked step means flags set while the views are
        // being bound stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A presenter change alone (bit 1) attaches nothing, because the listeners read mPresenter
        // only when clicked.
        if ((dirtyFlags & ((long) 2)) != 0) {
            this.mFirstLoadingLayout.setOnClickListener(mCallback11);
            this.mSecondLoadingLayout.setOnClickListener(mCallback12);
            this.mThirdLoadingLayout.setOnClickListener(mCallback13);
        }
    }

    @Override
    public void onItemClick(int sourceViewId, View view) {
        // Source id n calls buyItem(n - 1). Each case reads mPresenter once, so a click with no
        // presenter set is ignored.
        switch (sourceViewId) {
            case 1: {
                StorePresenter mpresenter = mPresenter;
                if (mpresenter != null) {
                    mpresenter.buyItem(0);
                }
                break;
            }
            case 2: {
                StorePresenter mpresenter2 = mPresenter;
                if (mpresenter2 != null) {
                    mpresenter2.buyItem(1);
                }
                break;
            }
            case 3: {
                StorePresenter mpresenter3 = mPresenter;
                if (mpresenter3 != null) {
                    mpresenter3.buyItem(2);
                }
                break;
            }
        }
    }

    @Override
    public void setPresenter(StorePresenter Presenter) {
        // The presenter is stored before the flag is raised, so a rebind triggered by this call
        // already sees it.
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
