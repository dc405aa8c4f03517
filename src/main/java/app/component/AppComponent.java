/*
 * Builds the application-wide object graph once, in the constructor, and hands its objects out
 * through the overridden accessor methods. The constructor turns the incoming modules into module
 * objects and providers. Each factory receives fields assigned above it, so the order of
 * assignments follows the dependency order. Most providers are wrapped with DoubleCheck.of. The
 * accessors call get() on a provider and cast the result to the declared return type. Each
 * provide*Component method returns a new child component that receives this instance through self,
 * so child graphs draw on the same providers.
 */
package app.component;

import feature.FileAccess;
import feature.FileFactory;
import feature.MapperModule;
import feature.PlayerFactory;
import serialization.SerializerBindings;
import settings.SettingsComponent;
import tasks.PageExecutor;
import threading.ThreadFactories;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent extends BaseComponent {
    /**
     * The same object as this, passed to every child component created by the accessor methods.
     */
    public final AppComponent self = this;

    /**
     * Kept as a field as well as wrapped into clientProvider.
     */
    public final ClientFactory clientFactory;

    public final Provider clientProvider;

    public final AppModule appContext;

    public final BundleModule bundleModule;

    public final ModuleBinder moduleBinder;

    public final SettingsModule settingsModule;

    public final AlarmModule alarmModule;

    public final ContextModule contextModule;

    public final DateModule dateModule;

    public final LoggerModule loggerModule;

    public final CompressionModule compressionModule;

    public final ClockModule clockModule;

    public final DialogModule dialogModule;

    public final PipelineModule pipelineModule;

    public final IconModule iconModule;

    public final DbModule dbModule;

    public final MapperModule mapperModule;

    public final StateModule stateModule;

    public final NetworkStateModule networkStateModule;

    public final DataProviderFactory dataProvider;

    public final Provider schedulerProvider;

    public final Provider executorProvider;

    public final Provider clockProvider;

    public final Provider scheduledExecutorProvider;

    public final Provider requestFactoryProvider;

    public final RetryPolicyFactory retryPolicy;

    public final Provider sessionProvider;

    public final Provider storageProvider;

    public final Provider dispatcherProvider;

    public final Provider cacheProvider;

    public final Provider encoderProvider;

    public final Provider preferencesProvider;

    public final Provider authProvider;

    public final Provider tokenProvider;

    public final Provider accountProvider;

    public final Provider userProvider;

    /**
     * Wraps setBuilder, the provider set that holds userProvider, and is passed to
     * SessionManagerFactory.
     */
    public final BindingSetProvider setProvider;

    public final ProviderSet setBuilder;

    public final Provider cookieProvider;

    public final Provider sessionManagerProvider;

    public final Provider analyticsProvider;

    public final Provider timerProvider;

    public final Provider uploaderProvider;

    public final Provider reporterProvider;

    public final Provider eventProvider;

    public final Provider syncProvider;

    public final Provider taskQueueProvider;

    public final Provider mainProvider;

    /**
     * Wraps this component itself and is handed to PlayerFactory and DbModule.
     */
    public final InstanceProvider instanceHolder;

    public final Provider notifierProvider;

    public final Provider jobProvider;

    public final Provider workerProvider;

    public final Provider imageProvider;

    public final Provider downloaderProvider;

    public final Provider mediaProvider;

    public final Provider playerProvider;

    /**
     * Backs defaultExecutor(); this is a separate provider from executorProvider.
     */
    public final Provider executorServiceProvider;

    public final Provider threadFactoryProvider;

    /**
     * Built from an AlarmModule over fileModule, not from the alarmModule field. backgroundScope()
     * casts its value to PageExecutor, and the banner, ad, menu, router and compression objects
     * all depend on it.
     */
    public final Provider pageExecutorProvider;

    public final Provider fileProvider;

    public final Provider renderProvider;

    public final Provider localeProvider;

    public final Provider permissionProvider;

    public final Provider bannerProvider;

    public final Provider logProvider;

    public final Provider adProvider;

    public final Provider themeProvider;

    public final Provider menuProvider;

    public final Provider routerProvider;

    public final Provider parserProvider;

    public final Provider shareProvider;

    public final Provider pushProvider;

    public final Provider widgetProvider;

    public final Provider formatProvider;

    public final Provider glideProvider;

    public final Provider clipboardProvider;

    public final Provider serializerProvider;

    public final Provider vendorProvider;

    /**
     * The parameters are read only here. dataModule feeds dataProvider, alarmModule, mapperModule
     * and dateModule, localModule feeds analyticsProvider, and fileModule feeds only the page
     * executor.
     */
    public AppComponent(AppModule appModule, DataModule dataModule, RemoteModule remoteModule, LocalModule localModule, FileModule fileModule) {
        this.appContext = appModule;
        // Assigned first because executorProvider, on the next lines, takes it as input.
        this.dataProvider = new DataProviderFactory(dataModule, 4);
        this.schedulerProvider = DoubleCheck.of(new SchedulerFactory(appContext, 0));
        // Created through LazyProvider.create instead of DoubleCheck.of. It is shared by
        // clientFactory, authProvider, workerProvider and renderProvider.
        this.executorProvider = LazyProvider.create(new ExecutorFactory(dataProvider, schedulerProvider, 0));
        this.clientFactory = new ClientFactory(CommonBindings.DEFAULT_BINDING, executorProvider, 3);
        this.clientProvider = DoubleCheck.of(clientFactory);
        this.contextModule = new ContextModule(appModule);
        this.settingsModule = new SettingsModule(appModule);
        // Combines contextModule and settingsModule, so both must be assigned before it. The
        // request, retry and auth factories take it as input.
        this.moduleBinder = new ModuleBinder(contextModule, settingsModule);
        this.requestFactoryProvider = DoubleCheck.of(new RequestFactory(clientProvider, RequestBindings.DEFAULT_POLICY, moduleBinder, 1));
        // Not wrapped in a provider; SessionFactory receives the factory directly. The same class
        // is reused further down, with other arguments, for tokenProvider.
        this.retryPolicy = new RetryPolicyFactory(RequestBindings.DEFAULT_POLICY, moduleBinder, 5);
        this.clockProvider = DoubleCheck.of(androidx.activity.k_2.E);
        this.scheduledExecutorProvider = DoubleCheck.of(new ScheduledExecutorFactory(clockProvider, 1));
        // Depends on the request factory, the retry policy and the scheduled executor, so all
        // three are assigned above it.
        this.sessionProvider = DoubleCheck.of(new SessionFactory(requestFactoryProvider, retryPolicy, scheduledExecutorProvider, 3));
        this.executorServiceProvider = DoubleCheck.of(FileModule.EXECUTOR_SERVICE_FACTORY);
        this.threadFactoryProvider = DoubleCheck.of(ThreadFactories.DEFAULT);
        this.pageExecutorProvider = DoubleCheck.of(new AlarmModule(fileModule, 1));
        this.pipelineModule = new PipelineModule(contextModule);
        this.dispatcherProvider = DoubleCheck.of(DispatcherBindings.DEFAULT);
        this.cacheProvider = DoubleCheck.of(new CacheFactory(pipelineModule, dispatcherProvider, 1));
        this.storageProvider = DoubleCheck.of(new StorageFactory(appModule, cacheProvider, 0));
        this.encoderProvider = DoubleCheck.of(new EncoderFactory(CommonBindings.DEFAULT_BINDING, 3));
        this.loggerModule = new LoggerModule(appModule);
        this.preferencesProvider = DoubleCheck.of(new PreferencesFactory(appModule, 0));
        this.authProvider = DoubleCheck.of(new AuthFactory(CommonBindings.DEFAULT_BINDING, executorProvider, moduleBinder, RequestBindings.DEFAULT_POLICY, 1));
        // Combines stored preferences with authProvider; sessionManagerProvider consumes the
        // result.
        this.tokenProvider = DoubleCheck.of(new RetryPolicyFactory(preferencesProvider, authProvider, 3));
        this.accountProvider = DoubleCheck.of(new AccountFactory(preferencesProvider, sessionProvider, 2));
        // Uses the ClientFactory class again, here over accountProvider, unlike clientFactory
        // above.
        this.userProvider = DoubleCheck.of(new ClientFactory(accountProvider, CommonBindings.DEFAULT_BINDING, 0));
        // static read; initializes ProviderSet before the set is built
        int setMarker = ProviderSet.initMarker;
        // The builder receives exactly one provider, userProvider, before build().
        ProviderSetBuilder setBuilderSource = new ProviderSetBuilder(0, 1);
        setBuilderSource.addProvider(userProvider);
        this.setBuilder = setBuilderSource.build();
        // Must follow build(), because it wraps the finished set.
        this.setProvider = new BindingSetProvider(setBuilder);
        this.cookieProvider = DoubleCheck.of(new CookieFactory(contextModule, settingsModule, dispatcherProvider));
        // Takes nine dependencies, each assigned earlier in this constructor. Moving any of those
        // assignments below this line breaks that order.
        this.sessionManagerProvider = DoubleCheck.of(new SessionManagerFactory(executorServiceProvider, contextModule, loggerModule, cacheProvider, scheduledExecutorProvider, tokenProvider, settingsModule, setProvider, cookieProvider));
        this.analyticsProvider = DoubleCheck.of(new SchedulerFactory(localModule, 1));
        this.timerProvider = DoubleCheck.of(new TimerFactory(CommonBindings.DEFAULT_BINDING, 3));
        this.uploaderProvider = DoubleCheck.of(new UploaderFactory(contextModule, settingsModule, 3));
        this.reporterProvider = DoubleCheck.of(new DataProviderFactory(contextModule, 3));
        this.eventProvider = DoubleCheck.of(new EventFactory(contextModule, 1));
        // Chains the session manager into syncProvider, which taskQueueProvider then receives.
        this.syncProvider = DoubleCheck.of(new SyncFactory(sessionManagerProvider, dispatcherProvider, 2));
        // The uploader, reporter, event and sync providers are all assigned on the lines just
        // above it.
        this.taskQueueProvider = DoubleCheck.of(new TaskQueueFactory(uploaderProvider, reporterProvider, eventProvider, contextModule, settingsModule, syncProvider));
        this.clockModule = new ClockModule(appModule);
        // Takes twelve dependencies, including taskQueueProvider, sessionManagerProvider and
        // clockModule, so it comes after all of them.
        this.mainProvider = DoubleCheck.of(new MainFactory(contextModule, settingsModule, cacheProvider, storageProvider, encoderProvider, sessionManagerProvider, analyticsProvider, timerProvider, taskQueueProvider, clockModule, cookieProvider, pipelineModule));
        // Wraps this component, whose remaining fields are assigned on the lines after it.
        this.instanceHolder = (InstanceProvider)InstanceProvider.of(this);
        this.notifierProvider = DoubleCheck.of(new NotifierFactory(appModule, 0));
        // Built from dataModule and passed to DownloaderFactory; it is a different object from the
        // AlarmModule that backs pageExecutorProvider.
        this.alarmModule = new AlarmModule(dataModule, 0);
        this.jobProvider = DoubleCheck.of(new CacheFactory(contextModule, CommonBindings.DEFAULT_BINDING, 2));
        this.workerProvider = DoubleCheck.of(new WorkerFactory(contextModule, CommonBindings.DEFAULT_BINDING, executorProvider, cookieProvider, 1));
        this.imageProvider = DoubleCheck.of(new SyncFactory(authProvider, CommonBindings.DEFAULT_BINDING, 1));
        // Combines notifier, job, worker, image and session providers with the alarm module;
        // mediaProvider depends on the result.
        this.downloaderProvider = DoubleCheck.of(new DownloaderFactory(contextModule, executorServiceProvider, notifierProvider, settingsModule, alarmModule, jobProvider, workerProvider, imageProvider, sessionProvider));
        this.mediaProvider = DoubleCheck.of(new MediaFactory(downloaderProvider, CommonBindings.DEFAULT_BINDING, 0));
        // Receives instanceHolder, giving the player access to this component.
        this.playerProvider = DoubleCheck.of(new PlayerFactory(instanceHolder, contextModule, notifierProvider, mediaProvider, scheduledExecutorProvider, authProvider, workerProvider, settingsModule));
        this.fileProvider = DoubleCheck.of(new FileFactory(authProvider));
        this.renderProvider = DoubleCheck.of(new RenderFactory(contextModule, jobProvider, executorProvider, imageProvider, sessionProvider, 1));
        this.localeProvider = DoubleCheck.of(LocalModule.LOCALE_FACTORY);
        this.permissionProvider = DoubleCheck.of(new PermissionFactory(appModule, 0));
        // The banner, ad, menu and router providers below all take pageExecutorProvider.
        this.bannerProvider = DoubleCheck.of(new BannerFactory(pageExecutorProvider, 1));
        this.logProvider = DoubleCheck.of(LogBindings.DEFAULT);
        this.dialogModule = new DialogModule(contextModule);
        this.adProvider = DoubleCheck.of(new AdFactory(dialogModule, pageExecutorProvider, 3));
        this.themeProvider = DoubleCheck.of(androidx.databinding.a_2.B);
        this.iconModule = new IconModule(contextModule);
        this.menuProvider = DoubleCheck.of(new MenuFactory(iconModule, pageExecutorProvider, 4));
        this.routerProvider = DoubleCheck.of(new RouterFactory(pageExecutorProvider, 3));
        this.bundleModule = new BundleModule(contextModule);
        this.parserProvider = DoubleCheck.of(ParserBindings.DEFAULT);
        this.stateModule = new StateModule();
        this.shareProvider = DoubleCheck.of(new ShareFactory(appModule, cacheProvider, 0));
        this.dbModule = new DbModule(instanceHolder);
        this.networkStateModule = new NetworkStateModule(contextModule, cookieProvider);
        this.pushProvider = DoubleCheck.of(PushBindings.DEFAULT);
        this.mapperModule = new MapperModule(dataModule, 1);
        this.widgetProvider = DoubleCheck.of(new WidgetFactory(contextModule, settingsModule, cookieProvider));
        this.dateModule = new DateModule(dataModule, 0);
        // Receives the same two executors that backgroundScope() combines.
        this.compressionModule = new CompressionModule(scheduledExecutorProvider, pageExecutorProvider);
        this.formatProvider = DoubleCheck.of(FormatBindings.DEFAULT);
        this.glideProvider = DoubleCheck.of(com.bumptech.glide.manager.g_2.C);
        // Uses RouterFactory again, here over contextModule only.
        this.clipboardProvider = DoubleCheck.of(new RouterFactory(contextModule, 0));
        this.serializerProvider = DoubleCheck.of(SerializerBindings.DEFAULT);
        this.vendorProvider = DoubleCheck.of(new VendorFactory(contextModule, 2));
    }

    @Override
    public final BackgroundScope backgroundScope() {
        // Returns a new BackgroundScope on every call, built from the scheduled executor and the
        // page executor.
        return new BackgroundScope((ScheduledExecutorService)scheduledExecutorProvider.get(), (PageExecutor)pageExecutorProvider.get());
    }

    @Override
    public final Executor defaultExecutor() {
        // Reads executorServiceProvider, not executorProvider. A value of another type fails the
        // cast with ClassCastException.
        return (Executor)executorServiceProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService)scheduledExecutorProvider.get();
    }

    @Override
    public final ScreenComponent provideScreenComponent() {
        // Each call creates a new ScreenComponent; the other component accessors below follow the
        // same pattern.
        return new ScreenComponent(self);
    }

    @Override
    public final ServiceComponent provideServiceComponent() {
        return new ServiceComponent(self);
    }

    @Override
    public final WorkerComponent provideWorkerComponent() {
        return new WorkerComponent(self);
    }

    @Override
    public final ViewComponent provideViewComponent() {
        return new ViewComponent(self);
    }

    @Override
    public final ReceiverComponent provideReceiverComponent() {
        return new ReceiverComponent(self);
    }

    @Override
    public final FragmentComponent provideFragmentComponent() {
        return new FragmentComponent(self);
    }

    @Override
    public final TaskQueue provideTaskQueue() {
        // Casts whatever taskQueueProvider yields. A mismatched type throws ClassCastException
        // here rather than at construction.
        return (TaskQueue)taskQueueProvider.get();
    }

    @Override
    public final FileAccess provideFileAccess() {
        return (FileAccess)fileProvider.get();
    }

    @Override
    public final SettingsComponent provideSettingsComponent() {
        return new SettingsComponent(self);
    }

    @Override
    public final EnvironmentComponent baseInjection(Environment environment) {
        // Unlike the other child components, this one also receives the caller's Environment.
        return new EnvironmentComponent(self, environment);
    }

    @Override
    public final DialogComponent provideDialogComponent() {
        return new DialogComponent(self);
    }

    @Override
    public final WidgetComponent provideWidgetComponent() {
        return new WidgetComponent(self);
    }

    @Override
    public final LocaleManager provideLocaleManager() {
        return (LocaleManager)localeProvider.get();
    }

    @Override
    public final MediaManager provideMediaManager() {
        return (MediaManager)mediaProvider.get();
    }

    @Override
    public final SessionStore provideSessionStore() {
        // Yields the object built by SessionFactory from the request factory, retry policy and
        // scheduled executor.
        return (SessionStore)sessionProvider.get();
    }

    @Override
    public final CookieStore provideCookieStore() {
        return (CookieStore)cookieProvider.get();
    }
}
