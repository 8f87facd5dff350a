/*
 * Single-method callback that reports whether an operation succeeded.
 */
package app.billing.callback;

public interface BooleanCallback {
    void onResult(boolean success);
}
