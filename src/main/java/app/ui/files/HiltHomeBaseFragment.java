/*
 * Connects the home binding fragment to Hilt. It creates a single component manager lazily, wraps
 * both the context and the layout inflater in the component's context wrapper, and injects through
 * HomeFragmentInjector on the first attach only. The Activity and Context overloads of onAttach
 * share ensureContextWrapper and the injected guard. View models are created by Hilt's default
 * factory, and saved-state handles are enabled in the constructor.
 */
package app.ui.files;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.calvetec.browser.ui.fragment.HomeFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * This is the monitor for the double-checked creation of componentManager below.
     */
    public final Object componentLock = new Object();
    /**
     * This field is volatile so that a reader outside the synchronized block never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltHomeBaseFragment() {
        // What fragment 1.4+ does itself; Hilt's view model factory makes saved-state handles.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component wrapper as their context, so their lookups go through
        // the component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public ContextWrapper contextWrapper;
    /**
     * When the fix flag is disabled this is true, and getContext then keeps returning the wrapper
     * even without a base context.
     */
    public boolean hasBaseContext;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again must target the activity the existing wrapper already points at;
        // otherwise checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before the inject call, so a repeated attach skips injection.
        if (!injected) {
            injected = true;
            // The cast throws unless the generated component implements HomeFragmentInjector and
            // this fragment is a HomeFragment.
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.injectHomeFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.injectHomeFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when no host context exists and the fix flag is off. In every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check inside the lock means a thread that lost the race reuses the
                // manager the other thread built.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;
}
