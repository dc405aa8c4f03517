package app.ui.files;

/**
 * Marker of the fragment component: a fragment injector with nothing to inject.
 */
public interface FilesCallback {
}
