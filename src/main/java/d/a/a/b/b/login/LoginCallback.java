/*
 * Callback pair for showing and hiding a loading state while a login step runs.
 */
package d.a.a.b.b.login;

public interface LoginCallback {

    void showLoading();

    void hideLoading();
}
