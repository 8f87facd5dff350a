package app.render.preview;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.norvero.movee.App;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.core.EffectResources;
import app.core.GlRenderer;
import app.core.MainPresenter;
import app.effects.EffectMap;
import app.injection.ActivityComponent;
import d.a.c.effects.RenderLayer;
import d.a.c.gl.RenderTargetPool;
import d.a.c.messages.renderer.SetRendererMsg;

/**
 * The engine's part of the fragment graph (one instance per getter, as DaggerFragmentComponent
 * memoizes them) in App.component, with the preview's surface made and an opened image set.
 */
public class EngineHarness {
    public final Map<String, Object> services = new HashMap<>();
    public PreviewRenderer preview;
    public GradientIconRenderer scene;

    public EngineHarness() {
        services.put("getContext", RuntimeEnvironment.getApplication());
        services.put("getAppConfig", new GlRenderer());
        services.put("getSessionState", new EffectMap());
        services.put("getResourceManager", new EffectResources());
        services.put("getCatalogData", new RenderTargetPool());
        services.put("getToolState", new RenderLayer());
        App.component = (ActivityComponent) Proxy.newProxyInstance(ActivityComponent.class.getClassLoader(),
                new Class<?>[] {ActivityComponent.class}, (proxy, method, args) -> services.get(method.getName()));
        services.put("getProjectSettings", new MainPresenter());
        preview = new PreviewRenderer();
        services.put("getPalette", preview);
        preview.onSurfaceCreated(null, null);
        preview.onSurfaceChanged(null, 320, 240);

        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        scene = new GradientIconRenderer(bitmap);
        preview.onMessage(new SetRendererMsg(scene));
    }

    public EffectMap effects() {
        return (EffectMap) services.get("getSessionState");
    }
}
