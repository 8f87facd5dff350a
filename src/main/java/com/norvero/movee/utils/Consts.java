package com.norvero.movee.utils;

import app.gl.shape.MeshBuffer;
import app.helpers.common.utils.misc.MathUtils;

/**
 * Shared engine constants: the unit quad, the brush stamp quad and the scales.
 */
public class Consts {
    /** Unit quad in 0..1: top-left, bottom-left, bottom-right, top-right. */
    public static final float[] QUAD_VERTICES = {0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f};
    /**
     * Two triangles over the four vertices above: 0-1-2 and 0-2-3.
     */
    public static final short[] QUAD_INDICES = {0, 1, 2, 0, 2, 3};
    public static final short[] MESH_DRAW_ORDER = QUAD_INDICES;
    /** Textured unit quad. */
    public static final MeshBuffer QUAD_MESH = new MeshBuffer(QUAD_VERTICES, QUAD_INDICES, QUAD_VERTICES);
    /** Unit quad centred on 0; a stamp is translated to its centre and scaled by twice its radius. */
    public static final float[] BRUSH_VERTICES = {-0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f};
    /** Brush radius setting to pixels. */
    public static final float BRUSH_RADIUS_SCALE = 50f;
    /** Scale of the magic-brush work area against the image. */
    public static final float WORK_SCALE = 0.5f;
    /** View pixels per texel from which the pixel grid is shown. */
    public static final float GRID_SCALE = 20f;
    /**
     * These are not final and are shared by every user of Consts, so a change is seen everywhere.
     */
    public static float borderScale = 0.1f;
    public static float renderScale = 1f;
    /**
     * Fixed at class load to 25 dp in pixels, as dpToPx gives it at that time.
     */
    public static int scaledUnit = MathUtils.dpToPx(25);
    // The Play products (the HMS build sells the same ids with the suffix _hms).
    public static final String[] SUBSCRIPTION_IDS = {"monthly_sub", "annual_sub"};
    /**
     * The HMS store sells this as unlock_all_hms (see StorePresenter).
     */
    public static final String[] IN_APP_IDS = {"unlock_all"};
}
