/*
 * Empty interface; ComponentHolder implements it to carry an ActivityComponent.
 */
package app.injection;

public interface ComponentMarker {
}
