/*
 * Stateless numeric helpers: dp to pixels from the system display density, clamping a value, and
 * linear mapping between ranges.
 */
package app.helpers.common.utils.misc;

import android.content.res.Resources;

public class MathUtils {
    public static int dpToPx(int dp) {
        // The cast truncates: 3 dp at density 2.625 gives 7.875, so 7.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float mapRange(float inMin, float inMax, float outMin, float outMax, float value) {
        // mapRange(0, 10, 100, 200, 5) = 100 + 0.5 × 100 = 150. Equal inMin and inMax divide by
        // zero.
        return outMin + (value - inMin) / (inMax - inMin) * (outMax - outMin);
    }
}
