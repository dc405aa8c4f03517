/*
 * Base activity that wires Hilt into a view-binding activity. It lazily builds one
 * ActivityComponentManager and exposes its component, routes the default ViewModel factory through
 * Hilt, and supplies saved-state creation extras. The constructor registers a context-available
 * listener, which performs the one-time step guarded by the injected flag, and enables
 * SavedStateHandle support.
 */
package app.onboarding2;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import app.base.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public HiltBaseActivity() {
        // Add a listener to inject the activity
        addOnContextAvailableListener(new SplashNavigationListener(this));
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the component manager is created once
        // even when called from several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return app.di.SavedStateExtras.of(this);
    }
}
