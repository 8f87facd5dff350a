package d.a.c.effects;

import com.norvero.movee.App;
import com.norvero.movee.effects.EffectName;

import app.effects.EffectMap;
import app.effects.base.EffectParams;
import d.a.c.gl.Framebuffer;
import d.a.c.gl.GlTexture;
import d.a.c.gl.RenderTargetPool;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Holds the active effect names in insertion order plus one params object per name.
 */
public class EffectStack {

    public float scale = 1.0f;
    public RenderTargetPool fboManager;
    /**
     * LinkedHashSet keeps the order effects were added and ignores a repeated name.
     */
    public LinkedHashSet<EffectName> activeEffects;
    public Map<EffectName, EffectParams> effectObjects;
    public EffectStack() {
        this.activeEffects = new LinkedHashSet<>();
        this.effectObjects = new HashMap<>();
    }

    /** Добавить shared параметры эффекта */
    public void addEffect(EffectName name) {
        // Adding a name already present keeps its first position in the set but replaces its
        // params object with a new one.
        activeEffects.add(name);
        EffectParams params;
        try {
            params = name.paramsClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
        effectObjects.put(name, params);
    }

    /** Удалить все эффекты из списка активных */
    public void clearEffects() {
        activeEffects.clear();
        // Each params object is reset before the map drops it.
        for (EffectParams effect : effectObjects.values())
            effect.reset();
        effectObjects.clear();
    }

    public void setFboManager(RenderTargetPool fboManager) {
        this.fboManager = fboManager;
    }


    public Framebuffer getOutput() {
        return null;
    }

    public boolean enabled = true;   // Активен ли стэк?
    public boolean dirty = false; // Требуется ли перерисовка стека?
    public GlTexture outputTexture;
    public Float opacity = 1f;     // opacity the stack is drawn with
    public boolean lastPreview = false;
    /**
     * Initialised as part of construction, so App.component must already be set up when an EffectStack
     * is created.
     */
    public EffectMap pipeline = App.component.getSessionState();


}
