package app.ui.files;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import base.BaseBindingFragment;
import preconditions.LifecycleScopes;
import viewbinding.RootBindable;
import contextfix.ContextChecker;
import viewmodels.HiltViewModels;
import component.GeneratedComponent;

/**
 * Base for the settings fragment. It holds the lazily built component and the wrapped context, and
 * injects the fragment once when it attaches. The overrides are final so subclasses keep this
 * behaviour.
 */
public abstract class HiltSettingsBaseFragment<VB extends RootBindable> extends BaseBindingFragment<VB>
        implements GeneratedComponent {
    /**
     * Assigned at most once, inside the componentLock block. Volatile lets the unlocked first
     * check safely see a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still missing.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.createFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context carries this fragment, so inflated views can reach
        // fragment-scoped bindings.
        return superInflater.cloneInContext(
                new FragmentContextWrapper(
                        superInflater,
                        this
                )
        );
    }

    /**
     * Creates the wrapper on first call only. hasBaseContext notes whether the host context was
     * already wrapped, and getContext depends on that.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            hasBaseContext = ContextChecker.isWrapped(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must target the same activity as the existing wrapper. A different
        // activity fails this check.
        LifecycleScopes.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper
                ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // The flag makes injection happen once, even though both attach overloads run during the
        // same attach.
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach. After that it is always the wrapper rather than the plain
        // host context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
