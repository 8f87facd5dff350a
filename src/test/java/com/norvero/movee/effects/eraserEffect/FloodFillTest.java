/*
 * Tests FloodFill on an 8x8 pixel array: a grey left half, a right half 40 levels greener, and a
 * lighter seed at (2,2). One test checks that the reference colour is the mean of the 3x3 window
 * around the seed. The other checks the per-pixel tests: colour similarity, the visited flags and
 * the radius.
 */
package com.norvero.movee.effects.eraserEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloodFillTest {

    /** 8x8 grey image whose right half is greener by 40 levels; the seed pixel at (2,2) is lighter. */
    private static int[] pixels() {
        // The pixels are read back row by row, so pixel (x, y) is at index y * 8 + x.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 100, 100));
        for (int y = 0; y < 8; y++)
            for (int x = 4; x < 8; x++)
                bitmap.setPixel(x, y, Color.rgb(100, 140, 100));
        bitmap.setPixel(2, 2, Color.rgb(190, 190, 190));
        int[] pixels = new int[64];
        bitmap.getPixels(pixels, 0, 8, 0, 0, 8, 8);
        return pixels;
    }

    @Test
    public void averagedColourTakesTheWindowAroundTheSeed() {
        // Every pixel of the window lies in the grey half (x ≤ 3), so red and green are (8 × 100 +
        // 190) / 9 = 990 / 9 = 110 levels, compared as fractions of 255.
        FloodFill fill = new FloodFill(null, 3, 2, 2, 5f, pixels(), 8, new boolean[64]);
        // eight pixels of 100 and the seed's 190
        assertEquals(110 / 255f, fill.referenceColor.red, 1e-3f);
        assertEquals(110 / 255f, fill.referenceColor.green, 1e-3f);
    }

    @Test
    public void fillTakesSimilarUnvisitedPixelsInsideTheRadius() {
        boolean[] visited = new boolean[64];
        FloodFill fill = new FloodFill(null, 3, 2, 2, 5f, pixels(), 8, visited);
        // (3,5) is grey like the window, and (5,5) is in the greener half, so only the first is
        // similar.
        assertTrue(fill.isSimilarColor(3, 5));
        assertFalse(fill.isSimilarColor(5, 5));
        // Index 5 * 8 + 3 = 43 is pixel (3,5); once it is marked visited, it is no longer taken.
        visited[5 * 8 + 3] = true;
        assertFalse(fill.isSimilarColor(3, 5));
        // From the seed (2,2), (5,6) is exactly 5 away (3-4-5), and (6,6) is √32 ≈ 5.66 away,
        // beyond the 5f radius.
        assertTrue(fill.isInRange(5, 6));
        assertFalse(fill.isInRange(6, 6));
    }
}
