/*
 * Base binding for the store layout. It exposes dots and a pager, a preview image, a close button,
 * three loading frames each with its progress bar, a scalable video view and a recycler. It also
 * holds the presenter set through setPresenter. The constructor takes the layout's guidelines,
 * titles and inner root as well, but keeps only the twelve views listed as fields. inflate()
 * builds the unattached view tree and its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvero.movee.R;
import com.norvero.movee.ui.Dots;
import com.norvero.movee.ui.store.StorePresenter;
import com.yqritc.scalablevideoview.ScalableVideoView;

public abstract class StoreBinding extends ViewDataBinding {

    public final Dots mDots;
    public final ViewPager mPager;
    public final ImageView mPreview;
    public final ImageButton mCloseButton;
    public final FrameLayout mFirstLoadingLayout;
    public final ProgressBar mFirstLoadingBar;
    public final FrameLayout mSecondLoadingLayout;
    public final ProgressBar mSecondLoadingBar;
    public final FrameLayout mThirdLoadingLayout;
    public final ProgressBar mThirdLoadingBar;
    public final ScalableVideoView mVideo;
    public final RecyclerView mRecycler;

    /**
     * Written by the subclass's setPresenter; stays null until that is called.
     */
    public StorePresenter mPresenter;

    /**
     * Arguments follow the layout's slot order, not the order of the fields; first, second and
     * third each pair a loading frame with the bar that follows it.
     */
    public StoreBinding(Object bindingComponent, View root, int localFieldCount
            , Dots dots, ViewPager pages, ImageView preview, ImageButton close, AppCompatTextView title
            , Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline, Guideline endGuideline
            , Guideline centerGuideline, Guideline guideline, FrameLayout first, ProgressBar firstBar
            , FrameLayout second, ProgressBar secondBar, FrameLayout third, ProgressBar thirdBar
            , Guideline guideline1, ScalableVideoView video, Guideline guideline2, RecyclerView recycler
            , ConstraintLayout root2, AppCompatTextView rightTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mDots = dots;
        this.mPager = pages;
        this.mPreview = preview;
        this.mCloseButton = close;
        this.mFirstLoadingLayout = first;
        this.mFirstLoadingBar = firstBar;
        this.mSecondLoadingLayout = second;
        this.mSecondLoadingBar = secondBar;
        this.mThirdLoadingLayout = third;
        this.mThirdLoadingBar = thirdBar;
        this.mVideo = video;
        this.mRecycler = recycler;
    }

    public abstract void setPresenter(StorePresenter Presenter);

    /**
     * Returns a binding whose root has no parent; the caller attaches getRoot() itself.
     */
    public static StoreBinding inflate(LayoutInflater inflater) {
        return (StoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
