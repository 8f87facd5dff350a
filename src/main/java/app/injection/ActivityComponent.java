/*
 * Declares what a fragment-level component hands out: the context, the fragment and its activity,
 * rendering and effect objects, and an HMSBillingHelper. It also declares two inject methods that
 * fill fields on objects built elsewhere. DaggerFragmentComponent implements it.
 */
package app.injection;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.EffectResources;
import app.core.GlRenderer;
import app.core.MainPresenter;
import app.effects.EffectMap;
import d.a.c.gl.RenderTargetPool;
import d.a.c.effects.RenderLayer;
import app.render.preview.PreviewRenderer;
import app.ui.adapter.ScreenHostFragment;
import norvero.com.hueme.HMSBillingHelper;

public interface ActivityComponent {
    public Context getContext();
    public Fragment getFragment();
    public FragmentActivity getFragmentActivity();

    /**
     * Returns nothing; it assigns fields on the MainPresenter passed in, so the caller keeps its
     * own reference.
     */
    void injectProjectSettings(MainPresenter mainPresenter);
    public void injectViewHost(ScreenHostFragment viewHostFragment);

    public GlRenderer getAppConfig();
    public MainPresenter getProjectSettings();
    public EffectMap getSessionState();
    public EffectResources getResourceManager();
    public PreviewRenderer getPalette();
    public RenderTargetPool getCatalogData();
    public RenderLayer getToolState();
    public HMSBillingHelper getHmsBillingHelper();
}
