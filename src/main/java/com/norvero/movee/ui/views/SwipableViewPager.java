/*
 * A ViewPager that neither intercepts nor handles touches while swipeEnabled is false, so its
 * pages cannot be swiped but can still change from code.
 */
package com.norvero.movee.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off. */
public class SwipableViewPager extends ViewPager {
    /**
     * Read on every touch event, so a change takes effect on the next one.
     */
    public boolean swipeEnabled = true;

    public SwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: when disabled, the parent's gesture handling is never reached.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
