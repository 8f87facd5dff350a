/*
 * Turns a layout resource id plus an inflated root view into the matching data binding object. A
 * static table first converts each known R.layout id into a small local number. getDataBinder
 * switches on that number and checks the root view's tag against the expected "layout/<name>_0"
 * string before constructing the binding. Unknown layouts yield null. A missing or mismatched tag
 * throws instead of returning a wrong binding. collectDependencies hands the framework one further
 * mapper to consult.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.CollectionsTabBindingImpl;
import app.databinding.DeleteButtonBinding;
import app.databinding.ElementMenuItemBinding;
import app.databinding.ElementSubscriptionBinding;
import app.databinding.ElementTopPanelBinding;
import app.databinding.EnterInstagramBindingImpl;
import app.databinding.EnterUsernameBindingImpl;
import app.databinding.FragmentSnAppFeedBinding;
import app.databinding.FragmentSnEnterBioBinding;
import app.databinding.FragmentSnFeedBinding;
import app.databinding.FragmentSnFeedTabBinding;
import app.databinding.FragmentSnLoadingBinding;
import app.databinding.FragmentSnLoginBinding;
import app.databinding.FragmentSnMainBinding;
import app.databinding.FragmentSnProfileContentBinding;
import app.databinding.FragmentSnProfileEditBinding;
import app.databinding.FragmentSnSaveBinding;
import app.databinding.FragmentSnSettingsBinding;
import app.databinding.ItemSnContentBinding;
import app.databinding.ItemSnProfileContentBinding;
import app.databinding.ShopSubscriptionBindingImpl;
import app.databinding.SnProfileFragmentBindingImpl;
import app.databinding.UserFeedBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.norvero.movee.R;

public class BindingMapper extends DataBinderMapper {

    /**
     * Local ids run densely from 1 to 23. Zero is left free because SparseIntArray.get returns 0
     * for a missing key, and getDataBinder treats 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ELEMENTCONTENTSETTINGS = 1;
    private static final int LAYOUT_ELEMENTMENUITEM = 2;
    private static final int LAYOUT_ELEMENTSUBSCRIPTION = 3;
    private static final int LAYOUT_ELEMENTTOPPANEL = 4;
    private static final int LAYOUT_FRAGMENTSNAPPFEED = 5;
    private static final int LAYOUT_FRAGMENTSNENTERBIO = 6;
    private static final int LAYOUT_FRAGMENTSNENTERINSTAGRAM = 7;
    private static final int LAYOUT_FRAGMENTSNENTERUSERNAME = 8;
    private static final int LAYOUT_FRAGMENTSNFEED = 9;
    private static final int LAYOUT_FRAGMENTSNFEEDTAB = 10;
    private static final int LAYOUT_FRAGMENTSNLOADING = 11;
    private static final int LAYOUT_FRAGMENTSNLOGIN = 12;
    private static final int LAYOUT_FRAGMENTSNMAIN = 13;
    private static final int LAYOUT_FRAGMENTSNPROFILE = 14;
    private static final int LAYOUT_FRAGMENTSNPROFILECOLLECTIONS = 15;
    private static final int LAYOUT_FRAGMENTSNPROFILECONTENT = 16;
    private static final int LAYOUT_FRAGMENTSNPROFILEEDIT = 17;
    private static final int LAYOUT_FRAGMENTSNSAVE = 18;
    private static final int LAYOUT_FRAGMENTSNSETTINGS = 19;
    private static final int LAYOUT_FRAGMENTSNSHOP = 20;
    private static final int LAYOUT_FRAGMENTSNUSERFEED = 21;
    private static final int LAYOUT_ITEMSNCONTENT = 22;
    private static final int LAYOUT_ITEMSNPROFILECONTENT = 23;

    /**
     * Initial capacity 23 matches the number of entries put below, so the array does not grow
     * during static initialisation.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(23);

    static {
        // Adding a layout takes three matching edits: a new constant, a put here, and a case in
        // the switch of getDataBinder. A put without a case makes the lookup succeed but fall out
        // of the switch to null.
        layoutIds.put(R.layout.element_content_settings, LAYOUT_ELEMENTCONTENTSETTINGS);
        layoutIds.put(R.layout.element_menu_item, LAYOUT_ELEMENTMENUITEM);
        layoutIds.put(R.layout.element_subscription, LAYOUT_ELEMENTSUBSCRIPTION);
        layoutIds.put(R.layout.element_top_panel, LAYOUT_ELEMENTTOPPANEL);
        layoutIds.put(R.layout.fragment_sn_app_feed, LAYOUT_FRAGMENTSNAPPFEED);
        layoutIds.put(R.layout.fragment_sn_enter_bio, LAYOUT_FRAGMENTSNENTERBIO);
        layoutIds.put(R.layout.fragment_sn_enter_instagram, LAYOUT_FRAGMENTSNENTERINSTAGRAM);
        layoutIds.put(R.layout.fragment_sn_enter_username, LAYOUT_FRAGMENTSNENTERUSERNAME);
        layoutIds.put(R.layout.fragment_sn_feed, LAYOUT_FRAGMENTSNFEED);
        layoutIds.put(R.layout.fragment_sn_feed_tab, LAYOUT_FRAGMENTSNFEEDTAB);
        layoutIds.put(R.layout.fragment_sn_loading, LAYOUT_FRAGMENTSNLOADING);
        layoutIds.put(R.layout.fragment_sn_login, LAYOUT_FRAGMENTSNLOGIN);
        layoutIds.put(R.layout.fragment_sn_main, LAYOUT_FRAGMENTSNMAIN);
        layoutIds.put(R.layout.fragment_sn_profile, LAYOUT_FRAGMENTSNPROFILE);
        layoutIds.put(R.layout.fragment_sn_profile_collections, LAYOUT_FRAGMENTSNPROFILECOLLECTIONS);
        layoutIds.put(R.layout.fragment_sn_profile_content, LAYOUT_FRAGMENTSNPROFILECONTENT);
        layoutIds.put(R.layout.fragment_sn_profile_edit, LAYOUT_FRAGMENTSNPROFILEEDIT);
        layoutIds.put(R.layout.fragment_sn_save, LAYOUT_FRAGMENTSNSAVE);
        layoutIds.put(R.layout.fragment_sn_settings, LAYOUT_FRAGMENTSNSETTINGS);
        layoutIds.put(R.layout.fragment_sn_shop, LAYOUT_FRAGMENTSNSHOP);
        layoutIds.put(R.layout.fragment_sn_user_feed, LAYOUT_FRAGMENTSNUSERFEED);
        layoutIds.put(R.layout.item_sn_content, LAYOUT_ITEMSNCONTENT);
        layoutIds.put(R.layout.item_sn_profile_content, LAYOUT_ITEMSNPROFILECONTENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A single dependency is returned. Its layouts are resolved by that mapper, not by the
        // table above.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that was never put into the table comes back as 0. That skips the whole
        // block and ends in a null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known. For an unregistered layout, an
            // untagged view does not throw.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view has no tag fails here with a RuntimeException,
                // before any case is tried.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and never falls through to another case.
            // Either it returns a binding or it throws.
            switch (localizedLayoutId) {
                case LAYOUT_ELEMENTCONTENTSETTINGS: {
                    // For example, a root inflated from element_content_settings must carry the
                    // tag "layout/element_content_settings_0". With that tag, a
                    // DeleteButtonBinding is built from the given component and view.
                    if ("layout/element_content_settings_0".equals(tag)) {
                        return new DeleteButtonBinding(bindingComponent, view);
                    }
                    // A tag that differs only in the suffix is rejected, for example
                    // "layout/element_content_settings_1". The message names both the layout and
                    // the tag actually received.
                    throw new IllegalArgumentException("The tag for element_content_settings is invalid. Received: " + tag);
                }
                case LAYOUT_ELEMENTMENUITEM: {
                    if ("layout/element_menu_item_0".equals(tag)) {
                        return new ElementMenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for element_menu_item is invalid. Received: " + tag);
                }
                case LAYOUT_ELEMENTSUBSCRIPTION: {
                    if ("layout/element_subscription_0".equals(tag)) {
                        return new ElementSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for element_subscription is invalid. Received: " + tag);
                }
                case LAYOUT_ELEMENTTOPPANEL: {
                    if ("layout/element_top_panel_0".equals(tag)) {
                        return new ElementTopPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for element_top_panel is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNAPPFEED: {
                    if ("layout/fragment_sn_app_feed_0".equals(tag)) {
                        return new FragmentSnAppFeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_app_feed is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNENTERBIO: {
                    if ("layout/fragment_sn_enter_bio_0".equals(tag)) {
                        return new FragmentSnEnterBioBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_enter_bio is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNENTERINSTAGRAM: {
                    if ("layout/fragment_sn_enter_instagram_0".equals(tag)) {
                        return new EnterInstagramBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_enter_instagram is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNENTERUSERNAME: {
                    if ("layout/fragment_sn_enter_username_0".equals(tag)) {
                        return new EnterUsernameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_enter_username is invalid. Received: " + tag);
                }
                // The tag is compared with equals on the literal, so a non-String tag object never
                // matches and ends in the exception below.
                case LAYOUT_FRAGMENTSNFEED: {
                    if ("layout/fragment_sn_feed_0".equals(tag)) {
                        return new FragmentSnFeedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_feed is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNFEEDTAB: {
                    if ("layout/fragment_sn_feed_tab_0".equals(tag)) {
                        return new FragmentSnFeedTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_feed_tab is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNLOADING: {
                    if ("layout/fragment_sn_loading_0".equals(tag)) {
                        return new FragmentSnLoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_loading is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNLOGIN: {
                    if ("layout/fragment_sn_login_0".equals(tag)) {
                        return new FragmentSnLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_login is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNMAIN: {
                    if ("layout/fragment_sn_main_0".equals(tag)) {
                        return new FragmentSnMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_main is invalid. Received: " + tag);
                }
                // The class constructed here is SnProfileFragmentBindingImpl, which does not
                // follow the layout name. Renaming either side means editing this case by hand.
                case LAYOUT_FRAGMENTSNPROFILE: {
                    if ("layout/fragment_sn_profile_0".equals(tag)) {
                        return new SnProfileFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNPROFILECOLLECTIONS: {
                    if ("layout/fragment_sn_profile_collections_0".equals(tag)) {
                        return new CollectionsTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_profile_collections is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNPROFILECONTENT: {
                    if ("layout/fragment_sn_profile_content_0".equals(tag)) {
                        return new FragmentSnProfileContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_profile_content is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNPROFILEEDIT: {
                    if ("layout/fragment_sn_profile_edit_0".equals(tag)) {
                        return new FragmentSnProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_profile_edit is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNSAVE: {
                    if ("layout/fragment_sn_save_0".equals(tag)) {
                        return new FragmentSnSaveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_save is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNSETTINGS: {
                    if ("layout/fragment_sn_settings_0".equals(tag)) {
                        return new FragmentSnSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_settings is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNSHOP: {
                    if ("layout/fragment_sn_shop_0".equals(tag)) {
                        return new ShopSubscriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_shop is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSNUSERFEED: {
                    if ("layout/fragment_sn_user_feed_0".equals(tag)) {
                        return new UserFeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sn_user_feed is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSNCONTENT: {
                    if ("layout/item_sn_content_0".equals(tag)) {
                        return new ItemSnContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sn_content is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSNPROFILECONTENT: {
                    if ("layout/item_sn_profile_content_0".equals(tag)) {
                        return new ItemSnProfileContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sn_profile_content is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the local id is 0, that is, when the layout is not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is only read
        // when at least one view exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected. Any further views in the array are not
            // checked here.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
