package app.di;

/**
 * Carries all three ancestor components so that a fragment component can reach each scope.
 */
public final class FragmentComponentBuilder implements ig.c_2 {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public final ActivityComponentImpl activityImpl;

  /**
   * Starts null; the constructor sets only the three parent components.
   */
  public androidx.fragment.app.p fragment;

  public FragmentComponentBuilder(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }
}
