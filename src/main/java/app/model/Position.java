/*
 * A mutable 2D offset with x, y and z scale factors, where every mutator changes this instance and
 * returns it so calls can be chained.
 */
package app.model;

public class Position {
    public float offsetX = 0;
    public float offsetY = 0;
    public float scaleX = 1;
    public float scaleY = 1;
    public float scaleZ = 1;

    public Position() {}

    /**
     * scaleZ keeps its default of 1 here, and only x and y take the given scale.
     */
    public Position(float offsetX, float offsetY, float scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scale;
        this.scaleY = scale;
    }

    /**
     * The factor multiplies all three axes, for example new Position(10, 20, 2).scale(3) gives
     * scaleX 6, scaleY 6 and scaleZ 3, with the offsets left unchanged.
     */
    public Position scale(float value) {
        this.scaleX *= value;
        this.scaleY *= value;
        this.scaleZ *= value;
        return this;
    }

    /**
     * Multiplies only the offsets, for example (10, 20) times 0.5 gives (5, 10).
     */
    public Position scaleOffset(float value) {
        this.offsetX *= value;
        this.offsetY *= value;
        return this;
    }

    public Position translate(float x, float y) {
        offsetX += x;
        offsetY += y;
        return this;
    }

}
