/*
 * Single-method callback interface; implementers react when onDone is invoked.
 */
package app.ui.files;

public interface DoneCallback {
    void onDone();
}
