/*
 * Draws dotsCount circles in a row centred in the view and makes the activeDot one opaque. Both
 * setters invalidate so the row redraws.
 */
package com.norvero.movee.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Page indicator: one dot per page, the active one opaque. */
public class Dots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsCount;
    private int activeDot;

    public Dots(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setDotsCount(int count) {
        dotsCount = count;
        invalidate();
    }

    public int getActiveDot() {
        return activeDot;
    }

    public void setActiveDot(int index) {
        activeDot = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot diameter is half the view height, and step spaces the dot centres two diameters
        // apart. Example: height 40, width 200 and 3 dots give radius 10, step 40, a first centre
        // at (200 − 80) / 2 = 60, and centres at 60, 100 and 140.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (dotsCount - 1)) / 2f;
        for (int i = 0; i < dotsCount; i++) {
            // Any activeDot outside 0 to dotsCount − 1 leaves every dot at alpha 96.
            paint.setAlpha(i == activeDot ? 255 : 96);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
