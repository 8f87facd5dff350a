/*
 * Binds the app feed fragment's layout. It maps the inflated views into the base binding's fields,
 * attaches three click listeners when the bindings run, and sends each click back to the fragment
 * that setFragment stored. invalidateAll marks the listener bit dirty and requests a rebind.
 * executeBindings then reads and clears the flags under the object's lock and attaches the
 * listeners. Each BindingClickListener carries a numeric id, and onIndexClick switches on it to go
 * back, open the store page, or navigate to the app destination; clicks that arrive before
 * setFragment do nothing.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import d.a.a.di.UserDataHolder;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.models.App;
import com.norvero.sixhandssocialnetwork.ui.fragments.appFeed.AppFeedFragment;

import com.norvero.movee.R;
import app.cloud.AnalyticsTracker;
import d.a.a.di.NavControllerHolder;
import app.ui.click.BindingClickListener;

public class FragmentSnAppFeedBinding extends AppFeedBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills, covering slots 4 to 11.
     * Slots 0 to 3 are not listed here; mapBindings fills them from binding tags, which the
     * constructor then clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefresh, 4);
        sViewsWithIds.put(R.id.contentRV, 5);
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.noInternetConnection, 8);
        sViewsWithIds.put(R.id.topPanel, 9);
        sViewsWithIds.put(R.id.appIcon, 10);
        sViewsWithIds.put(R.id.appName, 11);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener googlePlayClickListener;
    public final View.OnClickListener openAppClickListener;
    public final View.OnClickListener backClickListener;
    /**
     * Each bit marks stale bindings: 0x2 means the listeners must be attached, and setFragment
     * sets 0x1. The start value of -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSnAppFeedBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots, one for each index from 0 to 11 that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private FragmentSnAppFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts index the array mapBindings filled, and their order must follow the
        // AppFeedBinding constructor's parameters; a slot holding the wrong view type fails with
        // ClassCastException during inflation.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (TextView) bindings[11], (ImageButton) bindings[1], (RecyclerView) bindings[5], (ImageView) bindings[2], (TextView) bindings[8], (ProgressBar) bindings[7], (ConstraintLayout) bindings[6], (View) bindings[3], (SwipeRefreshLayout) bindings[4], (ConstraintLayout) bindings[9]);
        this.actionButton.setTag(null);
        this.getItOnGPBtn.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        // Storing this binding on the root view under the library's dataBinding tag lets the data
        // binding library get the binding back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the source id passed back to onIndexClick: 1 goes back, 2 opens
        // the store page, 3 opens the app destination.
        this.googlePlayClickListener = new BindingClickListener(this, 2);
        this.openAppClickListener = new BindingClickListener(this, 3);
        this.backClickListener = new BindingClickListener(this, 1);
        // Sets the listener bit and schedules the first executeBindings; until that pass runs, the
        // three views have no click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers in invalidateAll, setFragment and executeBindings, so
        // the 64-bit flag is never read half-updated.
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit that another thread sets
            // during the view work below stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll attaches listeners. The 0x1 bit from setFragment
        // needs no view work, because the listeners read mFragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.backClickListener);
            this.getItOnGPBtn.setOnClickListener(this.googlePlayClickListener);
            this.divider.setOnClickListener(this.openAppClickListener);
        }
    }

    @Override
    public void setFragment(AppFeedFragment Fragment) {
        // onIndexClick reads mFragment on each click, so a new fragment takes effect on the next
        // click without reattaching listeners.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        AppFeedFragment fragment;
        // sourceId is the id given to each BindingClickListener in the constructor; any other
        // value falls through the switch with no effect.
        switch (sourceId) {
            case 1:
                fragment = mFragment;
                // A null fragment, as before setFragment is called, makes the click a no-op.
                if (fragment != null) {
                    NavController navController = fragment.navController;
                    // navController is uninitialized until the fragment sets it, and the helper
                    // then throws using the name "nc". The throw null only ends the branch,
                    // because the helper is declared void.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nc");
                        throw null;
                    }
                    navController.popBackStack();
                }
                break;
            case 2:
                fragment = mFragment;
                if (fragment != null) {
                    AnalyticsTracker analyticsTracker = fragment.analytics;
                    App app = fragment.app;
                    if (app == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    FirebaseAnalytics firebaseAnalytics = analyticsTracker.analytics;
                    Bundle bundle = new Bundle();
                    bundle.putString("app", app.packageName);
                    // The click is logged, with the package name under the "app" key, before the
                    // store intent is started.
                    firebaseAnalytics.logEvent("GET_IT_ON_GOOGLE_PLAY_BTN_CLICK", bundle);
                    // The app's package id (iconUrl) is appended as the id query value.
                    StringBuilder builder = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    // fragment.app is read again rather than reusing app, so this read has its own
                    // uninitialized check.
                    App currentApp = fragment.app;
                    if (currentApp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    Uri uri = Uri.parse(builder.append(currentApp.iconUrl).toString());
                    // An ACTION_VIEW intent carrying the https URI lets the system choose a
                    // handler for the store link.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                break;
            case 3:
                fragment = mFragment;
                if (fragment != null) {
                    // Records APP as the analytics screen before navigating away.
                    fragment.analytics.setScreen(AnalyticsScreen.APP);
                    UserDataHolder userData = SnAppBase.userDataHolder;
                    // Clears the static holder shared through SnAppBase before the navigation, so
                    // later reads of it get null.
                    if (userData != null) {
                        SnAppBase.userDataHolder = null;
                    }
                    NavControllerHolder navControllerHolder = fragment.config;
                    // If the holder or its controller is null, the click only records the screen
                    // and clears the user data holder, with no navigation.
                    if (navControllerHolder != null) {
                        NavController controller = navControllerHolder.getNavController();
                        if (controller != null) {
                            controller.navigate(Uri.parse("app://appDestination"));
                        }
                    }
                }
                break;
        }
    }
}
