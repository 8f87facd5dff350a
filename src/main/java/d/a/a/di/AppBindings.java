/*
 * Empty type implemented by AppComponent; it declares no methods.
 */
package d.a.a.di;

public interface AppBindings {
}
