/*
 * Pairs a name with a width and height in ints, with no checks on either value.
 */
package app.model;

public class NamedSize {
    public String name;
    public int width;
    public int height;

    public NamedSize(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    // The label is accepted but not stored.
    public NamedSize(String name, String label, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
