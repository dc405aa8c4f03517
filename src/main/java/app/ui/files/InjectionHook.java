package app.ui.files;

/**
 * Component view that HiltSettingsBaseFragment casts to for injecting DownloadsFragment.
 */
public interface InjectionHook {
    void injectDownloadsFragment();
}
