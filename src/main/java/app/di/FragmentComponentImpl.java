/*
 * Holds the three parent components it is built with and reaches into them rather than holding
 * bindings of its own. The view-model factory comes from the activity component, and the HTTP
 * client from the singleton component's provider. Every other inject and callback method here has
 * an empty body.
 */
package app.di;

/**
 * The fragment component: fragments share their activity's view-model factory; the download
 * dialog gets the HTTP client, the other fragment injectors have nothing to inject.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public final ActivityComponentImpl activityImpl;

  public FragmentComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating gives every fragment of one activity the factory that activity's component
    // returns.
    return activityImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectDownloadsFragment() {
  }

  @Override
  public void injectSettingsFragment() {
  }

  @Override
  public void inject(app.download.ui.DownloadDialogFragment instance) {
    // The provider is read when inject runs, and this must happen before the dialog reads its
    // lateinit okHttpClient.
    instance.okHttpClient = singletonImpl.okHttpClientProvider.get();
  }

  @Override
  public void inject() {
  }

  @Override
  public void onDone() {
  }

  @Override
  public void onReady() {
  }

  @Override
  public void injectHomeFragment() {
  }

  @Override
  public void injectBookmarkFragment() {
  }

  @Override
  public void injectPageFragment() {
  }
}
