/*
 * Holds one provider per view model and exposes them to Hilt's factory as a map from class name to
 * provider. A lookup by name reaches a ViewModelProvider whose id picks the constructor in get().
 * Each constructor draws its dependencies from the singleton component's caching providers. The
 * providers here do not cache, so every get() makes a new view model, while the network helper,
 * APIs and database it receives are shared app-wide.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.onboarding.DownloadsTask;
import app.onboarding.OnboardingRepository;
import com.calvetec.browser.ui.auth.AuthViewModel;
import com.calvetec.browser.ui.fragment.HomeViewModel;
import com.calvetec.browser.ui.onboarding.OnboardingViewModel;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

public final class ViewModelComponentImpl extends ViewModelComponentBase   {
  public final SingletonComponentImpl singletonImpl;

  public ViewModelProvider authViewModelProvider;

  public ViewModelProvider homeViewModelProvider;

  public ViewModelProvider onboardingViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;


    // Ids 0 to 2 select constructors in ViewModelProvider.get(); getHiltViewModelMap() must pair each class name
    // with the provider of the matching id.
    this.authViewModelProvider = new ViewModelProvider<>(singletonImpl, this, 0);
    this.homeViewModelProvider = new ViewModelProvider<>(singletonImpl, this, 1);
    this.onboardingViewModelProvider = new ViewModelProvider<>(singletonImpl, this, 2);
  }

  @Override
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    ViewModelProvider authProvider = this.authViewModelProvider;
    ViewModelProvider homeProvider = this.homeViewModelProvider;
    ViewModelProvider onboardingProvider = this.onboardingViewModelProvider;
    // One slot per provider; the array size has to grow with any added view model.
    Map.Entry[] entries = new Map.Entry[3];
    Map.Entry firstEntry = Maps.immutableEntry("com.calvetec.browser.ui.auth.AuthViewModel", authProvider);
    entries[0] = firstEntry;
    entries[1] = Maps.immutableEntry("com.calvetec.browser.ui.fragment.HomeViewModel", homeProvider);
    entries[2] = Maps.immutableEntry("com.calvetec.browser.ui.onboarding.OnboardingViewModel", onboardingProvider);
    // An immutable map; a duplicate view-model name fails here.
    return ImmutableMap.ofEntries(entries);
  }

  @SuppressWarnings("unchecked")
  public static final class ViewModelProvider<T>  implements javax.inject.Provider<T> {

    public final SingletonComponentImpl singletonImpl;

    public final ViewModelComponentImpl viewModelImpl;

    public final int id;

    public ViewModelProvider(SingletonComponentImpl singletonImpl,
        ViewModelComponentImpl viewModelImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.viewModelImpl = viewModelImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.calvetec.browser.ui.auth.AuthViewModel
        // Passes the cached NetworkHelper of the singleton component's id 1.
        return (T) new AuthViewModel(singletonImpl.connectivityProvider.get());

        case 1: // com.calvetec.browser.ui.fragment.HomeViewModel
        // A new DownloadsTask is made for each HomeViewModel, while the search API, database and
        // DAO inside it are singletons. The database comes once directly and once more inside the
        // DAO provider, and both are the same cached instance.
        return (T) new HomeViewModel(new DownloadsTask(singletonImpl.apiServiceProvider.get(), singletonImpl.databaseProvider.get(), singletonImpl.databaseDaoProvider.get()), singletonImpl.connectivityProvider.get());

        case 2: // com.calvetec.browser.ui.onboarding.OnboardingViewModel
        // connectivityProvider is read twice, for the view model and for the repository, and both
        // reads return the same NetworkHelper; the repository also gets the AppApi and the IO
        // dispatcher from eventLoggerProvider.
        return (T) new OnboardingViewModel(singletonImpl.connectivityProvider.get(), new OnboardingRepository(singletonImpl.browserApiProvider.get(), singletonImpl.connectivityProvider.get(), singletonImpl.eventLoggerProvider.get()));

        // The constructor above creates providers only with ids 0 to 2, so this branch is reached
        // only by a provider made elsewhere with another id.
        default: throw new AssertionError(id);
      }
    }
  }
}
