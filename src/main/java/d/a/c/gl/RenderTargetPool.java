/*
 * Pools framebuffers so render passes can reuse them instead of creating new ones. Two schemes run
 * side by side: acquire() takes from a plain idle set and marks the framebuffer active, while
 * acquire(numTextures, format) and acquireDefault draw from idle sets indexed by texture count and
 * pixel format and file the result in the matching active set. release routes a framebuffer back
 * to the idle side of its scheme, and clear releases every pooled framebuffer and resets the
 * indexes.
 */
package d.a.c.gl;

import android.util.Log;

import com.norvero.movee.ogl.enums.PixelFormat;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RenderTargetPool {

    public Set<Framebuffer> idle;
    public Set<Framebuffer> active;

    /**
     * Outer key is texture count, inner key pixel format. Both maps are grown together, so each
     * count and format present in one is present in the other, and the 1/RGBA entry is seeded in
     * both by the constructor and by clear.
     */
    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> idleByKey;
    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> activeByKey;

    /**
     * Size given to each framebuffer newly allocated by the keyed acquires; both start at 0 until
     * a caller sets them.
     */
    public int width;
    public int height;

    /**
     * release moves multisample framebuffers from retained to discarded; clear releases both sets.
     */
    public Set<Framebuffer> discarded;
    public Set<Framebuffer> retained;

    public RenderTargetPool() {
        PixelFormat defaultFormat = PixelFormat.RGBA;

        idle = new HashSet<>();
        active = new HashSet<>();

        idleByKey = new HashMap<>();
        activeByKey = new HashMap<>();

        discarded = new HashSet<>();
        retained = new HashSet<>();

        Map<PixelFormat, Set<Framebuffer>> idleMap = new HashMap<>();
        idleMap.put(defaultFormat, new HashSet<>());
        idleByKey.put(1, idleMap);

        Map<PixelFormat, Set<Framebuffer>> activeMap = new HashMap<>();
        activeMap.put(defaultFormat, new HashSet<>());
        activeByKey.put(1, activeMap);
    }

    public final void releaseAll(Collection<Framebuffer> framebuffers) {
        for (Framebuffer framebuffer : framebuffers) {
            framebuffer.detachTexture();
            framebuffer.release();
        }
    }

    public final void deleteAll(Collection<Framebuffer> framebuffers) {
        for (Framebuffer framebuffer : framebuffers) {
            framebuffer.release();
        }
    }

    public void release(Framebuffer framebuffer) {
        if (framebuffer == null) {
            return;
        }
        try {
            // Framebuffers handed out by acquire() and ones without textures return to the idle set;
            // the others go back to the pool keyed by texture count and format.
            if (active.contains(framebuffer) || (framebuffer.textures == null ? 0 : framebuffer.textures.length) == 0) {
                active.remove(framebuffer);
                idle.add(framebuffer);
            } else if (!framebuffer.multisample) {

                // Non-multisample framebuffers with textures return to the set for their count and
                // format, e.g. one with 2 RGBA textures moves from activeByKey[2][RGBA] to
                // idleByKey[2][RGBA].
                int key = (framebuffer.textures == null ? 0 : framebuffer.textures.length);
                PixelFormat format = framebuffer.format;

                activeByKey.get(key).get(format).remove(framebuffer);
                idleByKey.get(key).get(format).add(framebuffer);
            } else {

                // Remaining framebuffers are multisample ones, tracked in retained and discarded
                // instead of the keyed maps.
                retained.remove(framebuffer);
                discarded.add(framebuffer);
            }
        } catch (Exception e) {
            Log.d("b", "freeFBO");
            e.printStackTrace();
        }

    }

    public void clear() {
        PixelFormat defaultFormat = PixelFormat.RGBA;

        // Keyed and multisample sets get release only, while the plain idle and active sets get
        // detachTexture before release.
        for (Map<PixelFormat, Set<Framebuffer>> map : idleByKey.values()) {
            for (Set<Framebuffer> set : map.values()) {
                deleteAll(set);
            }
        }
        for (Map<PixelFormat, Set<Framebuffer>> map : activeByKey.values()) {
            for (Set<Framebuffer> set : map.values()) {
                deleteAll(set);
            }
        }
        deleteAll(discarded);
        deleteAll(retained);

        releaseAll(idle);
        releaseAll(active);

        // Indexes are emptied only after every framebuffer in them has been released, then
        // reseeded with 1/RGBA so acquireDefault can look it up without checks.
        idleByKey.clear();
        activeByKey.clear();

        discarded.clear();
        retained.clear();

        idle.clear();
        active.clear();

        Map<PixelFormat, Set<Framebuffer>> idleMap = new HashMap<>();
        idleMap.put(defaultFormat, new HashSet<>());
        idleByKey.put(1, idleMap);

        Map<PixelFormat, Set<Framebuffer>> activeMap = new HashMap<>();
        activeMap.put(defaultFormat, new HashSet<>());
        activeByKey.put(1, activeMap);
    }

    public Framebuffer acquire() {
        Framebuffer framebuffer;
        // A framebuffer is created only when none is idle; a reused one has its texture detached
        // so the caller starts with none attached.
        if (idle.isEmpty()) {
            framebuffer = new Framebuffer();
            framebuffer.create();
        } else {
            framebuffer = idle.iterator().next();
            idle.remove(framebuffer);
            framebuffer.detachTexture();
        }
        active.add(framebuffer);
        return framebuffer;
    }

    /**
     * Uses the 1/RGBA slot; a new framebuffer is set up through allocateMultisample at the pool's
     * width and height, with false as the last argument.
     */
    public Framebuffer acquireDefault() {
        PixelFormat defaultFormat = PixelFormat.RGBA;

        Set<Framebuffer> framebufferSet = idleByKey.get(1).get(defaultFormat);
        Framebuffer framebuffer;
        if (framebufferSet.isEmpty()) {
            framebuffer = new Framebuffer();
            framebuffer.allocateMultisample(width, height, defaultFormat, false);
        } else {
            framebuffer = framebufferSet.iterator().next();
            framebufferSet.remove(framebuffer);
        }
        activeByKey.get(1).get(defaultFormat).add(framebuffer);
        return framebuffer;
    }

    public Framebuffer acquire(int numTextures, PixelFormat format) {
        Framebuffer framebuffer;

        // Known count and format reuse an idle framebuffer, or allocate one if that set is empty;
        // a known count with a new format adds empty format sets to both indexes; a new count adds
        // fresh inner maps to both. The last two cases always allocate.
        if (idleByKey.containsKey(numTextures)) {
            Map<PixelFormat, Set<Framebuffer>> framebuffers = idleByKey.get(numTextures);
            if (framebuffers.containsKey(format)) {
                Set<Framebuffer> inactiveFramebuffers = framebuffers.get(format);
                if (inactiveFramebuffers.isEmpty()) {
                    framebuffer = new Framebuffer();
                    framebuffer.allocate(width, height, format, numTextures);
                } else {
                    framebuffer = inactiveFramebuffers.iterator().next();
                    inactiveFramebuffers.remove(framebuffer);
                }
            } else {
                framebuffers.put(format, new HashSet<>());
                framebuffer = new Framebuffer();
                framebuffer.allocate(width, height, format, numTextures);
                activeByKey.get(numTextures).put(format, new HashSet<>());
            }
        } else {
            Map<PixelFormat, Set<Framebuffer>> map = new HashMap<>();
            map.put(format, new HashSet<>());
            idleByKey.put(numTextures, map);

            Map<PixelFormat, Set<Framebuffer>> activeMap = new HashMap<>();
            activeMap.put(format, new HashSet<>());
            activeByKey.put(numTextures, activeMap);

            framebuffer = new Framebuffer();
            framebuffer.allocate(width, height, format, numTextures);
        }

        activeByKey.get(numTextures).get(format).add(framebuffer);
        return framebuffer;
    }

}
