package app.model;

/**
 * Colour with float channels.
 */
public class ColorRgb {
    public float red;
    public float green;
    public float blue;

    public ColorRgb() {}

    public ColorRgb(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
