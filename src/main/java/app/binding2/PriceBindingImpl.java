/*
 * Concrete price card binding: each of three setters stores a value, sets its own dirty bit and
 * requests a rebind. executeBindings() then copies and clears the bits and writes only the views
 * whose bit, or the full-invalidate bit 8, is set. Bit 1 is the percent text, bit 2 the click
 * listener on the card layout and bit 4 the price text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvero.movee.R;

public class PriceBindingImpl extends PriceBinding {

    /**
     * Ids fill slots 4 to 8. The price view, card layout and percent view sit in slots 3, 1 and 2,
     * which have no id entry, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.prices, 4);
        VIEW_IDS.put(R.id.price, 5);
        VIEW_IDS.put(R.id.salePrice, 6);
        VIEW_IDS.put(R.id.noAccess, 7);
        VIEW_IDS.put(R.id.percent, 8);
    }

    public PriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private PriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, 0
                , (TextView) components[3]
                , (ConstraintLayout) components[1]
                , (TextView) components[7]
                , (TextView) components[8]
                , (TextView) components[2]
                , (TextView) components[5]
                , (LinearLayout) components[4]
                , (TextView) components[6]
        );
        // Tags are reset only on the views outside VIEW_IDS, slots 0 to 3.
        this.priceView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.mRoot = (ConstraintLayout) components[0];
        this.mRoot.setTag((Object) null);
        this.percentView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Values are read after the flags are cleared. A setter that runs meanwhile leaves its bit
        // set, so hasPendingBindings() still reports pending work.
        String percentText = mPercentText;
        View.OnClickListener clickListener = mClickListener;
        String priceText = mPriceText;
        // 12 is 4 | 8. Example: setPriceText alone leaves the flags at 4, so this branch runs
        // while 4 & 10 and 4 & 9 are 0, and the listener and percent text are left alone.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        // 10 is 2 | 8: a new listener or a full invalidate. A null listener is applied too, which
        // removes the previous one.
        if ((dirtyFlags & 10L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 9 is 1 | 8: the percent text or a full invalidate.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.percentView, percentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes all three masks in executeBindings(), so every value, null included, is applied
            // once.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setPercentText(String PercentText) {
        this.mPercentText = PercentText;
        synchronized (this) {
            // OR keeps the other pending bits, so several setters called before one pass are all
            // applied together.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPriceText(String PriceText) {
        this.mPriceText = PriceText;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final ConstraintLayout mRoot;
    public long mDirtyFlags = -1L;
}
