package app.di;

import android.app.Application;

import com.calvetec.browser.BrowserApplication;

public abstract class Hilt_BrowserApplication extends Application implements lg.b_2 {
  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object o() {
    return componentManager.o();
  }

  public boolean injected = false;

  @Override
  public final void onCreate() {
    // The flag makes initialization run only once, even if onCreate is called again.
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) componentManager.o();
      // The cast fails unless this is the BrowserApplication.
      BrowserApplication application = (BrowserApplication) this;
      component.initialize();
    }
    // Reached on every call, and on the first call only after the component is initialized.
    super.onCreate();
  }
}
