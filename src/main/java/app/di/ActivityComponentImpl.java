/*
 * Activity-level component that hands out a view-model factory, a fragment component builder and
 * the members that the activity and splash screen need, all drawn from the shared singleton
 * component. The view-model key set and the ViewModelComponentBuilder it returns both hang off the
 * same retained component. As a result, view models made for activities under one retained scope
 * reach the same parents.
 */
package app.di;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.AuthBaseFragment;
import com.calvetec.browser.ui.onboarding.SplashActivity;

import java.util.Objects;

import com.google.common.collect.ImmutableSet;

public final class ActivityComponentImpl extends ActivityComponentBase   {
  /**
   * Self reference passed to child builders so that fragment components point back at this
   * activity component.
   */
  public final ActivityComponentImpl activityImpl = this;

  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public ActivityComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Keep these three names in step with the keys of
    // ViewModelComponentImpl.getHiltViewModelMap().
    Object[] viewModelNames = new Object[3];
    int index = 0;
    viewModelNames[0] = "com.calvetec.browser.ui.auth.AuthViewModel";
    viewModelNames[1] = "com.calvetec.browser.ui.fragment.HomeViewModel";
    viewModelNames[2] = "com.calvetec.browser.ui.onboarding.OnboardingViewModel";
    // Collects the view model class names into an immutable set.
    ImmutableSet.Builder<String> setBuilder = ImmutableSet.builder();
    for (; index < 3; index++) {
      Object name = viewModelNames[index];
      // Fails fast on an empty slot; with all three slots filled it never throws.
      Objects.requireNonNull(name);
      setBuilder = setBuilder.add((String) name);
    }
    ImmutableSet<String> viewModelKeys = setBuilder.build();
    // Each call builds a new view-model component builder over the same singleton and retained
    // components.
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonImpl, activityRetainedImpl);
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
  }

  @Override
  public void onSplashFinished(SplashActivity splashActivity) {
    // Field injection: the splash activity's networkHelper gets the singleton NetworkHelper, the
    // same instance on every call because its provider caches.
    splashActivity.networkHelper = singletonImpl.connectivityProvider.get();
  }

  @Override
  public void attach(NewBrowserActivity activity) {
    // The converter factory is fetched but not kept.
    singletonImpl.converterFactoryProvider.get();
  }

  @Override
  public void start() {
  }

  @Override
  public void prepare(AuthBaseFragment authFragment) {
  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes itself so that fragment components can reach this activity's scope.
    return new FragmentComponentBuilder(singletonImpl, activityRetainedImpl, activityImpl);
  }
}
