/*
 * Binds the main screen's views to a SnMainFragment. The constructor maps the inflated views into
 * a seven-slot array, creates three click listeners that report back to onIndexClick with ids 1 to
 * 3, and requests a rebind. executeBindings then attaches those listeners. The fragment is read
 * only when a click arrives, so clicks do nothing while it is null.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.norvero.movee.R;
import app.ui.click.BindingClickListener;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import d.a.a.di.UserDataHolder;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

public class FragmentSnMainBinding extends SnMainBinding implements BindingClickListener.ClickHandler {

  /**
   * Tells mapBindings which array slot gets each of these views; the constructor reads them back
   * from indices 4, 5 and 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.feedWrapper, 4);
    sViewsWithIds.put(R.id.profileWrapper, 5);
    sViewsWithIds.put(R.id.bottomPanel, 6);
  }

  // views
  public final ConstraintLayout rootLayout;

  public final View.OnClickListener onFeedClickListener;

  public final View.OnClickListener onLogoutClickListener;

  public final View.OnClickListener onSettingsClickListener;

  /**
   * Bit value 2 means the listeners must be attached again, and bit value 1 means the fragment
   * changed. The constructor's invalidateAll replaces the initial -1 with 2.
   */
  public long dirtyFlags = -1L;

  public FragmentSnMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentSnMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (ConstraintLayout) bindings[6]
        , (ImageButton) bindings[1]
        , (FrameLayout) bindings[4]
        , (ImageButton) bindings[3]
        , (FrameLayout) bindings[5]
    );
    this.overlay.setTag(null);
    this.feedIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.profileIcon.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    onFeedClickListener = new BindingClickListener(this, 1);
    onLogoutClickListener = new BindingClickListener(this, 2);
    onSettingsClickListener = new BindingClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes the bits and clears them under the lock, so a change made during binding sets fresh
      // bits instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 2 matters here. After invalidateAll the snapshot is 2, so all three listeners are
    // set; after only setFragment it is 1, so nothing changes, because the listeners look up the
    // fragment at click time.
    if ((dirtyFlags & 2L) != 0L) {
      this.overlay.setOnClickListener(onLogoutClickListener);
      this.feedIcon.setOnClickListener(onFeedClickListener);
      this.profileIcon.setOnClickListener(onSettingsClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void onIndexClick(int id, View view) {
    switch (id) {
      case 1: {
        SnMainFragment instance = fragment;
        // Reads the fragment once into a local, so the check and the call see the same instance; a
        // null fragment makes the click a no-op.
        boolean mayInvokeListener = instance != null;
        if (mayInvokeListener) {
          instance.showFeedTab();
        }
        break;
      }
      case 2: {
        SnMainFragment instance = fragment;
        boolean mayInvokeListener = instance != null;
        if (mayInvokeListener) {
          // Sets the analytics screen, then clears the shared user data holder, then navigates by
          // URI, so the destination sees no user data in SnAppBase.
          instance.analytics.setScreen(AnalyticsScreen.APP);
          UserDataHolder userData = SnAppBase.userDataHolder;
          if (userData != null) {
            SnAppBase.userDataHolder = null;
          }
          NavController navController = NavHostFragment.findNavController(instance);
          navController.navigate(Uri.parse("app://appDestination"));
        }
        break;
      }
      case 3: {
        SnMainFragment instance = fragment;
        boolean mayInvokeListener = instance != null;
        if (mayInvokeListener) {
          instance.showProfileTab();
        }
        break;
      }
    }
  }

  @Override
  public void setFragment(@Nullable SnMainFragment Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers and requests a rebind; with only bit 1 set, that pass leaves the views as
    // they are.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
