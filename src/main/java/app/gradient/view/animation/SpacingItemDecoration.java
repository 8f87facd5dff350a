/*
 * Adds no members and inherits all behaviour from BaseItemDecoration unchanged.
 */
package app.gradient.view.animation;

public class SpacingItemDecoration extends BaseItemDecoration {
}
