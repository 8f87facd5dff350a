/*
 * A 2D position with Euclidean distance, tolerance-based equality and a comma-separated text form.
 */
package gl.math;

public class Transform {

    public float x = 0;
    public float y = 0;

    public float distanceTo(float x, float y) {
        // E.g. from (0,0) to (3,4) this gives sqrt(9 + 16) = 5.
        return (float) Math.sqrt(Math.pow(x - this.x, 2) + Math.pow(y - this.y, 2));
    }

    public float distanceTo(Transform other) {
        return (float) Math.sqrt(Math.pow(other.x - this.x, 2) + Math.pow(other.y - this.y, 2));
    }

    public void set(Transform other) {
        this.x = other.x;
        this.y = other.y;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Transform)) {
            return false;
        }
        Transform objTransform = (Transform) other;
        if (other == this) {
            return true;
        }
        // Each axis must differ by less than 0.0001, so (1.00005, 2) equals (1, 2) while (1.0002,
        // 2) does not.
        if (!(Math.abs(objTransform.x - this.x) < 0.0001f) || !(Math.abs(objTransform.y - this.y) < 0.0001f)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String transformStr = "";
        // E.g. x 1.5 and y 2.0 give "1.5, 2.0".
        transformStr += this.x + ", " + this.y;
        return transformStr;
    }

}
