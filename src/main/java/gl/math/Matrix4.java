/*
 * Holds a 4x4 float matrix in the 16-element column-major layout used by android.opengl.Matrix,
 * with factories for identity and orthographic projection and in-place scale and translate.
 */
package gl.math;

import android.opengl.Matrix;

public class Matrix4 {

    public float[] values = new float[16];

    static
    {
        Matrix4.identity();
    }

    public static Matrix4 identity() {
        Matrix4 m = new Matrix4();
        Matrix.setIdentityM(m.values, 0);
        return m;
    }

    public static Matrix4 orthographic(float left, float right, float bottom, float top, float near, float far) {
        Matrix4 m = new Matrix4();
        Matrix.orthoM(m.values, 0, left, right, bottom, top, near, far);
        return m;
    }

    /**
     * scale and translate multiply into the existing values, so the order of calls sets the order
     * of transforms.
     */
    public void scale(float x, float y, float z) {
        Matrix.scaleM(values, 0, x, y, z);
    }

    public void loadIdentity() {
        Matrix.setIdentityM(values, 0);
    }

    public void translate(float x, float y, float z) {
        Matrix.translateM(values, 0, x, y, z);
    }

}
