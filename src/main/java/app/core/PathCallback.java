/*
 * Callback that receives a picked file path as a string.
 */
package app.core;

public interface PathCallback {
    void onPathPicked(String path);
}
