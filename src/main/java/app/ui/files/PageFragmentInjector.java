package app.ui.files;

/**
 * Component view that HiltBaseFragment casts to for injecting AppearanceFragment.
 */
public interface PageFragmentInjector {
    void injectPageFragment();
}
