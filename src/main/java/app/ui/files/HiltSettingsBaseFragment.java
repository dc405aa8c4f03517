package app.ui.files;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.checks.Preconditions;
import app.components.ComponentOwner;
import app.contextfix.GetContextFix;
import androidx.viewbinding.ViewBinding;
import app.viewmodels.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base whose onAttach casts this to DownloadsFragment and injects through InjectionHook, so
 * only DownloadsFragment may extend it.
 */
public abstract class HiltSettingsBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements ComponentOwner {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The context is wrapped once. contextReady is taken from GetContextFix.isDisabled on that
     * first call and never refreshed.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.contextReady = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A repeat onAttach must come from the same activity, since the wrapper keeps the first
        // context. A different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected ensures injection happens on the first attach only, whichever onAttach overload
        // runs.
        if (!this.injected) {
            this.injected = true;
            InjectionHook injectionHook = (InjectionHook) generatedComponent();
            DownloadsFragment fragment = (DownloadsFragment) this;
            injectionHook.injectDownloadsFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            InjectionHook injectionHook = (InjectionHook) generatedComponent();
            DownloadsFragment fragment = (DownloadsFragment) this;
            injectionHook.injectDownloadsFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater context is wrapped so that views inflated for this fragment can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.components.ComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager,
        // and the lock allows only one to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null unless contextReady is set. Otherwise it always returns
        // the wrapper, never the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that Hilt-injected view models can be created for this
        // fragment.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
