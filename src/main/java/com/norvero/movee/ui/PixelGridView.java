package com.norvero.movee.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line between every texture pixel over the zoomed preview: setGridBounds gives the texture
 * width in pixels and the image rectangle in view coordinates.
 */
public class PixelGridView extends View {

    public int texWidth;
    public RectF bounds = new RectF();
    public Paint paint = new Paint();

    public PixelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x40000000);
    }

    public void setGridBounds(int texWidth, RectF bounds) {
        this.texWidth = texWidth;
        // Keeps the caller's RectF, not a copy, so later changes to it show at the next draw.
        this.bounds = bounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero width would make the step 0, and the loops would never end.
        if (texWidth <= 0 || bounds.width() <= 0)
            return;
        // The same step runs both ways: 100 texture pixels across 500 px give 5 px squares. Rows
        // match pixels only if the bounds keep the texture's aspect ratio.
        float step = bounds.width() / texWidth;
        for (float x = bounds.left; x <= bounds.right; x += step)
            canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
        for (float y = bounds.top; y <= bounds.bottom; y += step)
            canvas.drawLine(bounds.left, y, bounds.right, y, paint);
    }
}
