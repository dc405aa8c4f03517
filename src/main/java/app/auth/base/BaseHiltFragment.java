package app.auth.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseBindingFragment;

/**
 * The fragment exposes its injection component through o().
 */
public abstract class BaseHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VB> implements lg.b_2 {

    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {
        this.m0(new InjectCallback(this));
    }

    @Override
    public final Object o() {
        // Double-checked locking: with the volatile field and lock, concurrent calls to o() create
        // only one FragmentComponentManager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.o();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
