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

import el.v_2;

import java.util.Objects;
import java.util.Set;

import v1.u_2;

import vd.l0_2;
import vd.y_2;

import wk.m0_2;

import wl.z_2;

public final class SingletonComponentImpl extends SingletonComponentBase    {
  public final SingletonComponentImpl singletonImpl = this;

  public final AppModule appModule;

  public final kg.a_2 applicationContextModule;

  public uh.a_2<am.a_2> converterFactoryProvider;

  public uh.a_2<NetworkHelper> connectivityProvider;

  public uh.a_2<v_2> okHttpClientProvider;

  public uh.a_2<SearchSuggestApi> apiServiceProvider;

  public uh.a_2<AppDatabase> databaseProvider;

  public uh.a_2<DownloadDao> databaseDaoProvider;

  public uh.a_2<zh.f_2> eventLoggerProvider;

  public uh.a_2<AppApi> browserApiProvider;

  public uh.a_2<z_2> retrofitProvider;

  public uh.a_2<String> BASE_URLProvider;

  public SingletonComponentImpl(kg.a_2 applicationContextModule, AppModule appModule) {
    this.appModule = appModule;
    this.applicationContextModule = applicationContextModule;


    // Each id selects a case in SwitchingProvider.get() and follows no declaration order; for
    // example, eventLoggerProvider uses 9. Every field is assigned before any get() can run.
    this.converterFactoryProvider = mg.a_2.a(new SwitchingProvider<am.a_2>(singletonImpl, 0));
    this.connectivityProvider = mg.a_2.a(new SwitchingProvider<NetworkHelper>(singletonImpl, 1));
    this.okHttpClientProvider = mg.a_2.a(new SwitchingProvider<v_2>(singletonImpl, 2));
    this.apiServiceProvider = mg.a_2.a(new SwitchingProvider<SearchSuggestApi>(singletonImpl, 3));
    this.databaseProvider = mg.a_2.a(new SwitchingProvider<AppDatabase>(singletonImpl, 4));
    this.databaseDaoProvider = mg.a_2.a(new SwitchingProvider<DownloadDao>(singletonImpl, 5));
    this.eventLoggerProvider = mg.a_2.a(new SwitchingProvider<zh.f_2>(singletonImpl, 9));
    this.browserApiProvider = mg.a_2.a(new SwitchingProvider<AppApi>(singletonImpl, 6));
    this.retrofitProvider = mg.a_2.a(new SwitchingProvider<z_2>(singletonImpl, 7));
    this.BASE_URLProvider = mg.a_2.a(new SwitchingProvider<String>(singletonImpl, 8));
  }

  @Override
  public Set<Boolean> b() {
    int unusedSetField = y_2.C;
    // The double cast through raw Set changes only the static type; no element is checked.
    return (Set<Boolean>) (Set) l0_2.H;
  }

  @Override
  public ig.d_2 a() {
    return new ServiceComponentBuilder(singletonImpl);
  }

  @Override
  public void initialize() {
  }

  @Override
  public ig.b_2 d() {
    return new ActivityRetainedComponentBuilder(singletonImpl);
  }

  @SuppressWarnings("unchecked")

  public static final class SwitchingProvider<T> implements uh.a_2<T> {

    public final SingletonComponentImpl singletonImpl;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // An id outside 0 to 9 reaches default and throws AssertionError.
      switch (id) {
        case 0: // am.a_2
        {
          bg.z_2.a_2 jsonBuilder = new bg.z_2.a_2();
          // Both adapters are added before the build; id 7 reads this converter through
          // converterFactoryProvider.
          jsonBuilder.a(new JsonAdapterFactory());
          jsonBuilder.a(JsonAdapters.ADAPTER);
          bg.z_2 json = new bg.z_2(jsonBuilder);
          return (T) new am.a_2(json, false, false, false);
        }

        case 1: // NetworkHelper
        {
          Context context = singletonImpl.applicationContextModule.a;
          // A null application context fails here with this message rather than later inside
          // NetworkHelper.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new NetworkHelper(context);
        }

        case 2: // v_2
        {
          v_2.a_2 clientBuilder = new v_2.a_2();
          return (T) new v_2(clientBuilder);
        }

        case 3: // SearchSuggestApi
        {
          // Builds its own client wiring and converter instead of using retrofitProvider, so
          // changes to id 7 do not reach this API.
          v_2 okHttpClient = singletonImpl.okHttpClientProvider.get();
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          xl.f_2 callAdapterFactory = new xl.f_2(null);
          retrofitBuilder.e.add(callAdapterFactory);
          bg.z_2.a_2 jsonBuilder = new bg.z_2.a_2();
          bg.z_2 json = new bg.z_2(jsonBuilder);
          // The first flag is true here but false in the converter of id 0.
          am.a_2 converter = new am.a_2(json, true, false, false);
          retrofitBuilder.d.add(converter);
          retrofitBuilder.a("https://www.google.com/");
          retrofitBuilder.b = okHttpClient;
          return (T) retrofitBuilder.b().b(SearchSuggestApi.class);
        }

        case 4: // AppDatabase
        {
          Context context = singletonImpl.applicationContextModule.a;
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          u_2.a_2 databaseBuilder = bl.b_2.e(context, AppDatabase.class, "database");
          databaseBuilder.c();
          return (T) databaseBuilder.b();
        }

        case 5: // DownloadDao
        {
          // Resolving the DAO resolves the database provider first.
          AppDatabase database = singletonImpl.databaseProvider.get();
          DownloadDao dao = database.downloadDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dao;
        }

        case 6: // AppApi
        {
          z_2 retrofit = singletonImpl.retrofitProvider.get();
          return (T) retrofit.b(AppApi.class);
        }

        case 7: // z_2
        {
          v_2 okHttpClient = singletonImpl.okHttpClientProvider.get();
          // Id 7 depends on ids 2, 8 and 0, and none of those depends on 7, so there is no cycle.
          String baseUrl = singletonImpl.BASE_URLProvider.get();
          am.a_2 converter = singletonImpl.converterFactoryProvider.get();
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.d.add(converter);
          retrofitBuilder.a(baseUrl);
          retrofitBuilder.b = okHttpClient;
          return (T) retrofitBuilder.b();
        }

        case 8: // String
        // Read only by id 7, as the base URL for the shared builder.
        return (T) "https://api.service.example/api/";

        case 9: // zh.f_2
        {
          cl.b_2 dispatcher = m0_2.c;
          // A null dispatcher fails here with the same message that the other providers use.
          Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dispatcher;
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
