/*
 * Builds an activity-level component that shares the singleton and retained components passed to
 * its constructor; the activity is set through activity() before build() is called.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public Activity activity;

  public ActivityComponentBuilder(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity throws NullPointerException here, before any component exists.
    this.activity = java.util.Objects.requireNonNull(activity);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    // build() hands on only the two parent components, so each call yields a new
    // ActivityComponentImpl over the same parents.
    return new ActivityComponentImpl(singletonImpl, activityRetainedImpl);
  }
}
