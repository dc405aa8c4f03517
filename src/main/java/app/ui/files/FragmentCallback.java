/*
 * A single injection hook; the history base fragment casts its generated component to this type
 * and calls it once on first attach.
 */
package app.ui.files;

public interface FragmentCallback {
    void inject();
}
