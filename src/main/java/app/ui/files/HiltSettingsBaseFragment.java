/*
 * Attaching drives the setup. Each onAttach overload wraps the base context and then calls inject,
 * which casts the generated component to InjectionHook and chooses the hook by the fragment's
 * runtime type. getContext, onGetLayoutInflater and the view model factory then hand out context
 * and factories tied to that component, so they depend on attach having run.
 */
package app.ui.files;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of DownloadFragment and SettingsFragment. It holds the lazily built component and the
 * wrapped context, and injects the fragment once, through InjectionHook, when it attaches. The
 * overrides are final so subclasses keep this behaviour.
 */
public abstract class HiltSettingsBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    /**
     * Serialises the first construction of componentManager. Because that field is volatile, the
     * unlocked check in generatedComponent sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSettingsBaseFragment() {
        // What fragment 1.4+ does itself; Hilt's view model factory makes saved-state handles.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    /**
     * The context is wrapped once. contextReady is taken from the get-context fix flag on that
     * first call and never refreshed.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injection happens on the first attach only, whichever onAttach overload runs. */
    private void inject() {
        if (!this.injected) {
            this.injected = true;
            InjectionHook injectionHook = (InjectionHook) generatedComponent();
            // Any subclass that is not a DownloadFragment is injected as a settings fragment. The
            // cast above throws ClassCastException if the component does not implement
            // InjectionHook.
            if (this instanceof DownloadFragment) {
                injectionHook.injectDownloadsFragment();
            } else {
                injectionHook.injectSettingsFragment();
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to another activity, for
        // example a fragment reattached after its host was recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone gives views a context wrapped around the fragment, so they
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: once the manager exists the lock is skipped, and the second
        // test inside the lock prevents two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, because contextReady is false until the first wrap. After
        // detach the stale wrapper is returned only when that first wrap set contextReady true.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
