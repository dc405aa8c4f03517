/*
 * Injection entry point that the generated component exposes for DownloadDialogFragment.
 */
package app.download.ui;

public interface FragmentInjector {
    void inject(DownloadDialogFragment downloadDialogFragment);
}
