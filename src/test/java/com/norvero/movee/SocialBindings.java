package com.norvero.movee;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import app.databinding.ElementMenuItemBinding;
import app.databinding.ElementSubscriptionBinding;
import app.databinding.ElementTopPanelBinding;
import app.databinding.FragmentSnSettingsBinding;
import app.databinding.ShopSubscriptionBindingImpl;

/**
 * Until app.binding.BindingMapper (which maps all 23 social layouts) is in the build, the shop and
 * settings tests bind their layouts through this mapper, with the same cases as BindingMapper's.
 */
final class SocialBindings extends DataBinderMapper {

    private static Object saved;

    static void install() throws ReflectiveOperationException {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        java.lang.reflect.Method mapper = DataBindingUtil.class.getDeclaredMethod("mapper");
        mapper.setAccessible(true);
        saved = mapper.invoke(null);
        field.set(null, new SocialBindings());
    }

    static void uninstall() throws ReflectiveOperationException {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        field.set(null, saved);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.element_menu_item) {
            return new ElementMenuItemBinding(component, view);
        } else if (layoutId == R.layout.element_subscription) {
            return new ElementSubscriptionBinding(component, view);
        } else if (layoutId == R.layout.element_top_panel) {
            return new ElementTopPanelBinding(component, view);
        } else if (layoutId == R.layout.fragment_sn_settings) {
            return new FragmentSnSettingsBinding(component, view);
        } else if (layoutId == R.layout.fragment_sn_shop) {
            return new ShopSubscriptionBindingImpl(component, view);
        }
        return ((DataBinderMapper) saved).getDataBinder(component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return ((DataBinderMapper) saved).getDataBinder(component, views, layoutId);
    }
}
