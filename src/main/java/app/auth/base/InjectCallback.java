package app.auth.base;

import com.calvetec.browser.ui.auth.AuthBaseFragment;

public final class InjectCallback implements c.b_2 {
    public final BaseHiltFragment fragment;

    public InjectCallback(BaseHiltFragment baseFragment) {
        this.fragment = baseFragment;
    }

    // Injects the fragment's dependencies only on the first call.
    @Override
    public final void a() {
        final BaseHiltFragment baseHiltFragment = this.fragment;
        boolean b = baseHiltFragment.injected;
        // The flag is set before injecting, so later calls skip injection even if this first one
        // throws.
        if (!b) {
            b = true;
            baseHiltFragment.injected = b;
            // Both casts throw ClassCastException unless o() returns an AuthBaseFragmentInjector
            // and the fragment is an AuthBaseFragment.
            final AuthBaseFragmentInjector injector = (AuthBaseFragmentInjector) baseHiltFragment.o();
            final AuthBaseFragment authFragment = (AuthBaseFragment) baseHiltFragment;
            injector.injectAuthBaseFragment();
        }
    }
}
