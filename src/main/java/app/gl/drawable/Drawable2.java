package app.gl.drawable;

/**
 * Geometry that can be drawn with the currently bound shader program.
 */
public interface Drawable2 {
    /**
     * Draws with whatever program and attributes the caller has already bound.
     */
    void draw();
}
