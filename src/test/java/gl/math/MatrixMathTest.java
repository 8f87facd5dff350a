/*
 * Checks Matrix4 translation, scaling, reset and orthographic projection, and Transform's
 * distance, tolerant equality and text form, against worked numbers.
 */
package gl.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixMathTest {

    @Test
    public void translateThenScaleAppliesInTheTransformedSpace() {
        Matrix4 m = Matrix4.identity();
        m.translate(2f, 3f, 0f);
        m.scale(4f, 5f, 1f);
        // column-major: the scale sits on the diagonal, the translation in the last column
        assertEquals(4f, m.values[0], 0f);
        assertEquals(5f, m.values[5], 0f);
        // Scaling after translating leaves the translation column unscaled: values[12] stays 2,
        // not 2 times 4.
        assertEquals(2f, m.values[12], 0f);
        assertEquals(3f, m.values[13], 0f);
        m.loadIdentity();
        assertArrayEquals(Matrix4.identity().values, m.values, 0f);
    }

    @Test
    public void orthographicMapsTheBoxCornersToClipSpace() {
        Matrix4 m = Matrix4.orthographic(0f, 200f, 0f, 100f, -1f, 1f);
        // x' = values[0] * x + values[12]
        assertEquals(-1f, m.values[12], 1e-6f);
        // With values[12] at -1, reaching 1 at x = 200 means values[0] is 2/200, so the box edge
        // maps to the clip-space edge.
        assertEquals(1f, m.values[0] * 200f + m.values[12], 1e-6f);
        assertEquals(1f, m.values[5] * 100f + m.values[13], 1e-6f);
    }

    @Test
    public void positionsCompareWithinTheirToleranceAndMeasureDistance() {
        Transform a = new Transform();
        Transform b = new Transform();
        b.x = 3f;
        b.y = 4f;
        assertEquals(5f, a.distanceTo(b), 1e-6f);
        assertEquals(5f, a.distanceTo(3f, 4f), 1e-6f);
        assertFalse(a.equals(b));
        // An x difference of 0.00005 falls inside the equality tolerance, so a equals b.
        b.x = 0.00005f;
        b.y = 0f;
        assertTrue(a.equals(b));
        assertEquals("0.0, 0.0", a.toString());
    }
}
