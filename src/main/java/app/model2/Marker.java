/*
 * Class with no members, used only as a type.
 */
package app.model2;

public class Marker {
}
