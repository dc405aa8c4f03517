package app.di;

import androidx.lifecycle.d0_2;

public final class ViewModelComponentBuilder implements ig.e_2 {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public d0_2 savedStateHandle;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }
}
