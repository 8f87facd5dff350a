// Stand-in for androidx.databinding.DataBinderMapperImpl, the entry point the data-binding compiler generates
// for an app (runtime not served by any registry): it merges the app's mappers, app.core.AppDataBinderMapper
// and app.binding.BindingMapper, with the mappers they depend on. They are found by name: a mapper whose
// bindings are not in the build yet is absent, and its layouts get no binding.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String[] APP_MAPPERS = {"app.core.AppDataBinderMapper", "app.binding.BindingMapper"};

    /**
     * Until app.core.AppDataBinderMapper is in the build (it names the bindings of screens still left out),
     * these of its layouts are bound by the classes it names for them, where those are in the build.
     * Drop this table once AppDataBinderMapper comes in.
     */
    private static final String[][] APP_LAYOUTS = {
            {"layout/fragment_onboarding_shop_0", "app.binding2.FragmentAldaRioBindingImpl"},
            {"layout/item_subscription_0", "app.binding2.PriceBindingImpl"},
            {"layout/onboarding_layout_0", "app.binding2.OnboardingBindingImpl"},
            {"layout/store_layout_0", "app.binding2.StoreSubscriptionBinding"}};

    private boolean mAppMapperFound;

    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mExistingMappers = new HashSet<>();

    DataBinderMapperImpl() {
        for (String name : APP_MAPPERS) {
            Class<?> mapperClass;
            try {
                mapperClass = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            mAppMapperFound |= name.equals(APP_MAPPERS[0]);
            try {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + name, e);
            }
        }
    }

    private void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return mAppMapperFound ? null : appLayoutBinding(bindingComponent, view);
    }

    private static ViewDataBinding appLayoutBinding(DataBindingComponent bindingComponent, View view) {
        for (String[] layout : APP_LAYOUTS) {
            if (layout[0].equals(view.getTag())) {
                try {
                    return (ViewDataBinding) Class.forName(layout[1])
                            .getConstructor(DataBindingComponent.class, View.class).newInstance(bindingComponent, view);
                } catch (ClassNotFoundException e) {
                    return null;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot bind " + layout[0], e);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
