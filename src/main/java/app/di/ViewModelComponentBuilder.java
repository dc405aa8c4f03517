/*
 * Builds one view-model component per request from the shared singleton and retained components;
 * the saved-state handle and view-model lifecycle are set first, then build() is called.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // A null handle throws NullPointerException right away.
    this.savedStateHandle = java.util.Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // Only the two parent components reach the new component, so each build yields new view-model
    // providers.
    return new ViewModelComponentImpl(singletonImpl, activityRetainedImpl);
  }
}
