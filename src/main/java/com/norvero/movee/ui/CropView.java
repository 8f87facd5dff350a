/*
 * Keeps a bound rectangle and derives from it a centred crop rectangle of the chosen aspect ratio.
 * setBoundRect and setAspectRatio both recompute the crop through updateCropRect, which also tells
 * the listener and redraws. onDraw shades the band between the two rectangles and frames the crop.
 */
package com.norvero.movee.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop overlay of the export screen: the image bounds dimmed outside the crop rectangle, which is
 * the largest rectangle of the chosen aspect ratio centred in the bounds (the whole bounds for FREE).
 */
public class CropView extends View {

    /**
     * value is width divided by height. FREE's 0 only marks "no ratio" and is never divided by.
     */
    public enum AspectRatio {
        FREE("Free", 0f),
        SQUARE("1:1", 1f),
        PORTRAIT("4:5", 4f / 5f),
        STORY("9:16", 9f / 16f),
        LANDSCAPE("16:9", 16f / 9f);

        public final String name;
        public final float value;

        AspectRatio(String name, float value) {
            this.name = name;
            this.value = value;
        }
    }

    /** Told the crop rectangle, in view coordinates, each time it changes. */
    public interface CropRectListener {
        void onCropRectChanged(RectF rect);
    }

    public RectF boundRect = new RectF();
    public RectF cropRect = new RectF();
    public AspectRatio aspectRatio = AspectRatio.FREE;
    /**
     * It receives the cropRect field itself, which later updates overwrite, so a listener that
     * keeps the rectangle must copy it.
     */
    public CropRectListener listener;
    public Paint shadePaint = new Paint();
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(0xFFFFFFFF);
    }

    public void setBoundRect(RectF rect) {
        boundRect.set(rect);
        updateCropRect();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        updateCropRect();
    }

    public void updateCropRect() {
        float width = boundRect.width();
        float height = boundRect.height();
        if (aspectRatio != AspectRatio.FREE) {
            // If the bounds are wider than the ratio, the width shrinks; otherwise the height
            // does. Bounds of 1000 × 500 with SQUARE give 500 × 500. Bounds of 400 × 1000 with
            // LANDSCAPE keep width 400, and height becomes 400 / 1.78 ≈ 225.
            if (width / height > aspectRatio.value)
                width = height * aspectRatio.value;
            else
                height = width / aspectRatio.value;
        }
        // One side keeps its bound length and the other only shrinks, so a crop centred on the
        // bounds stays inside them.
        cropRect.set(boundRect.centerX() - width / 2f, boundRect.centerY() - height / 2f,
                boundRect.centerX() + width / 2f, boundRect.centerY() + height / 2f);
        if (listener != null)
            listener.onCropRectChanged(cropRect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path shade = new Path();
        // With EVEN_ODD, the area inside both rectangles is counted twice and left unfilled, so
        // only the part outside the crop is dimmed.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(boundRect, Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
