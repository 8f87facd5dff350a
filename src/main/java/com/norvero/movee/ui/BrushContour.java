/*
 * Strokes the brush outline over the preview. Each setter stores one value and invalidates, and
 * onDraw reads position, offset, radius, average-colour radius and brush type on every frame.
 * position is a public PointF with no setter, so moving it does not redraw the view on its own.
 */
package com.norvero.movee.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.norvero.movee.effects.eraserEffect.EraserEffect;

/**
 * The brush outline over the preview: a circle (a square for SQUARE) of the brush radius at the
 * touch position moved up by the offset, with the averaging radius of the magic brush inside.
 */
public class BrushContour extends View {

    public PointF position = new PointF();
    public float radius;
    public float avgColorRadius;
    public float offset;
    public EraserEffect.BrushType brushType = EraserEffect.BrushType.SOFT;
    /**
     * Anti-aliased stroke of 2 pixels; its colour comes only from setColor.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushContour(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setAVGColorRadius(float avgColorRadius) {
        this.avgColorRadius = avgColorRadius;
        invalidate();
    }

    public void setBrushType(EraserEffect.BrushType brushType) {
        this.brushType = brushType;
        invalidate();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = position.x;
        // The outline is raised by offset: a touch at (100, 300) with offset 50 is drawn centred
        // at (100, 250).
        float y = position.y - offset;
        // SQUARE draws a square with half-side radius, so radius 20 gives a 40 × 40 square. Every
        // other type draws a circle.
        if (brushType == EraserEffect.BrushType.SQUARE)
            canvas.drawRect(x - radius, y - radius, x + radius, y + radius, paint);
        else
            canvas.drawCircle(x, y, radius, paint);
        // Only MAGIC adds the inner circle, so avgColorRadius has no visible effect for the other
        // types.
        if (brushType == EraserEffect.BrushType.MAGIC)
            canvas.drawCircle(x, y, avgColorRadius, paint);
    }
}
