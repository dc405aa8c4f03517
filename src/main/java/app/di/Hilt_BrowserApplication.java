/*
 * Application base that owns the root singleton component, which the component manager creates on
 * first request from the application context and a new AppModule. onCreate initializes that
 * component once and then runs the platform's own onCreate.
 */
package app.di;

import android.app.Application;

import app.module.AppModule;
import com.calvetec.browser.BrowserApplication;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_BrowserApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return new SingletonComponentImpl(new ApplicationContextModule(Hilt_BrowserApplication.this), new AppModule());
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public final void onCreate() {
    // The injected flag stops a second onCreate call from initializing the component again.
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
      // The cast fails unless this is the BrowserApplication.
      BrowserApplication application = (BrowserApplication) this;
      component.initialize();
    }
    // Runs on every call, whether or not initialization happened just now.
    super.onCreate();
  }
}
