package app.ui.files;

/**
 * Component view that HiltHomeBaseFragment casts to for injecting HomeFragment.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment();
}
