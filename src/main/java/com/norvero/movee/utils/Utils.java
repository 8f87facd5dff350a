package com.norvero.movee.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/** Small UI helpers. */
public class Utils {

    /** A link drawn without underline (the Unsplash credit line). */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // Turned off after super has set the link's colour and underline, so the colour is
            // kept.
            paint.setUnderlineText(false);
        }
    }
}
