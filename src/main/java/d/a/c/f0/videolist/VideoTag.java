/*
 * Marker interface with no members; a type can implement it only to be tagged.
 */
package d.a.c.f0.videolist;

public interface VideoTag {
}
