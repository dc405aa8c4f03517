/*
 * Connects a binding fragment to Hilt. It lazily builds one component manager per fragment, wraps
 * the fragment's context and layout inflater in the component's context wrapper, and injects once
 * on the first attach. Both onAttach overloads go through ensureContextWrapper and the same
 * one-time injection guarded by the injected flag. View models come from Hilt's default factory,
 * and the constructor turns on saved-state handles.
 */
package app.ui.files;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calvetec.browser.ui.fragment.HistoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltHistoryBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * This field is volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltHistoryBaseFragment() {
        // What fragment 1.4+ does itself; Hilt's view model factory makes saved-state handles.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component wrapper as their context instead of
        // the plain one.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the fix flag check. When it is true, getContext keeps returning the
     * wrapper even after the base context has gone.
     */
    public boolean hasBaseContext;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must be to the same activity the existing wrapper points at; otherwise
        // checkState throws with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected stays true after the first attach, so attaching again never injects a second
        // time.
        if (!injected) {
            injected = true;
            // The component must implement FragmentCallback, and this fragment must be a
            // HistoryFragment; otherwise the matching cast throws.
            FragmentCallback callback = (FragmentCallback) generatedComponent();
            HistoryFragment fragment = (HistoryFragment) this;
            callback.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentCallback callback = (FragmentCallback) generatedComponent();
            HistoryFragment fragment = (HistoryFragment) this;
            callback.inject();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix flag is off. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The field is checked again inside the lock, so two threads racing here create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;
}
