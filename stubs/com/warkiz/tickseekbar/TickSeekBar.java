// Stand-in for com.warkiz.tickseekbar.TickSeekBar (TickSeekBar library, not served by any registry): the
// export panel's duration and quality sliders, a plain working seek bar that draws the tick texts it is
// given (customTickTexts) under the bar, one under each step.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Built on AppCompatSeekBar here, so SeekBar's API and listeners apply; the library's TickSeekBar
 * is a View of its own.
 */
public class TickSeekBar extends AppCompatSeekBar {

    private String[] tickTexts = new String[0];
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the theme's text colour, as the panel's other texts
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textPaint.setColor(colors.getColor(0, Color.GRAY));
        colors.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The texts under the ticks, one a step from min to max; the bar grows by a line to show them. */
    public void customTickTexts(String[] tickTextsArr) {
        if (tickTexts.length == 0 && tickTextsArr.length > 0)
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    getPaddingBottom() + Math.round(textPaint.getFontSpacing()));
        tickTexts = tickTextsArr;
        requestLayout();
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int steps = getMax() - getMin();
        float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() - getPaddingBottom() + textPaint.getFontSpacing() - textPaint.descent();
        for (int i = 0; i < tickTexts.length && i <= steps; i++) {
            float x = getPaddingLeft() + (steps == 0 ? 0 : trackWidth * i / steps);
            float half = textPaint.measureText(tickTexts[i]) / 2;
            canvas.drawText(tickTexts[i], Math.max(half, Math.min(getWidth() - half, x)), y, textPaint);
        }
    }
}
