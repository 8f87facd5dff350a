package app.effects.base;

import com.norvero.movee.effects.EffectName;

import d.a.c.gl.GlTexture;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-use settings for an effect, stored as values keyed by K, plus alpha, visibility and
 * selection flags.
 */
public abstract class EffectParams<K> {

    public abstract EffectName getEffectName();
    public GlTexture owner;

    public Map<K, Object> params = new HashMap<>();
    public float alpha = 0.f;
    public boolean visible = true;
    public boolean selected = false;

    public void reset() {}
}
