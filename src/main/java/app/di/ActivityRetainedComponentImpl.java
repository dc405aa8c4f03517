/*
 * Component that outlives activity configuration changes; it holds the retained lifecycle and
 * makes activity builders that point back to itself and to the singleton component.
 */
package app.di;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase   {
  public final ActivityRetainedComponentImpl activityRetainedImpl = this;

  public final SingletonComponentImpl singletonImpl;

  public javax.inject.Provider factory;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
    // DoubleCheck caches the first lifecycle, so every getActivityRetainedLifecycle() call on this
    // component returns the same object.
    factory = dagger.internal.DoubleCheck.provider(new ActivityRetainedProvider<>());
  }

  @SuppressWarnings("rawtypes")
  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (dagger.hilt.android.ActivityRetainedLifecycle) factory.get();
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(singletonImpl, activityRetainedImpl);
  }

  @SuppressWarnings("unchecked")
  public static final class ActivityRetainedProvider<T>  implements javax.inject.Provider<T> {
	@Override
    public T get() {
       // Delegates to Hilt's lifecycle module; the unchecked cast relies on callers asking for an
       // ActivityRetainedLifecycle.
       return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}
