/*
 * Data binding implementation for the profile screen. It maps the inflated views into the base
 * fields, wires eight click listeners once, and sends each click to onIndexClick, which uses the
 * listener's index to call the bound fragment or view model. Dirty bit 1 marks a new fragment, bit
 * 2 a new view model and bit 4 a full invalidation. Only bit 4 makes executeBindings attach the
 * listeners, because the handlers read fragment and viewModel when clicked. Index 1 is back, 2
 * settings, 3 the Instagram link, 4 follow, 5 edit, 6 log in, and 7 and 8 the content and
 * collections tabs.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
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
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModelFollowLambda;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.Tab;

import java.util.HashSet;

import com.norvero.movee.R;
import androidx.lifecycle.MutableLiveData;
import app.binding.Event;
import app.ui.click.BindingClickListener;
import app.social.model.UserProfile;

public class SnProfileFragmentBindingImpl extends SnProfileFragmentBinding implements BindingClickListener.ClickHandler {
    /**
     * Slots 9 to 26 of the bindings array are filled from this table. Slot 0 is the root, and
     * slots 1 to 8 are the clickable views whose tags the constructor later clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout mboundView0;
    public final android.view.View.OnClickListener mcallback46;
    public final android.view.View.OnClickListener mcallback47;
    public final android.view.View.OnClickListener mcallback48;
    public final android.view.View.OnClickListener mcallback49;
    public final android.view.View.OnClickListener mcallback50;
    public final android.view.View.OnClickListener mcallback51;
    public final android.view.View.OnClickListener mcallback52;
    public final android.view.View.OnClickListener mcallback53;
    /**
     * Starts fully set, and the constructor's invalidateAll replaces it with bit 4 only.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.topPanel, 9);
        sViewsWithIds.put(R.id.userName, 10);
        sViewsWithIds.put(R.id.main, 11);
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.avatarCV, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.avatarProgress, 15);
        sViewsWithIds.put(R.id.instagram, 16);
        sViewsWithIds.put(R.id.userBlockHCenter, 17);
        sViewsWithIds.put(R.id.editFollowBtnsLayout, 18);
        sViewsWithIds.put(R.id.followBtnLayout, 19);
        sViewsWithIds.put(R.id.subscribeProgress, 20);
        sViewsWithIds.put(R.id.bio, 21);
        sViewsWithIds.put(R.id.center, 22);
        sViewsWithIds.put(R.id.tabVP, 23);
        sViewsWithIds.put(R.id.progressLayout, 24);
        sViewsWithIds.put(R.id.progress, 25);
        sViewsWithIds.put(R.id.noInternetConnection, 26);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
    public void setFragment(SnProfileFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 1 only marks pending work, because executeBindings does nothing for it. It keeps
            // hasPendingBindings true until the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SnProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 also only marks pending work, and the follow handler uses the new view model
            // on its next click.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public SnProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of size 27 holds slots 0 to 26, and 26 is the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private SnProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to constructor parameters by role, for example slot 4 is followBtn and
        // slot 19 is followBtnLayout. A wrong slot here would store the wrong view or fail the
        // cast with ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[12], (ImageView) bindings[14], (CardView) bindings[13], (ProgressBar) bindings[15], (ImageButton) bindings[1], (TextView) bindings[21], (Guideline) bindings[22], (Button) bindings[8], (Button) bindings[7], (Button) bindings[5], (FrameLayout) bindings[18], (Button) bindings[4], (FrameLayout) bindings[19], (TextView) bindings[16], (LinearLayout) bindings[3], (Button) bindings[6], (CoordinatorLayout) bindings[11], (TextView) bindings[26], (ProgressBar) bindings[25], (ConstraintLayout) bindings[24], (ImageButton) bindings[2], (ProgressBar) bindings[20], (ViewPager2) bindings[23], (ConstraintLayout) bindings[9], (Guideline) bindings[17], (TextView) bindings[10]);
        // The clickable views in slots 1 to 8 and the root have their layout tags cleared once
        // they are mapped.
        this.backBtn.setTag(null);
        this.collectionsTabButton.setTag(null);
        this.contentTabButton.setTag(null);
        this.editBtn.setTag(null);
        this.followBtn.setTag(null);
        this.instagramLayout.setTag(null);
        this.loginToFollowBtn.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsBtn.setTag(null);
        // Stores this binding on the root view under the library's binding tag, so the binding can
        // be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the index of the onIndexClick case it triggers. Only the index
        // matters here, not the order in which the listeners are created.
        this.mcallback52 = new BindingClickListener(this, 7);
        this.mcallback50 = new BindingClickListener(this, 5);
        this.mcallback48 = new BindingClickListener(this, 3);
        this.mcallback46 = new BindingClickListener(this, 1);
        this.mcallback53 = new BindingClickListener(this, 8);
        this.mcallback51 = new BindingClickListener(this, 6);
        this.mcallback49 = new BindingClickListener(this, 4);
        this.mcallback47 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These pairs must agree with the indices used in the constructor: for example, followBtn
        // gets mcallback49, which was built with index 4, the follow case.
        if ((4 & dirtyFlags) != 0) {
            this.backBtn.setOnClickListener(this.mcallback46);
            this.collectionsTabButton.setOnClickListener(this.mcallback53);
            this.contentTabButton.setOnClickListener(this.mcallback52);
            this.editBtn.setOnClickListener(this.mcallback50);
            this.followBtn.setOnClickListener(this.mcallback49);
            this.instagramLayout.setOnClickListener(this.mcallback48);
            this.loginToFollowBtn.setOnClickListener(this.mcallback51);
            this.settingsBtn.setOnClickListener(this.mcallback47);
        }
    }

    @Override
    public final void onIndexClick(int clickType, View view) {
        // Each case checks its target for null first, so a click before setFragment or
        // setViewModel is ignored.
        switch (clickType) {
            case 1:
                SnProfileFragment snProfileFragment = this.fragment;
                if (snProfileFragment != null) {
                    snProfileFragment.leaveGuestProfile();
                    return;
                }
                return;
            case 2:
                SnProfileFragment snProfileFragment2 = this.fragment;
                // Settings and edit both open profile editing.
                if (snProfileFragment2 != null) {
                    snProfileFragment2.fullScreenNC.navigate(R.id.profileEditFragment, null);
                    return;
                }
                return;
            case 3:
                SnProfileFragment snProfileFragment3 = this.fragment;
                if (snProfileFragment3 != null) {
                    // Without a loaded profile, the click does nothing.
                    UserProfile userProfile = snProfileFragment3.userProfile;
                    if (userProfile != null) {
                        // The handle is appended as it is, so a null handle becomes the text
                        // "null" in the URL.
                        String url = "https://instagram.com/" + userProfile.instagram;
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setPackage("com.instagram.android");
                        try {
                            snProfileFragment3.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Instagram app is not installed: open the link without a target package
                            snProfileFragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        }
                    }
                    return;
                }
                return;
            case 4:
                SnProfileViewModel snProfileViewModel = this.viewModel;
                if (snProfileViewModel != null) {
                    // With no active user nothing happens, not even the subscription further down.
                    UserData currentUser = snProfileViewModel.appData.activeUser;
                    if (currentUser != null) {
                        // userId is the profile user held by the view model's userData, not the
                        // active user.
                        String userId = snProfileViewModel.userData.getUserId();
                        UserData sessionUser = currentUser.getAppData().activeUser;
                        if (sessionUser != null) {
                            String sessionUserId = sessionUser.getUserId();
                            // The toggle runs only when the active user in currentUser's own app
                            // data has the same id as currentUser. Otherwise the click only makes
                            // the subscription below.
                            if (sessionUserId != null && sessionUserId.equals(currentUser.getUserId())) {
                                Event following = currentUser.getFollowingLiveData().getValue();
                                if (following != null) {
                                    HashSet followedIds = (HashSet) following.data;
                                    if (followedIds != null) {
                                        // Flip the pending follow state for this user
                                        boolean follow;
                                        // The first tap for a user reads the real following set
                                        // and starts runFollowTask. While the user has an entry in
                                        // getFollowStates, later taps only flip the stored value
                                        // and start no new task. Example: a user who is not
                                        // followed and has no entry gives follow true, which is
                                        // stored, starts the task and adds the id. A second tap
                                        // then flips the value to false and removes the id, again
                                        // with no new task.
                                        if (!currentUser.getFollowStates().containsKey(userId)) {
                                            follow = !followedIds.contains(userId);
                                            currentUser.getFollowStates().put(userId, follow);
                                            currentUser.runFollowTask(userId, follow);
                                        } else {
                                            // Unboxing needs a non-null stored value, and every
                                            // put in this method stores a primitive boolean.
                                            follow = !(Boolean) currentUser.getFollowStates().get(userId);
                                            currentUser.getFollowStates().put(userId, follow);
                                        }
                                        if (follow) {
                                            // The set is changed in place inside the current
                                            // Event, so the live data keeps the same value object.
                                            Event updated = currentUser.getFollowingLiveData().getValue();
                                            if (updated != null) {
                                                HashSet ids = (HashSet) updated.data;
                                                if (ids != null) {
                                                    ids.add(userId);
                                                }
                                            }
                                        } else {
                                            Event updated = currentUser.getFollowingLiveData().getValue();
                                            if (updated != null) {
                                                HashSet ids = (HashSet) updated.data;
                                                if (ids != null) {
                                                    ids.remove(userId);
                                                }
                                            }
                                        }
                                        // Set the same value again so observers get notified
                                        MutableLiveData followingData = currentUser.getFollowingLiveData();
                                        followingData.setValue(followingData.getValue());
                                    }
                                }
                            }
                        }
                        // This subscription is made on every follow click once currentUser is
                        // non-null, even when the toggle above was skipped.
                        snProfileViewModel.clickActions.subscribe(new SnProfileViewModelFollowLambda(currentUser, snProfileViewModel));
                    }
                    return;
                }
                return;
            case 5:
                SnProfileFragment snProfileFragment4 = this.fragment;
                if (snProfileFragment4 != null) {
                    snProfileFragment4.fullScreenNC.navigate(R.id.profileEditFragment, null);
                    return;
                }
                return;
            case 6:
                SnProfileFragment snProfileFragment5 = this.fragment;
                if (snProfileFragment5 != null) {
                    snProfileFragment5.analytics.setScreen(AnalyticsScreen.LOGIN);
                    snProfileFragment5.fullScreenNC.navigate(R.id.snFullscreenLoginFragment, null);
                    return;
                }
                return;
            case 7:
                SnProfileFragment snProfileFragment6 = this.fragment;
                if (snProfileFragment6 != null) {
                    // The pager's current page is used as an index into Tab.values(), so the pages
                    // must follow Tab's declaration order. A page index beyond the last constant
                    // would throw ArrayIndexOutOfBoundsException.
                    Tab[] tabs = Tab.values();
                    ViewPager2 pager = snProfileFragment6.binding.tabVP;
                    if (tabs[pager.getCurrentItem()] != Tab.CONTENT) {
                        // Page 0 is treated as the content tab and is reached with smooth
                        // scrolling. A tap while already on that tab does nothing.
                        snProfileFragment6.binding.tabVP.setCurrentItem(0, true);
                    }
                    return;
                }
                return;
            case 8:
                SnProfileFragment snProfileFragment7 = this.fragment;
                if (snProfileFragment7 != null) {
                    Tab[] tabs2 = Tab.values();
                    ViewPager2 pager2 = snProfileFragment7.binding.tabVP;
                    // Page 1 is treated as the collections tab, in the same way case 7 treats page
                    // 0.
                    if (tabs2[pager2.getCurrentItem()] != Tab.COLLECTIONS) {
                        snProfileFragment7.binding.tabVP.setCurrentItem(1, true);
                    }
                    return;
                }
                return;
            default:
                // Any unknown index is ignored.
                return;
        }
    }
}
