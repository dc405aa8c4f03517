package app.di;

/**
 * Services hang directly off the singleton component, with no intermediate scope.
 */
public final class ServiceComponentBuilder implements ig.d_2 {
  public final SingletonComponentImpl singletonImpl;

  public ServiceComponentBuilder(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }
}
