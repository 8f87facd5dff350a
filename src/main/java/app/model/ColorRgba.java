/*
 * Adds a float alpha to the red, green and blue values passed on to ColorRgb.
 */
package app.model;

public class ColorRgba extends ColorRgb {
    public float alpha = 0;

    public ColorRgba(float red, float green, float blue, float alpha) {
        super(red, green, blue);
        this.alpha = alpha;
    }
}
