/*
 * Implements ActivityComponent for one fragment. The constructor wraps one provider per dependency
 * in DoubleCheck, so each getter returns a single cached instance for the life of this component,
 * made on first request. The Context and ScreenState are not held here; they are read from the
 * AppComponent passed in and null-checked on each read. The two inject methods write fields on
 * objects they are given rather than returning new ones.
 */
package app.injection;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import app.core.EffectResources;
import app.core.GlRenderer;
import app.core.MainPresenter;
import app.effects.EffectMap;
import d.a.c.gl.RenderTargetPool;
import d.a.c.effects.RenderLayer;
import app.render.preview.PreviewRenderer;
import d.a.c.screen.ScreenState;
import app.ui.adapter.ScreenHostFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import norvero.com.hueme.HMSBillingHelper;

public final class DaggerFragmentComponent implements ActivityComponent {
    public Provider<FragmentActivity> activityProvider;
    public final AppComponent appComponent;
    public Provider<RenderLayer> renderLayerProvider;
    public Provider<RenderTargetPool> renderTargetPoolProvider;
    public Provider<PreviewRenderer> previewRendererProvider;
    public Provider<ScreenHostFragment> screenHostFragmentProvider;
    public Provider<Fragment> fragmentProvider;
    public Provider<HMSBillingHelper> hmsBillingHelperProvider;
    public Provider<MainPresenter> mainPresenterProvider;
    public Provider<EffectResources> effectResourcesProvider;
    public Provider<GlRenderer> glRendererProvider;
    public Provider<EffectMap> effectMapProvider;
    /**
     * No object is built here; each provider's value is made on its first get. If that get throws,
     * DoubleCheck caches nothing, and the next call tries again.
     */
    public DaggerFragmentComponent(FragmentModule fragmentModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.fragmentProvider = DoubleCheck.provider(new FragmentProvider(fragmentModule));
        this.activityProvider = DoubleCheck.provider(new FragmentActivityProvider(fragmentModule));
        this.previewRendererProvider = DoubleCheck.provider(new PreviewRendererProvider(fragmentModule));
        this.glRendererProvider = DoubleCheck.provider(new GlRendererProvider(fragmentModule));
        this.effectMapProvider = DoubleCheck.provider(new EffectMapProvider(fragmentModule));
        this.renderLayerProvider = DoubleCheck.provider(new RenderLayerProvider(fragmentModule));
        this.mainPresenterProvider = DoubleCheck.provider(new MainPresenterProvider(fragmentModule));
        this.renderTargetPoolProvider = DoubleCheck.provider(new RenderTargetPoolProvider(fragmentModule));
        this.effectResourcesProvider = DoubleCheck.provider(new EffectResourcesProvider(fragmentModule));
        DoubleCheck.provider(new GmsBillingHelperProvider(fragmentModule));
        this.hmsBillingHelperProvider = DoubleCheck.provider(new HmsBillingHelperProvider(fragmentModule));
        this.screenHostFragmentProvider = DoubleCheck.provider(new ScreenHostFragmentProvider(fragmentModule));
    }

    @Override
    public Context getContext() {
        // Read from the app component, not from the FragmentModule. A null result throws
        // NullPointerException with this message.
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public PreviewRenderer getPalette() {
        return this.previewRendererProvider.get();
    }

    @Override
    public EffectMap getSessionState() {
        return this.effectMapProvider.get();
    }

    @Override
    public void injectViewHost(ScreenHostFragment viewHostFragment) {
        // Because this ScreenState comes from the app component, the fragment injected here and a
        // MainPresenter passed to injectProjectSettings share one instance whenever the app
        // component caches it, as DaggerAppComponent does.
        ScreenState screenState = appComponent.getScreenState();
        Preconditions.checkNotNull(screenState, "Cannot return null from a non-@Nullable component method");
        viewHostFragment.screenState = screenState;
        // hostFragment is the fragment this component was built for. It may differ from the
        // ScreenHostFragment being injected.
        viewHostFragment.hostFragment = this.fragmentProvider.get();
    }

    @Override
    public GlRenderer getAppConfig() {
        return this.glRendererProvider.get();
    }

    @Override
    public MainPresenter getProjectSettings() {
        // This call does not fill the presenter's context, image, preview or screenHost. Those are
        // set only when this instance is passed to injectProjectSettings.
        return this.mainPresenterProvider.get();
    }

    @Override
    public EffectResources getResourceManager() {
        return this.effectResourcesProvider.get();
    }

    @Override
    public RenderTargetPool getCatalogData() {
        return this.renderTargetPoolProvider.get();
    }

    @Override
    public RenderLayer getToolState() {
        return this.renderLayerProvider.get();
    }

    @Override
    public HMSBillingHelper getHmsBillingHelper() {
        // Returns HMSBillingHelper.instance as read on the first successful call. If that field is
        // still null, this throws NullPointerException and nothing is cached, so a later call
        // reads the field again.
        return this.hmsBillingHelperProvider.get();
    }

    @Override
    public void injectProjectSettings(MainPresenter mainPresenter) {
        // image receives the app-wide ScreenState, and preview receives the same
        // PreviewRenderer that getPalette returns.
        Context context = appComponent.getContext();
        // Fields are assigned one by one after each check. If the ScreenState check below throws,
        // context has already been set on the presenter, but image, preview and screenHost have
        // not.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        mainPresenter.context = context;
        ScreenState screenState = appComponent.getScreenState();
        Preconditions.checkNotNull(screenState, "Cannot return null from a non-@Nullable component method");
        mainPresenter.image = screenState;
        mainPresenter.preview = this.previewRendererProvider.get();
        // screenHost is the component's single ScreenHostFragment. Its screenState and hostFragment
        // are set only when it is passed to injectViewHost.
        mainPresenter.screenHost = this.screenHostFragmentProvider.get();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // FragmentModule captured the activity at construction and DoubleCheck caches it, so this
        // returns that same activity even after the fragment detaches.
        return this.activityProvider.get();
    }

    @Override
    public Fragment getFragment() {
        return this.fragmentProvider.get();
    }
}
