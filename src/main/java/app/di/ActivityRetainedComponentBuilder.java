package app.di;

/**
 * Keeps only the singleton component, because no retained instance exists yet.
 */
public final class ActivityRetainedComponentBuilder implements ig.b_2 {
  public final SingletonComponentImpl singletonImpl;

  public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }
}
