/*
 * Keeps every eraser setting in the inherited params map keyed by Param, with typed getters that
 * cast the stored values back. The constructor and reset write the same defaults, but reset first
 * deletes the GL mask textures and reuses the existing point Transforms and lists instead of
 * making new ones. The undo and redo lists hold EraserEffect.Brush entries; clearing either
 * releases each brush and then tells every registered UndoRedoListener.
 */
package com.norvero.movee.effects.eraserEffect;

import com.norvero.movee.effects.EffectName;
import com.norvero.movee.enums.DragStatus;

import d.a.c.gl.GlTexture;
import gl.math.Transform;
import app.effects.base.EffectParams;
import app.helpers.common.utils.misc.MathUtils;

import java.util.LinkedList;
import java.util.List;

public class EraserParams extends EffectParams<EraserParams.Param> {

    static {
        MathUtils.dpToPx(25);
        MathUtils.dpToPx(35);
    }

    /**
     * Brush sizes are given in dp and converted to pixels once, when the class loads.
     */
    public static final int DEFAULT_BRUSH_SIZE = MathUtils.dpToPx(30);
    public static final int MIN_BRUSH_SIZE = MathUtils.dpToPx(18);

    public enum Param {
        RADIUS,
        AVG_COLOR_RADIUS,
        BRUSH_OFFSET,
        MAGIC_BRUSH_THRESHOLD,
        MAGIC_BRUSH_AVG_COLOR_RADIUS,
        INTERVAL,
        HARDNESS,
        OPACITY,
        BRUSH_MODE,
        BRUSH_TYPE,
        MASK,
        DRAG_STATUS,
        LAST_POINT,
        NEXT_POINT,
        UNDO,
        REDO,
        MASK_BACKUP, ACTION,
        UNDO_REDO_LISTS_CHANGE_LISTENERS,
    }

    /**
     * Kinds of request kept under Param.ACTION; this class itself only ever stores NONE.
     */
    public enum Action {
        NONE, REDO, UNDO, INVERT
    }

    /**
     * Each key a getter reads gets a value here, so the unboxing casts in the getters never meet a
     * missing entry.
     */
    public EraserParams() {
        params.put(Param.INTERVAL, MathUtils.clamp(0.125f, 0, 1));
        params.put(Param.AVG_COLOR_RADIUS, 0.4f);
        setRadius(1);
        setBrushOffset(0);
        params.put(Param.HARDNESS, MathUtils.clamp(0.8f, 0f, 1f));
        setOpacity(1);
        params.put(Param.BRUSH_MODE, EraserEffect.BrushMode.ERASE);
        params.put(Param.BRUSH_TYPE, EraserEffect.BrushType.SOFT);
        params.put(Param.DRAG_STATUS, DragStatus.NONE);
        setMask(null);
        params.put(Param.LAST_POINT, new Transform());
        params.put(Param.NEXT_POINT, new Transform());
        params.put(Param.UNDO, new LinkedList<>());
        params.put(Param.REDO, new LinkedList<>());
        setMaskBackup(null);
        params.put(Param.ACTION, Action.NONE);
        params.put(Param.UNDO_REDO_LISTS_CHANGE_LISTENERS, new LinkedList<>());
    }

    @Override
    public EffectName getEffectName() {
        return EffectName.ERASER;
    }

    @Override
    public void reset() {
        GlTexture mask = getMask();
        GlTexture maskBackup = getMaskBackup();
        // Each texture is deleted while this object still holds it, then its entry is set to null,
        // so later calls see null rather than a deleted texture.
        if(mask != null) {
            mask.delete();
            setMask(null);
        }
        if(maskBackup != null) {
            maskBackup.delete();
            setMaskBackup(null);
        }

        params.put(Param.INTERVAL, MathUtils.clamp(0.125f, 0, 1));
        params.put(Param.AVG_COLOR_RADIUS, 0.4f);
        setRadius(1);
        setBrushOffset(0);
        params.put(Param.HARDNESS, MathUtils.clamp(0.8f, 0f, 1f));
        setOpacity(1);
        params.put(Param.BRUSH_MODE, EraserEffect.BrushMode.ERASE);
        params.put(Param.BRUSH_TYPE, EraserEffect.BrushType.SOFT);
        params.put(Param.DRAG_STATUS, DragStatus.NONE);
        // Points and lists are reset in place, so code holding these objects keeps valid
        // references.
        Transform lastPoint = getLastPoint();
        lastPoint.x = lastPoint.y = 0;
        Transform nextPoint = getNextPoint();
        nextPoint.x = nextPoint.y = 0;
        // Stacks are cleared, notifying the current listeners, before the listener list itself is
        // emptied.
        clearUndoStack();
        clearRedoStack();
        params.put(Param.ACTION, Action.NONE);
        getListeners().clear();
    }

    /**
     * Releases every redo brush before dropping the entries, then fires onRedoChanged; an empty
     * list still notifies.
     */
    public void clearRedoStack() {
        for(EraserEffect.Brush brush : getRedoList()) {
            brush.release();
        }
        getRedoList().clear();
        notifyRedoChanged();
    }

    public void clearUndoStack() {
        for(EraserEffect.Brush brush : getUndoList()) {
            brush.release();
        }
        getUndoList().clear();
        notifyUndoChanged();
    }

    public EraserEffect.BrushMode getBrushMode() {
        return (EraserEffect.BrushMode) params.get(Param.BRUSH_MODE);
    }

    public float getBrushOffset() {
        return (Float) params.get(Param.BRUSH_OFFSET);
    }

    public EraserEffect.BrushType getBrushType() {
        return (EraserEffect.BrushType) params.get(Param.BRUSH_TYPE);
    }

    public DragStatus getDragStatus() {
        return (DragStatus) params.get(Param.DRAG_STATUS);
    }

    public float getInterval() {
        return (Float) params.get(Param.INTERVAL);
    }

    public Transform getLastPoint() {
        return (Transform) params.get(Param.LAST_POINT);
    }

    public GlTexture getMask() {
        return (GlTexture) params.get(Param.MASK);
    }

    public GlTexture getMaskBackup() {
        return (GlTexture) params.get(Param.MASK_BACKUP);
    }

    public Transform getNextPoint() {
        return (Transform) params.get(Param.NEXT_POINT);
    }

    public float getOpacity() {
        return (Float) params.get(Param.OPACITY);
    }

    public float getRadius() {
        return (Float) params.get(Param.RADIUS);
    }

    /**
     * Unchecked cast of the stored list; only EraserEffect.Brush entries may be added to it.
     */
    public LinkedList<EraserEffect.Brush> getRedoList() {
        return (LinkedList<EraserEffect.Brush>) params.get(Param.REDO);
    }

    public LinkedList<EraserEffect.Brush> getUndoList() {
        return (LinkedList<EraserEffect.Brush>) params.get(Param.UNDO);
    }

    public final List<UndoRedoListener> getListeners() {
        return (List<UndoRedoListener>) params.get(Param.UNDO_REDO_LISTS_CHANGE_LISTENERS);
    }

    public interface UndoRedoListener {
        void onUndoChanged(EraserParams source);
        void onRedoChanged(EraserParams source);
    }

    /**
     * Iterates the live listener list, so a listener must not add or remove listeners during the
     * callback, or the LinkedList iterator throws ConcurrentModificationException.
     */
    public void notifyRedoChanged() {
        for(UndoRedoListener listener : getListeners()) {
            listener.onRedoChanged(this);
        }
    }

    public void notifyUndoChanged() {
        for(UndoRedoListener listener : getListeners()) {
            listener.onUndoChanged(this);
        }
    }

    public void setBrushOffset(float brushOffset) {
        params.put(Param.BRUSH_OFFSET, brushOffset);
    }

    /**
     * Updates the shared Transform in place rather than storing a new one.
     */
    public void setLastPoint(float x, float y) {
        Transform lastPoint = getLastPoint();
        lastPoint.x = x;
        lastPoint.y = y;
    }

    public void setMask(GlTexture mask) {
        params.put(Param.MASK, mask);
    }

    public void setMaskBackup(GlTexture maskBackup) {
        params.put(Param.MASK_BACKUP, maskBackup);
    }

    public void setNextPoint(float x, float y) {
        Transform nextPoint = getNextPoint();
        nextPoint.x = x;
        nextPoint.y = y;
    }

    /**
     * Clamps to 0 through 1, e.g. 1.5 stores 1 and -0.2 stores 0; setRadius, by contrast, stores
     * any value.
     */
    public void setOpacity(float opacity) {
        params.put(Param.OPACITY, MathUtils.clamp(opacity, 0, 1));
    }

    public void setRadius(float radius) {
        params.put(Param.RADIUS, radius);
    }
}
