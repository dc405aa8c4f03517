package app.onboarding2;

import androidx.lifecycle.m0_2;

import app.base.BindingActivity;

/**
 * Base for activities that get their component lazily and are injected once through
 * SplashNavigationListener.
 */
public abstract class HiltBaseActivity<VB extends h2.a_2> extends BindingActivity<VB> implements lg.b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public HiltBaseActivity() {
        // Add a listener to inject the activity
        m0(new SplashNavigationListener(this));
    }

    /**
     * Double-checked lazy creation. The volatile field and the lock make racing threads build only
     * one component manager, and later calls skip the lock.
     */
    @Override
    public final Object o() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.o();
    }

    @Override
    public final m0_2.b_2 w() {
        return jg.a_2.a(this, super.w());
    }
}
