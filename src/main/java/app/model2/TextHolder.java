/*
 * Mutable text holder whose text starts empty rather than null.
 */
package app.model2;

public class TextHolder {

    public String text = "";
}
