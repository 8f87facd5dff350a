/*
 * Keeps two public lookup tables of GL textures. One is keyed by noise texture name and the other
 * by other texture name.
 */
package app.core;

import com.norvero.movee.enums.NoiseTextureName;
import com.norvero.movee.enums.OtherTexturesName;

import d.a.c.gl.GlTexture;

import java.util.HashMap;
import java.util.Map;

public class EffectResources {
    public Map<NoiseTextureName, GlTexture> noiseTextures = new HashMap<>();
    public Map<OtherTexturesName, GlTexture> otherTextures = new HashMap<>();
}
