/*
 * Wraps an ActivityComponent so it can be passed around as a ComponentMarker.
 */
package app.injection;

public final class ComponentHolder implements ComponentMarker {
    public final ActivityComponent component;
    public ComponentHolder(ActivityComponent component) {
        this.component = component;
    }
}
