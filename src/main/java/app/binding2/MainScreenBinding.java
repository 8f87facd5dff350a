/*
 * Base binding for the main screen layout. It exposes the panels, pager, buttons, icons and labels
 * as final view fields, and carries a fragment and a presenter that the subclass's click handling
 * reads. The constructor receives every view the layout maps, including the top panel, controls
 * and start button, but keeps only twelve of them. inflate() creates a fresh, unattached view
 * hierarchy and its binding in one step.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvero.movee.R;
import com.norvero.movee.ui.mainScreen.MainScreenFragment;
import com.norvero.movee.ui.mainScreen.MainScreenPresenter;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final ImageButton mCloseButton;
    public final ConstraintLayout mBottomPanel;
    public final ViewPager mContentVP;
    public final Button mDiscoverButton;
    public final ConstraintLayout mGalleryButton;
    public final ImageView mGalleryIcon;
    public final AppCompatTextView mGalleryLabel;
    public final ImageButton mSettingsButton;
    public final ImageButton mStoreButton;
    public final ConstraintLayout mUnsplashButton;
    public final ImageView mUnsplashIcon;
    public final AppCompatTextView mUnsplashLabel;

    /**
     * Both variables are plain fields written by the setters below. The subclass reads them at
     * click time, so they may be null until set.
     */
    public MainScreenFragment mFragment;
    public MainScreenPresenter mPresenter;

    public MainScreenBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton closeButton, ConstraintLayout bottomPanel, ViewPager contentVP, ConstraintLayout controls
            , Button discoverButton, ConstraintLayout galleryButton, ImageView galleryIcon, AppCompatTextView galleryLabel
            , ImageButton settingsButton, Button startButton, ImageButton storeButton, ConstraintLayout topPanel
            , ConstraintLayout unsplashButton, ImageView unsplashIcon, AppCompatTextView unsplashLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mCloseButton = closeButton;
        this.mBottomPanel = bottomPanel;
        this.mContentVP = contentVP;
        this.mDiscoverButton = discoverButton;
        this.mGalleryButton = galleryButton;
        this.mGalleryIcon = galleryIcon;
        this.mGalleryLabel = galleryLabel;
        this.mSettingsButton = settingsButton;
        this.mStoreButton = storeButton;
        this.mUnsplashButton = unsplashButton;
        this.mUnsplashIcon = unsplashIcon;
        this.mUnsplashLabel = unsplashLabel;
    }

    public abstract void setFragment(MainScreenFragment Fragment);

    public abstract void setPresenter(MainScreenPresenter Presenter);

    /**
     * Passes a null parent with attachToParent false, so the caller must add binding.getRoot() to
     * its own container.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, null, false, DataBindingUtil.getDefaultComponent());
    }
}
