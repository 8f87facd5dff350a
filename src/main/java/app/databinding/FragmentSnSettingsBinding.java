/*
 * Binds the settings screen. The constructor maps the inflated view tree into 17 slots, wires one
 * included top panel and six included menu items, and creates eight click listeners, each with
 * this binding as handler and its own index. invalidateAll sets the 256 dirty bit. executeBindings
 * clears the flags under a lock, applies fixed titles, icons and listeners when that bit was set,
 * then runs each included binding. onIndexClick turns a click into navigation, sign-in or
 * sign-out, or an external intent, always through the fragment given to setFragment, and does
 * nothing while that fragment is null.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.DrawableResources;
import app.binding.Event;
import app.binding.StringResources;
import app.social.model.UserProfile;
import app.shop.state.ShopStateViewModel;
import app.ui.click.BindingClickListener;
import com.norvero.movee.R;

import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FragmentSnSettingsBinding extends SnSettingsFragmentBinding implements BindingClickListener.ClickHandler {

    /**
     * Slot 0 (stored as rootLayout2) includes element_top_panel into binding slot 3. Slot 1 (the
     * options LinearLayout) includes six element_menu_item copies into slots 4 to 9. The size 17
     * matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps plain view ids to slots 10 to 16, so mapBindings can place views that carry an id but
     * no binding tag. The constructor casts each of these slots to the view type it expects.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    @Nullable
    public final View.OnClickListener termsClickListener;

    @Nullable
    public final View.OnClickListener contactUsClickListener;

    @Nullable
    public final View.OnClickListener shopClickListener;

    @Nullable
    public final View.OnClickListener settingsClickListener;

    @Nullable
    public final View.OnClickListener moreAppsClickListener;

    @Nullable
    public final View.OnClickListener privacyClickListener;

    @Nullable
    public final View.OnClickListener instagramClickListener;

    @Nullable
    public final View.OnClickListener logInOutClickListener;

    /**
     * Bit set of pending work, guarded by synchronizing on this binding. The 256 bit requests the
     * full static setup in executeBindings, and setFragment raises the 128 bit.
     */
    public long m_dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(
                0,
                new String[] {
                        "element_top_panel"
                },
                new int[]{
                        3
                },
                new int[]{
                        R.layout.element_top_panel
                }
        );

        INCLUDES.setIncludes(
                1,
                new String[] {
                        "element_menu_item",
                        "element_menu_item",
                        "element_menu_item",
                        "element_menu_item",
                        "element_menu_item",
                        "element_menu_item"
                },
                new int[] {
                        4,
                        5,
                        6,
                        7,
                        8,
                        9
                },
                new int[] {
                        R.layout.element_menu_item,
                        R.layout.element_menu_item,
                        R.layout.element_menu_item,
                        R.layout.element_menu_item,
                        R.layout.element_menu_item,
                        R.layout.element_menu_item
                }
        );

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.logInOutIcon, 10);
        VIEWS_WITH_IDS.put(R.id.logInOutTitle, 11);
        VIEWS_WITH_IDS.put(R.id.logInOutProgress, 12);
        VIEWS_WITH_IDS.put(R.id.shopBtnTitle, 13);
        VIEWS_WITH_IDS.put(R.id.sixhandsBtn, 14);
        VIEWS_WITH_IDS.put(R.id.sixhands, 15);
        VIEWS_WITH_IDS.put(R.id.appVersion, 16);
    }

    public FragmentSnSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks. A slot whose object does not match its cast fails there with
        // ClassCastException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSnSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 to 9 hold included bindings rather than views, which is why they are cast to
        // ActionButtonBaseBinding (slot 3) and ProfileHeaderBinding (slots 4 to 9).
        super(bindingComponent, view, 7,
                (TextView) bindings[16],
                (ProfileHeaderBinding) bindings[6],
                (ProfileHeaderBinding) bindings[5],
                (ImageView) bindings[10],
                (ProgressBar) bindings[12],
                (TextView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (ProfileHeaderBinding) bindings[9],
                (ProfileHeaderBinding) bindings[7],
                (LinearLayout) bindings[1],
                (ActionButtonBaseBinding) bindings[3],
                (ProfileHeaderBinding) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (TextView) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (ProfileHeaderBinding) bindings[8]
        );
        // Starts with every bit set. The invalidateAll call at the end of the constructor replaces
        // this value with 256.
        this.m_dirtyFlags = -1;

        // Clears the tags that mapBindings used to find these views. The root view is then
        // retagged with this binding so the binding can be looked up from its root.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.optionsLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the index that onIndexClick switches on: 1 toolbar back, 2 log
        // in/out, 3 shop, 4 Instagram, 5 contact, 6 privacy, 7 terms, 8 more apps. A number with
        // no matching case there does nothing.
        this.termsClickListener = new BindingClickListener(this, 7);
        this.contactUsClickListener = new BindingClickListener(this, 5);
        this.shopClickListener = new BindingClickListener(this, 3);
        this.settingsClickListener = new BindingClickListener(this, 1);
        this.moreAppsClickListener = new BindingClickListener(this, 8);
        this.privacyClickListener = new BindingClickListener(this, 6);
        this.instagramClickListener = new BindingClickListener(this, 4);
        this.logInOutClickListener = new BindingClickListener(this, 2);

        // Requests the first bind, so the static titles and listeners are applied on the next
        // executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int index, View view) {
        boolean isFragmentAvailable;

        // Every case rechecks this.fragment, because a click can arrive before setFragment is
        // called or after it is called with null.
        switch (index) {
            case 1:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable)
                    this.fragment.navigateBack();
                break;
            case 2:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable) {

                    // clicks are ignored while the user state is loading
                    SnSettingFragmentBase fragment = this.fragment;
                    // Reads the current value of userResult. A null Event gives a null status,
                    // which is not LOADING, so with no value yet the click falls through to the
                    // login/logout decision below.
                    Event<UserProfile> result = fragment.viewModel.userResult.getValue();
                    Status loginStatus = (result == null) ? null : result.status;
                    if (loginStatus == Status.LOADING)
                        break;

                    SnSettingFragmentBase snSettingFragmentBase = this.fragment;
                    ShopStateViewModel vm = snSettingFragmentBase.viewModel;
                    Event<UserProfile> user = vm.userResult.getValue();
                    // An Event whose data is null counts as logged out and opens login. Only an
                    // Event carrying a UserProfile leads to appData.signOut().
                    boolean loggedIn = user != null && user.data != null;
                    if (loggedIn)
                        vm.appData.signOut();
                    else
                        snSettingFragmentBase.navigateToLogin();
                }
                break;
            case 3:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable)
                    this.fragment.navigateToShop();
                break;
            case 4:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable) {
                    SnSettingFragmentBase fragment = this.fragment;
                    Uri uri = Uri.parse(fragment.instagramUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Restricting the intent to the Instagram app package makes it open there. If
                    // that app is absent, startActivity throws ActivityNotFoundException, and the
                    // catch retries the same URL with no package so any VIEW handler can take it.
                    intent.setPackage("com.instagram.android");
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.instagramUrl)));
                    }
                }
                break;
            case 5:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable) {
                    SnSettingFragmentBase fragment = this.fragment;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    try {
                        // Builds a mailto URI whose encoded subject reads "[Android <SDK level>,
                        // <model>] <app name> <version>". URLDecoder.decode on the model is the
                        // call that can raise UnsupportedEncodingException.
                        intent.setData(Uri.parse("mailto:support@studio.example?subject=" + Uri.encode("[Android "
                                + Build.VERSION.SDK_INT + ", " + URLDecoder.decode(Build.MODEL, "UTF-8") + "] "
                                + fragment.getString(StringResources.app_name) + " " + fragment.getVersionName())));
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable) {
                    Fragment fragment = this.fragment;
                    // Cases 6 and 7 open fixed web pages through a plain VIEW intent.
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://studio.example/privacy-policy/")));
                }
                break;
            case 7:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable) {
                    Fragment fragment = this.fragment;
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://studio.example/terms/")));
                }
                break;
            case 8:
                isFragmentAvailable = (this.fragment != null);
                if (isFragmentAvailable) {
                    Fragment fragment = this.fragment;
                    try {
                        // Tries the store's market scheme first. Any exception falls back to the
                        // equivalent https store page, so a web handler can take it instead.
                        fragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://dev?id=DEVELOPER_ID")));
                    } catch (Exception e) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the same lock that invalidateAll and setFragment use,
        // so a bit raised while this pass runs survives for the next one.
        synchronized (this) {
            dirtyFlags = this.m_dirtyFlags;
            this.m_dirtyFlags = 0;
        }
        // Only the 256 bit gates this block. Everything in it is a fixed resource or a listener
        // created in the constructor, so running it after each invalidateAll is enough.
        if ((dirtyFlags & 256L) != 0) {
            this.firstItem.setTitle(this.mRoot.getResources().getString(StringResources.contactUs));
            this.firstItem.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), DrawableResources.ic_contact));
            this.firstItem.setClickListener(this.contactUsClickListener);
            this.secondItem.setTitle(this.mRoot.getResources().getString(StringResources.instagram));
            this.secondItem.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), DrawableResources.ic_instagram));
            this.secondItem.setClickListener(this.instagramClickListener);
            this.rootLayout.setOnClickListener(this.logInOutClickListener);
            this.thirdItem.setTitle(this.mRoot.getResources().getString(StringResources.moreApps));
            this.thirdItem.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), DrawableResources.ic_six));
            this.thirdItem.setClickListener(this.moreAppsClickListener);
            this.fourthItem.setTitle(this.mRoot.getResources().getString(StringResources.privacyPolicy));
            this.fourthItem.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), DrawableResources.ic_privacy));
            this.fourthItem.setClickListener(this.privacyClickListener);
            this.toolbarItem.setLabel(this.mRoot.getResources().getString(StringResources.settings));
            this.toolbarItem.setClickListener(this.settingsClickListener);
            this.fifthItem.setTitle(this.mRoot.getResources().getString(StringResources.shop));
            this.fifthItem.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), DrawableResources.ic_shop));
            this.fifthItem.setClickListener(this.shopClickListener);
            this.sixthItem.setTitle(this.mRoot.getResources().getString(StringResources.termsOfUse));
            this.sixthItem.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), DrawableResources.ic_terms));
            this.sixthItem.setClickListener(this.termsClickListener);
        }
        // Included bindings run their own pending work on every pass, whether or not this binding
        // had dirty bits.
        executeBindingsOn(this.toolbarItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.sixthItem);
        executeBindingsOn(this.thirdItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its seven included bindings has some,
        // stopping at the first one that does.
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 256 rather than OR-ing into them. Each included binding is
            // invalidated before the rebind is scheduled, so they all execute in the pass that
            // follows.
            this.m_dirtyFlags = 256;
        }
        this.toolbarItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.sixthItem.invalidateAll();
        this.thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFragment(@Nullable SnSettingFragmentBase snSettingFragmentBase) {
        // Listeners read this.fragment at click time, so assigning it here is enough for clicks to
        // reach the new fragment. The 128 bit and property id 5 announce the change to the binding
        // machinery and its observers.
        this.fragment = snSettingFragmentBase;
        synchronized (this) {
            this.m_dirtyFlags |= 128;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
