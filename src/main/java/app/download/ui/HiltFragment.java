package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.m0_2;

import components.ComponentHolder;

import contexts.ContextFlags;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import scopes.LifecycleScopes;

import viewmodels.ViewModelFactories;

/**
 * Supplies this fragment's Hilt component, context wrapper and view model factory.
 */
public abstract class HiltFragment extends m_2 implements ComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public boolean hasHostContext;
    public boolean injected;
    public final Object lock;

    public HiltFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built from the first non-null check. Later calls keep it even if super.q()
     * changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.q(), this);
            this.hasHostContext = ContextFlags.check(super.q());
        }
    }

    @Override
    public final void P(Activity activity) {
        this.f0 = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching is allowed only to the activity the wrapper was built for; a different one
        // fails the check.
        boolean sameContext = contextWrapper == null || f_2.b(contextWrapper) == activity;
        LifecycleScopes.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // P and Q can both run on attach. The flag limits injection to one call.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((DownloadDialogFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((DownloadDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.X(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. componentManager is volatile so other threads see a
        // fully built instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.o();
    }

    @Override
    public final Context q() {
        // Before attach this returns null, unless hasHostContext was recorded as true.
        if (super.q() == null && !this.hasHostContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final m0_2.b_2 w() {
        // The default factory is wrapped, not replaced.
        return ViewModelFactories.wrap(this, super.w());
    }
}
