package app.di;

import android.app.Activity;

/**
 * Holds the parent components that an activity component is created from.
 */
public final class ActivityComponentBuilder implements ig.a_2 {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  /**
   * The constructor leaves this null.
   */
  public Activity activity;

  public ActivityComponentBuilder(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }
}
