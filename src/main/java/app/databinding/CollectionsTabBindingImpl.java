/*
 * Data binding implementation for the collections tab: it maps the inflated views, gives the
 * support button one click listener and, on a click, asks the bound fragment to open an email
 * composer. Dirty bit 1 marks a new fragment and bit 2 a full invalidation, and only bit 2 makes
 * executeBindings attach the listener. The click handler reads the fragment field at click time,
 * so replacing the fragment needs no rebind.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab.CollectionsTabFragment;

import com.norvero.movee.R;
import app.ui.click.BindingClickListener;

public class CollectionsTabBindingImpl extends CollectionsTabBinding implements BindingClickListener.ClickHandler {
    /**
     * Maps layout view ids to slots in the bindings array: slots 2 to 6 come from this table, slot
     * 0 is the root and slot 1 is the support button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout mboundView0;
    public final android.view.View.OnClickListener mcallback33;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.contentRV, 2);
        sViewsWithIds.put(R.id.soonText, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.progressLayout, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setFragment(CollectionsTabFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public CollectionsTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of size 7 covers slots 0 to 6, and 6 is the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CollectionsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (ProgressBar) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.supportButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the library's binding tag, so the binding can
        // be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mcallback33 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. A setFragment on its own leaves bit 1
        // set, which needs no view update.
        if ((2 & dirtyFlags) != 0) {
            this.supportButton.setOnClickListener(this.mcallback33);
        }
    }

    @Override
    public final void onIndexClick(int clickType, View view) {
        CollectionsTabFragment collectionsTabFragment = this.fragment;
        // A click before setFragment, or after the fragment is set to null, does nothing.
        if (collectionsTabFragment != null) {
            Intent intent = new Intent("android.intent.action.SENDTO");
            // When no installed app can handle the mailto URI, startActivity throws. The error is
            // only logged, so the click has no visible effect.
            try {
                intent.setData(Uri.parse("mailto:support@studio.example"));
                collectionsTabFragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
