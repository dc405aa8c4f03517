package app.ui.files;

/**
 * Component view that HiltSettingsBaseFragment casts to for injecting DownloadFragment or
 * SettingsFragment.
 */
public interface InjectionHook {
    void injectDownloadsFragment();

    void injectSettingsFragment();
}
