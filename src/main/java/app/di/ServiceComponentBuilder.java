/*
 * Builds service components over one singleton component; service() does not store its argument,
 * so each build depends only on the singleton.
 */
package app.di;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public ServiceComponentBuilder(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public ServiceComponentBuilder service(android.app.Service service) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ServiceComponent build() {
    return new ServiceComponentImpl(singletonImpl);
  }
}
