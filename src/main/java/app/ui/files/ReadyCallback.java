/*
 * Single-method callback interface; implementers react when onReady is invoked.
 */
package app.ui.files;

public interface ReadyCallback {
    void onReady();
}
