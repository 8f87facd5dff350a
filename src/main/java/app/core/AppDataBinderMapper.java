/*
 * Maps layout resource ids to generated ViewDataBinding classes for data binding. A static
 * SparseIntArray translates each of eleven layouts to a local id from 1 to 11. getDataBinder
 * switches on that id, checks the root view's tag against the expected layout/<name>_0 value and
 * constructs the matching binding, or returns null for layouts outside the table.
 * collectDependencies supplies further mappers.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.norvero.movee.R;

import app.binding.BindingMapper;
import app.binding2.ExportBottomBindingImpl;
import app.binding2.FragmentAppBindingImpl;
import app.binding2.FragmentGalleryBindingImpl;
import app.binding2.FragmentAldaRioBindingImpl;
import app.binding2.UnsplashSearchBindingImpl;
import app.binding2.VideoUploadingBindingImpl;
import app.binding2.ImageItemBindingImpl;
import app.binding2.PriceBindingImpl;
import app.binding2.MainScreenBindingImpl;
import app.binding2.OnboardingBindingImpl;
import app.binding2.StoreSubscriptionBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Keyed by R.layout id and valued with a local id; a key that is absent reads as 0, which
     * getDataBinder treats as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the library's base adapters mapper, then BindingMapper, as this mapper's
        // dependencies.
        List<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new BindingMapper());
        return arrayList;
    }

    static {
        // These local ids must stay in step with the case labels in getDataBinder: a put without a
        // matching case finds no branch and falls through to return null.
        layoutIds.put(R.layout.export_bottom, 1);
        layoutIds.put(R.layout.fragment_app, 2);
        layoutIds.put(R.layout.fragment_gallery, 3);
        layoutIds.put(R.layout.fragment_onboarding_shop, 4);
        layoutIds.put(R.layout.fragment_usplash_page, 5);
        layoutIds.put(R.layout.fragment_video_uploading, 6);
        layoutIds.put(R.layout.image_item, 7);
        layoutIds.put(R.layout.item_subscription, 8);
        layoutIds.put(R.layout.main_screen, 9);
        layoutIds.put(R.layout.onboarding_layout, 10);
        layoutIds.put(R.layout.store_layout, 11);
    }

    /**
     * Builds the binding for one root view. Example: R.layout.image_item maps to 7, so a view
     * tagged layout/image_item_0 yields an ImageItemBindingImpl, while a tag such as
     * layout/image_item_1 throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localId = layoutIds.get(layoutId);
        // Local ids start at 1, so the SparseIntArray default of 0 marks a layout this mapper does
        // not handle.
        if (localId > 0) {
            Object tag = view.getTag();
            // The tag selects the layout variant, so a known layout whose root view has no tag
            // throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localId) {
                case 1:
                    if ("layout/export_bottom_0".equals(tag)) {
                        return new ExportBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for export_bottom is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_app_0".equals(tag)) {
                        return new FragmentAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new FragmentGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                // Layout fragment_onboarding_shop is bound by FragmentAldaRioBindingImpl; the tag
                // check uses the layout name, not the class name.
                case 4:
                    if ("layout/fragment_onboarding_shop_0".equals(tag)) {
                        return new FragmentAldaRioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_shop is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_usplash_page_0".equals(tag)) {
                        return new UnsplashSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_usplash_page is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_video_uploading_0".equals(tag)) {
                        return new VideoUploadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_uploading is invalid. Received: " + tag);
                case 7:
                    if ("layout/image_item_0".equals(tag)) {
                        return new ImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
                // Layout item_subscription is bound by PriceBindingImpl.
                case 8:
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new PriceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
                case 9:
                    if ("layout/main_screen_0".equals(tag)) {
                        return new MainScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
                case 10:
                    if ("layout/onboarding_layout_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for onboarding_layout is invalid. Received: " + tag);
                // Layout store_layout is bound by StoreSubscriptionBinding, the one class here
                // without the Impl suffix.
                case 11:
                    if ("layout/store_layout_0".equals(tag)) {
                        return new StoreSubscriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for store_layout is invalid. Received: " + tag);
            }
        }
        // Reached when the layout id is absent from the table.
        return null;
    }

    /**
     * The multi-root variant never builds a binding. It returns null for a null or empty array, an
     * unknown layout, or a tagged first view, and it throws only for a known layout whose first
     * view is untagged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
