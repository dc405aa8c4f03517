package app.di;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase   {
  public final ActivityRetainedComponentImpl activityRetainedImpl = this;

  public final SingletonComponentImpl singletonImpl;

  public uh.a_2 factory;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
    // Set once in the constructor, so a() always reads through the same provider.
    factory = mg.a_2.a(new ActivityRetainedProvider<>());
  }

  @SuppressWarnings("rawtypes")
  @Override
  public fg.a_2 a() {
    return (fg.a_2) factory.get();
  }

  @Override
  public ig.a_2 b() {
    // Each call returns a new builder that shares this retained component.
    return new ActivityComponentBuilder(singletonImpl, activityRetainedImpl);
  }

  @SuppressWarnings("unchecked")
  public static final class ActivityRetainedProvider<T>  implements uh.a_2<T> {
	@Override
    public T get() {
       // Each call constructs a new instance.
       return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }
}
