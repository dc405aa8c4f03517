package app.auth.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.calvetec.browser.ui.auth.AuthBaseFragment;

public final class InjectCallback implements OnContextAvailableListener {
    public final BaseHiltFragment fragment;

    public InjectCallback(BaseHiltFragment baseFragment) {
        this.fragment = baseFragment;
    }

    // Injects the fragment's dependencies only on the first call.
    @Override
    public final void onContextAvailable(Context context) {
        final BaseHiltFragment baseHiltFragment = this.fragment;
        boolean b = baseHiltFragment.injected;
        // The flag is set before injecting, so later calls skip injection even if this first one
        // throws.
        if (!b) {
            b = true;
            baseHiltFragment.injected = b;
            // Both casts throw ClassCastException unless the component is an AuthEntryPoint
            // and the screen is an AuthBaseFragment.
            final AuthEntryPoint injector = (AuthEntryPoint) baseHiltFragment.generatedComponent();
            final AuthBaseFragment authFragment = (AuthBaseFragment) baseHiltFragment;
            injector.prepare(authFragment);
        }
    }
}
