// Stand-in for com.warkiz.tickseekbar.TickSeekBar (TickSeekBar library, not served by any registry): the
// export panel's duration and quality sliders; the code only holds them, so a plain working seek bar does.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class TickSeekBar extends AppCompatSeekBar {

    public TickSeekBar(Context context) {
        super(context);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
