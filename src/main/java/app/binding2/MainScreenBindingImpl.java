/*
 * Concrete binding for the main screen: it maps sixteen view slots, wires five views to numbered
 * click listeners, and routes each click back into onItemClick, which acts on the current fragment
 * or presenter. Dirty bits record what changed: 1 for the fragment, 2 for the presenter and 4 for
 * a full invalidate. Only bit 4 makes executeBindings() attach the listeners. That is enough
 * because the handlers read mFragment and mPresenter at click time rather than capturing them.
 */
package app.binding2;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.ScreenHostFragment;
import app.ui.click2.ClickListener;

import com.norvero.movee.R;
import com.norvero.movee.ui.enums.ScreenName;
import com.norvero.movee.ui.mainScreen.ImageSource;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;
import com.norvero.movee.ui.mainScreen.MainScreenPresenter;

public class MainScreenBindingImpl extends MainScreenBinding implements ClickListener.Callback {

    /**
     * Slots 6 to 15 are found by id. Slots 1 to 5, and the root at slot 0, have no id entry here.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.topPanel, 6);
        VIEW_IDS.put(R.id.storeBtn, 7);
        VIEW_IDS.put(R.id.contentVP, 8);
        VIEW_IDS.put(R.id.bottomPanel, 9);
        VIEW_IDS.put(R.id.galleryBtn, 10);
        VIEW_IDS.put(R.id.galleryBtnIcon, 11);
        VIEW_IDS.put(R.id.unsplashBtn, 12);
        VIEW_IDS.put(R.id.unsplashBtnIcon, 13);
        VIEW_IDS.put(R.id.controls, 14);
        VIEW_IDS.put(R.id.startBtn, 15);
    }

    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, 0
                , (ImageButton) components[1]
                , (ConstraintLayout) components[9]
                , (ViewPager) components[8]
                , (ConstraintLayout) components[14]
                , (Button) components[5]
                , (ConstraintLayout) components[10]
                , (ImageView) components[11]
                , (AppCompatTextView) components[3]
                , (ImageButton) components[2]
                , (Button) components[15]
                , (ImageButton) components[7]
                , (ConstraintLayout) components[6]
                , (ConstraintLayout) components[12]
                , (ImageView) components[13]
                , (AppCompatTextView) components[4]
        );
        // Tags are reset only on the views outside VIEW_IDS, slots 0 to 5; views looked up by id
        // are not touched.
        this.mCloseButton.setTag((Object) null);
        this.mDiscoverButton.setTag((Object) null);
        this.mGalleryLabel.setTag((Object) null);
        this.mRoot = (ConstraintLayout) components[0];
        this.mRoot.setTag((Object) null);
        this.mSettingsButton.setTag((Object) null);
        this.mUnsplashLabel.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Each listener carries the number its case uses in onItemClick: 1 close, 2 settings, 3
        // gallery label, 4 Unsplash label, 5 discover. They must exist before invalidateAll()
        // below, because the first executeBindings() attaches them.
        this.mDiscoverCallback = new ClickListener(this, 5);
        this.mGalleryCallback = new ClickListener(this, 3);
        this.mUnsplashCallback = new ClickListener(this, 4);
        this.mSettingsCallback = new ClickListener(this, 2);
        this.mCloseCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running on another thread
            // either lands in this copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after construction the flags are 4, and 4 & 4 attaches all five listeners. A
        // later setPresenter makes the flags 2, 2 & 4 is 0 and nothing is reattached, yet the next
        // click still sees the new presenter.
        if ((dirtyFlags & 4L) != 0L) {


            this.mCloseButton.setOnClickListener(mCloseCallback);
            this.mDiscoverButton.setOnClickListener(mDiscoverCallback);
            this.mGalleryLabel.setOnClickListener(mGalleryCallback);
            this.mSettingsButton.setOnClickListener(mSettingsCallback);
            this.mUnsplashLabel.setOnClickListener(mUnsplashCallback);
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
            // Assigns rather than ORs, which drops bits 1 and 2; bit 4 alone already leads
            // executeBindings() to bind everything it binds.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setFragment(MainScreenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Marks only the fragment bit. The pass that requestRebind schedules for this bit
            // changes no views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MainScreenPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Runs on a click with the number given to that view's ClickListener. Numbers without a case
     * fall through the switch and do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                //close
                {
                    // Each case copies the field to a local once, so a setter running during the
                    // handler cannot swap the object between the null check and its use.
                    Fragment fragment = this.mFragment;
                    Boolean fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        // Finishing the hosting activity closes the whole screen, not just this
                        // fragment.
                        fragment.getActivity().finish();
                    }
                    break;
                }
            case 2:
                //openSettings
                {
                    MainScreenPresenter presenter = this.mPresenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        ScreenHostFragment screenHost = presenter.screenHost;
                        // Opens settings only while the host's navigation controller sits on the
                        // empty destination. With no current destination, or any other one such as
                        // settings already open, the click is ignored, so the same screen is not
                        // stacked.
                        androidx.navigation.NavDestination destination = screenHost.navController.getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.empty) {
                            screenHost.navController.navigate(R.id.toSettings, new Bundle());
                        }
                    }
                    break;
                }
            case 3:
                //changeToGallery
                {
                    MainScreenPresenter presenter = this.mPresenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        ImageSource current = presenter.imageSource;
                        ImageSource source = ImageSource.GALLERY;
                        // Opens pager page 0 only when the presenter's source is not already
                        // GALLERY; clicking the active source does nothing.
                        if (current != source && source != current) {
                            presenter.getViewState().openPage(0);
                        }
                    }
                    break;
                }
            case 4:
                //changeToUnsplash
                {
                    MainScreenPresenter presenter = this.mPresenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        ImageSource current = presenter.imageSource;
                        ImageSource source = ImageSource.UNSPLASH;
                        // Same rule for Unsplash: page 1 opens only when the current source
                        // differs.
                        if (current != source && source != current) {
                            presenter.getViewState().openPage(1);
                        }
                    }
                    break;
                }
            case 5:
                //discover
                {
                    MainScreenPresenter presenter = this.mPresenter;
                    Boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        // Hands off to the screen host, which shows the DISCOVER screen by name.
                        presenter.screenHost.showScreen(ScreenName.DISCOVER);
                    }
                    break;
                }
        }
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    public final View.OnClickListener mDiscoverCallback;
    public final View.OnClickListener mGalleryCallback;
    public final View.OnClickListener mUnsplashCallback;
    public final View.OnClickListener mSettingsCallback;
    public final View.OnClickListener mCloseCallback;
}
