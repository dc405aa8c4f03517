/*
 * Root component for the whole app: ten caching providers build app-wide objects on first use,
 * from JSON converters and the HTTP client to the Room database, DAO, Retrofit APIs and the IO
 * dispatcher. Each provider wraps a SwitchingProvider whose id picks a build branch in get().
 * Branches that need other objects call back through the sibling provider fields, so the client
 * and database are shared. It also creates the service and retained builders that child scopes
 * start from.
 */
package app.di;

import android.content.Context;

import app.download.dao.DownloadDao;
import app.json.JsonAdapterFactory;
import app.json.JsonAdapters;
import app.module.AppModule;
import app.network.NetworkHelper;
import app.remote.AppApi;
import app.remote.SearchSuggestApi;
import com.calvetec.browser.foss.database.AppDatabase;


import java.util.Objects;
import java.util.Set;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class SingletonComponentImpl extends SingletonComponentBase    {
  /**
   * Self reference handed to every SwitchingProvider and child builder so they reach these shared
   * providers.
   */
  public final SingletonComponentImpl singletonImpl = this;

  public final AppModule appModule;

  public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

  public javax.inject.Provider<MoshiConverterFactory> converterFactoryProvider;

  public javax.inject.Provider<NetworkHelper> connectivityProvider;

  public javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public javax.inject.Provider<SearchSuggestApi> apiServiceProvider;

  public javax.inject.Provider<AppDatabase> databaseProvider;

  public javax.inject.Provider<DownloadDao> databaseDaoProvider;

  /**
   * Yields the CoroutineContext of id 9, which is Dispatchers.IO.
   */
  public javax.inject.Provider<CoroutineContext> eventLoggerProvider;

  public javax.inject.Provider<AppApi> browserApiProvider;

  public javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the base URL string of id 8 that the Retrofit of id 7 is built with.
   */
  public javax.inject.Provider<String> BASE_URLProvider;

  public SingletonComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule, AppModule appModule) {
    this.appModule = appModule;
    this.applicationContextModule = applicationContextModule;


    // Each DoubleCheck caches the first value its SwitchingProvider returns, so each binding is
    // built at most once per component. Ids are not in field order: eventLoggerProvider takes 9
    // and browserApiProvider takes 6, so match fields to branches by id. No get() runs here, so
    // assignment order does not matter.
    this.converterFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MoshiConverterFactory>(singletonImpl, 0));
    this.connectivityProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<NetworkHelper>(singletonImpl, 1));
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonImpl, 2));
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SearchSuggestApi>(singletonImpl, 3));
    this.databaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonImpl, 4));
    this.databaseDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DownloadDao>(singletonImpl, 5));
    this.eventLoggerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(singletonImpl, 9));
    this.browserApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppApi>(singletonImpl, 6));
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonImpl, 7));
    this.BASE_URLProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<String>(singletonImpl, 8));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set means no module contributes a value for this flag.
    return ImmutableSet.of();
  }

  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(singletonImpl);
  }

  @Override
  public void initialize() {
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call gives a new retained builder tied to this singleton.
    return new ActivityRetainedComponentBuilder(singletonImpl);
  }

  @SuppressWarnings("unchecked")

  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {

    public final SingletonComponentImpl singletonImpl;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Any id outside 0 to 9 reaches the default branch and throws AssertionError.
      switch (id) {
        case 0: // MoshiConverterFactory
        {
          Moshi.Builder jsonBuilder = new Moshi.Builder();
          // Moshi consults added factories in the order they were added, so JsonAdapterFactory is
          // asked before JsonAdapters.ADAPTER.
          jsonBuilder.add(new JsonAdapterFactory());
          jsonBuilder.add(JsonAdapters.ADAPTER);
          Moshi json = jsonBuilder.build();
          return (T) MoshiConverterFactory.create(json);
        }

        case 1: // NetworkHelper
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
          // A null context aborts here with this message instead of building a NetworkHelper
          // around null.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new NetworkHelper(context);
        }

        case 2: // OkHttpClient
        {
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          // A client with default settings; ids 3 and 7 share this one instance through
          // okHttpClientProvider.
          return (T) clientBuilder.build();
        }

        case 3: // SearchSuggestApi
        {
          // Takes the cached client of id 2 but builds its own plain Moshi, without the adapters
          // of id 0.
          OkHttpClient okHttpClient = singletonImpl.okHttpClientProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          Moshi.Builder jsonBuilder = new Moshi.Builder();
          Moshi json = jsonBuilder.build();
          // Lenient here but not in the converter of id 0.
          MoshiConverterFactory converter = MoshiConverterFactory.create(json).asLenient();
          retrofitBuilder.addConverterFactory(converter);
          // Base URL is looked up through BaseUrls.get with key "suggest"; this Retrofit is
          // separate from the one of id 7.
          retrofitBuilder.baseUrl(BaseUrls.get("suggest", "https://www.google.com/"));
          retrofitBuilder.client(okHttpClient);
          return (T) retrofitBuilder.build().create(SearchSuggestApi.class);
        }

        case 4: // AppDatabase
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          // Room opens a database named "database" from the application context, only once because
          // of the caching wrapper.
          RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "database");
          // If no migration matches a schema version change, Room drops and recreates the tables
          // instead of throwing.
          databaseBuilder.fallbackToDestructiveMigration();
          return (T) databaseBuilder.build();
        }

        case 5: // DownloadDao
        {
          // Trace: the first databaseDaoProvider.get() runs id 5, which calls id 4 to build the
          // database and then asks it for downloadDao(); later calls return the cached DAO without
          // touching the database again.
          AppDatabase database = singletonImpl.databaseProvider.get();
          DownloadDao dao = database.downloadDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dao;
        }

        case 6: // AppApi
        {
          // Depends on id 7, which in turn pulls ids 2, 8 and 0.
          Retrofit retrofit = singletonImpl.retrofitProvider.get();
          return (T) retrofit.create(AppApi.class);
        }

        case 7: // Retrofit
        {
          OkHttpClient okHttpClient = singletonImpl.okHttpClientProvider.get();
          String baseUrl = singletonImpl.BASE_URLProvider.get();
          MoshiConverterFactory converter = singletonImpl.converterFactoryProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.addConverterFactory(converter);
          // Retrofit's baseUrl throws IllegalArgumentException unless the path ends in '/', so the
          // string of id 8 must end with one.
          retrofitBuilder.baseUrl(baseUrl);
          retrofitBuilder.client(okHttpClient);
          return (T) retrofitBuilder.build();
        }

        case 8: // String
        // Looked up through BaseUrls.get with key "app".
        return (T) BaseUrls.get("app", "https://api.service.example/api/");

        case 9: // CoroutineContext
        {
          // A dispatcher is a CoroutineContext, so Dispatchers.IO is returned directly.
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dispatcher;
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
