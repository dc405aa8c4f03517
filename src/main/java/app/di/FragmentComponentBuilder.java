/*
 * Builds a fragment-level component chained under the singleton, retained and activity components
 * given to its constructor; fragment() is called before build().
 */
package app.di;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public final ActivityComponentImpl activityImpl;

  public androidx.fragment.app.Fragment fragment;

  public FragmentComponentBuilder(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
    // Rejects a null fragment with NullPointerException at once.
    this.fragment = java.util.Objects.requireNonNull(fragment);
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    // The new component receives only the three parents, so two builds give separate components
    // that share the same activity scope.
    return new FragmentComponentImpl(singletonImpl, activityRetainedImpl, activityImpl);
  }
}
