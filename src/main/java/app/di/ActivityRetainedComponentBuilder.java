/*
 * Creates retained components bound to one singleton component; build() needs no other input, and
 * each call returns a new ActivityRetainedComponentImpl.
 */
package app.di;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public dagger.hilt.android.components.ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(singletonImpl);
  }
}
