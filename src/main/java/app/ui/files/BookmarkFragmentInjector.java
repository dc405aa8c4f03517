package app.ui.files;

/**
 * Component view that HiltBookmarkBaseFragment casts to for injecting BookmarkFragment.
 */
public interface BookmarkFragmentInjector {
    void injectBookmarkFragment();
}
