package app.di;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.onboarding.SplashActivity;

import java.util.Objects;

import vd.y_2;

public final class ActivityComponentImpl extends ActivityComponentBase   {
  public final ActivityComponentImpl activityImpl = this;

  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public ActivityComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public jg.a_2.c_2 a() {
    int unusedSetField = y_2.C;
    // These names must match the map keys in ViewModelComponentImpl.a(), or a lookup by name finds
    // no provider.
    Object[] viewModelNames = new Object[3];
    int index = 0;
    viewModelNames[0] = "com.calvetec.browser.ui.auth.AuthViewModel";
    viewModelNames[1] = "com.calvetec.browser.ui.fragment.HomeViewModel";
    viewModelNames[2] = "com.calvetec.browser.ui.onboarding.OnboardingViewModel";
    // Collects the view model class names into an immutable set.
    y_2.c_2 setBuilder = new y_2.b_2<>();
    // The bound 3 must equal the array length, and requireNonNull rejects a null name.
    for (; index < 3; index++) {
      Object name = viewModelNames[index];
      Objects.requireNonNull(name);
      setBuilder = setBuilder.a(name);
    }
    y_2 viewModelKeys = setBuilder.d().c();
    // Each call makes a new builder tied to this component's singleton and retained parents.
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonImpl, activityRetainedImpl);
    return new jg.a_2.c_2(viewModelKeys, viewModelComponentBuilder);
  }

  @Override
  public void onSplashFinished(SplashActivity splashActivity) {
    // Field injection: networkHelper keeps its earlier value until this runs.
    splashActivity.networkHelper = singletonImpl.connectivityProvider.get();
  }

  @Override
  public void stop(NewBrowserActivity activity) {
    // The converter factory is fetched but not kept.
    singletonImpl.converterFactoryProvider.get();
  }

  @Override
  public void start() {
  }

  @Override
  public void prepare() {
  }

  @Override
  public ig.c_2 f() {
    return new FragmentComponentBuilder(singletonImpl, activityRetainedImpl, activityImpl);
  }
}
