/*
 * Declares the views of the profile screen that code works with, such as the avatar, bio, follow,
 * edit and login buttons, the tab buttons and the tab ViewPager2. It also declares two bindable
 * variables, the fragment and its view model. inflate creates the layout with no parent and casts
 * the result to this type, and SnProfileFragmentBindingImpl implements the setters and click
 * handling. The view fields are final and set once in the constructor; only fragment and viewModel
 * change afterwards, through the setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;

import com.norvero.movee.R;

public abstract class SnProfileFragmentBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ProgressBar avatarProgress;
    public final ImageButton backBtn;
    public final TextView bio;
    public final Button collectionsTabButton;
    public final Button contentTabButton;
    public final Button editBtn;
    public final FrameLayout editFollowBtnsLayout;
    public final FrameLayout followBtnLayout;
    public final Button followBtn;
    public final TextView instagram;
    public final LinearLayout instagramLayout;
    public final Button loginToFollowBtn;
    public final ProgressBar progress;
    public final ConstraintLayout progressLayout;
    /**
     * Written by setFragment and read by the click handlers at click time, so it may be null until
     * set.
     */
    public SnProfileFragment fragment;
    /**
     * Written by setViewModel and read by the follow button's handler when it is clicked.
     */
    public SnProfileViewModel viewModel;
    public final TextView noInternetConnection;
    public final ImageButton settingsBtn;
    public final ProgressBar subscribeProgress;
    public final ViewPager2 tabVP;
    public final TextView userName;

    /**
     * Each stored argument goes to the field with the matching role, for example button4 becomes
     * followBtn and frameLayout2 becomes followBtnLayout. Changing the parameter order means the
     * subclass call must change too.
     */
    public SnProfileFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView,
                                       CardView cardView, ProgressBar progressBar, ImageButton imageButton, TextView textView, Guideline guideline,
                                       Button button, Button button2, Button button3, FrameLayout frameLayout, Button button4, FrameLayout frameLayout2,
                                       TextView textView2, LinearLayout linearLayout, Button button5, CoordinatorLayout coordinatorLayout,
                                       TextView textView3, ProgressBar progressBar2, ConstraintLayout constraintLayout, ImageButton imageButton2,
                                       ProgressBar progressBar3, ViewPager2 viewPager2, ConstraintLayout constraintLayout2,
                                       Guideline guideline2, TextView textView4) {
        super(obj, view, i);
        this.avatar = imageView;
        this.avatarProgress = progressBar;
        this.backBtn = imageButton;
        this.bio = textView;
        this.collectionsTabButton = button;
        this.contentTabButton = button2;
        this.editBtn = button3;
        this.editFollowBtnsLayout = frameLayout;
        this.followBtn = button4;
        this.followBtnLayout = frameLayout2;
        this.instagram = textView2;
        this.instagramLayout = linearLayout;
        this.loginToFollowBtn = button5;
        this.noInternetConnection = textView3;
        this.progress = progressBar2;
        this.progressLayout = constraintLayout;
        this.settingsBtn = imageButton2;
        this.subscribeProgress = progressBar3;
        this.tabVP = viewPager2;
        this.userName = textView4;
    }

    /**
     * The returned binding has no parent and is not attached, so the caller must add its root view
     * itself.
     */
    public static SnProfileFragmentBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return (SnProfileFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sn_profile, null, false, dataBindingComponent);
    }

    public abstract void setViewModel(SnProfileViewModel viewModel);

    public abstract void setFragment(SnProfileFragment fragment);
}
