/*
 * Wires the application's object graph in one pass. The constructor builds every dependency in
 * order and keeps each one in a public final field. Each dependency comes from the app component,
 * the module holder, the metrics and dispatcher arguments, or fields assigned earlier. Many
 * objects share single instances such as fileStore, envStore, metricsHolder, bridgeProvider and
 * clockProvider. Sets group the providers: handlerSet feeds listenerSet, the 34-entry factorySet
 * feeds appContainer, and appContainer joins other pieces in sessionComponent. getRoot reads the
 * root from rootProvider, which is built last from listenerProvider, routerModule and
 * sessionComponent.
 */
package app.component;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Holds every built dependency as a public final field, so callers outside this class can read any
 * of them directly.
 */
public final class AppComponent6 {

    public final AppComponent app;
    public final FileStore fileStore;
    public final StoreReader storeReader;
    public final Provider configProvider;
    public final Provider clockProvider;
    public final Provider cacheProvider;
    public final Provider signalsProvider;
    public final Provider rendererProvider;
    public final ProviderMap providerMap;
    public final MultiProvider multiProvider;
    public final Provider loaderProvider;
    public final EnvStore envStore;
    public final MetricsHolder metricsHolder;
    public final Provider timerProvider;
    public final Provider sessionProvider;
    public final ImmutableSet stageSet;
    public final Provider pipelineProvider;
    public final ImmutableSet batchItemSet;
    public final Provider schedulerProvider;
    public final Provider batchProvider;
    public final Provider fileWorkerProvider;
    public final Provider sessionStoreProvider;
    public final EventBridgeFactory eventBridgeFactory;
    public final Provider shareProvider;
    public final AuthHolder authHolder;
    public final Provider tokenProvider;
    public final ImmutableSet handlerSet;
    public final ListenerSet listenerSet;
    public final Provider listenerProvider;
    public final UriBuilder uriBuilder;
    public final RequestFactory requestFactory;
    public final Router router;
    public final modules.RouterModule routerModule;
    public final Provider bridgeProvider;
    public final BridgeHolder bridgeHolder;
    public final Provider bridgeAdapterProvider;
    public final Provider bridgeBatchProvider;
    public final PrefStore prefStore;
    public final Provider workerProvider;
    public final Provider sourceProvider;
    public final MediaSourceHolder mediaSourceHolder;
    public final Provider cacheSupplierProvider;
    public final PlaybackController playbackController;
    public final AdapterProvider adapterProvider;
    public final SourceFactory metricsSourceFactory;
    public final Provider threadProvider;
    public final IoFactory ioFactory;
    public final NetworkFactory networkFactory;
    public final DiskFactory diskFactory;
    public final SslFactory sslFactory;
    public final ContextHolder contextHolder;
    public final NotifyFactory notifyFactory;
    public final SessionStoreFactory fileSessionFactory;
    public final SourceFactory bridgeSourceFactory;
    public final NullableHolder nullableHolder;
    public final NullableWrapper nullableWrapper;
    public final JobFactory jobFactory;
    public final ScopeFactory scopeFactory;
    public final Provider throttleProvider;
    public final ScopeFactory throttleScopeFactory;
    public final WorkerFactory settingsWorkerFactory;
    public final ClockSourceFactory clockSourceFactory;
    public final TickFactory tickFactory;
    public final FileWorkerFactory fileWorkerFactory;
    public final MetricsFactory metricsFactory;
    public final TokenFactory tokenFactory;
    public final TokenHolderFactory tokenHolderFactory;
    public final Provider secureProvider;
    public final Provider headerProvider;
    public final RequestRouter requestRouter;
    public final NotifyFactory fileNotifyFactory;
    public final NullableHolder stateHolder;
    public final StateFactory stateFactory;
    public final ClockTimerFactory clockTimerFactory;
    public final SecureFactory secureFactory;
    public final ErrorFactory errorFactory;
    public final RenderSession renderSession;
    public final TextFactory textFactory;
    public final PlayerFactory playerFactory;
    public final PipelineFactory metricsPipelineFactory;
    public final LifecycleFactory lifecycleFactory;
    public final ImmutableSet factorySet;
    public final Provider lifecycleProvider;
    public final AppContainer appContainer;
    public final SessionComponent sessionComponent;
    public final Provider rootProvider;

    /**
     * Builds all fields from top to bottom, and each line reads only fields assigned above it.
     * Moving a line above its inputs fails to compile, because a blank final field cannot be read
     * before it is assigned. dispatcher2 reaches the event bridge, and metrics reaches
     * MetricsHolder, BridgeFactory and ContextHolder.
     */
    public AppComponent6(AppComponent app, modules.ModuleHolder moduleHolder, Dispatcher dispatcher2, Metrics metrics, Dispatcher dispatcher1) {
        this.app = app;
        // One FileStore over app.contextModule is shared by the store reader, the bridge, the
        // cache supplier, the adapter and many factories below, so they all see the same store.
        this.fileStore = new FileStore(app.contextModule);
        this.storeReader = new StoreReader(this.fileStore);
        this.configProvider = Providers.cached(new modules.ConfigModule(moduleHolder));
        this.clockProvider = Providers.cached(ClockFactory.INSTANCE);
        // Combines context, the store reader, settings, config and clock, so configProvider and
        // clockProvider must be assigned before this line.
        this.cacheProvider = Providers.cached(new CacheFactory(app.contextModule, this.storeReader, app.settingsModule, this.configProvider, this.clockProvider, 0));
        this.signalsProvider = Providers.cached(SignalsFactory.INSTANCE);
        this.rendererProvider = Providers.cached(RendererFactory.INSTANCE);
        // A LinkedHashMap keeps insertion order, so the map lists SIGNALS before RENDERER. The
        // capacity helper is asked for room for exactly these two entries.
        AbstractMap map = new LinkedHashMap<>(CollectionSizes.initialCapacity(2));
        // requireNonNull throws NullPointerException with the message "provider" when the provider
        // is null, so a missing entry fails here rather than when the map is read later.
        Objects.requireNonNull(this.signalsProvider, "provider");
        map.put(ServiceKind.SIGNALS, this.signalsProvider);
        Objects.requireNonNull(this.rendererProvider, "provider");
        map.put(ServiceKind.RENDERER, this.rendererProvider);
        // ProviderMap wraps the two entries keyed by ServiceKind. MultiProvider pairs the map with
        // cacheProvider and feeds loaderProvider, which the handler set later takes as a
        // collection contribution.
        this.providerMap = new ProviderMap(map);
        this.multiProvider = new MultiProvider(this.cacheProvider, this.providerMap);
        this.loaderProvider = Providers.cached(new LoaderFactory(AppProviders.INSTANCE, this.multiProvider, 1));
        // envStore and metricsHolder are each created once here and reused below by sessions,
        // workers, jobs, sources and other factories.
        this.envStore = new EnvStore(app.environmentProvider);
        this.metricsHolder = new MetricsHolder(metrics);
        this.timerProvider = Providers.cached(TimerFactory.INSTANCE);
        this.sessionProvider = Providers.cached(new SessionProvider(app.sessionConfigProvider, this.envStore, this.metricsHolder, this.timerProvider));
        // The first argument matches the two single entries added next, and the second matches the
        // zero collection entries. This follows the same reading as the handler set's comment
        // below.
        SetBuilder stageBuilder = new SetBuilder(2, 0);
        stageBuilder.add(ShareUtils.INSTANCE);
        stageBuilder.add(plugins.DefaultStage.INSTANCE);
        this.stageSet = stageBuilder.build();
        // The pipeline needs sessionProvider, the two-stage set and app storage.
        // fileWorkerProvider later combines it with batchProvider.
        this.pipelineProvider = Providers.cached(new PipelineFactory(this.sessionProvider, this.stageSet, app.storageProvider, 1));
        SetBuilder batchBuilder = new SetBuilder(1, 0);
        batchBuilder.add(FontHolder.INSTANCE);
        this.batchItemSet = batchBuilder.build();
        // The scheduler uses the same clockProvider as the cache, and batchProvider depends on the
        // scheduler, so this order is required.
        this.schedulerProvider = Providers.cached(new SchedulerFactory(this.clockProvider, 2));
        this.batchProvider = Providers.cached(new BatchFactory(this.batchItemSet, this.schedulerProvider, 3));
        this.fileWorkerProvider = Providers.cached(new FileWorkerFactory(this.pipelineProvider, this.batchProvider, 1));
        this.sessionStoreProvider = Providers.cached(new SessionStoreFactory(app.sessionStateProvider, app.renderStateHolder, 2));
        // eventBridgeFactory is stored as a plain field, not wrapped by Providers.cached. It joins
        // the handler set as a collection contribution.
        this.eventBridgeFactory = new EventBridgeFactory(dispatcher2, this.sessionStoreProvider);
        this.shareProvider = Providers.cached(ShareUtils.FACTORY);
        this.authHolder = new AuthHolder(this.shareProvider);
        // tokenProvider depends on authHolder, which wraps shareProvider. The token provider
        // becomes a single entry in the handler set.
        this.tokenProvider = Providers.cached(new TokenFactory(this.authHolder, AppProviders.INSTANCE, 3));
        // Two single providers and two collection providers
        SetBuilder handlerBuilder = new SetBuilder(2, 2);
        handlerBuilder.addCollection(this.loaderProvider);
        handlerBuilder.add(this.fileWorkerProvider);
        handlerBuilder.addCollection(this.eventBridgeFactory);
        handlerBuilder.add(this.tokenProvider);
        this.handlerSet = handlerBuilder.build();
        // listenerSet wraps the finished handler set, so all four contributions must be added
        // before build. listenerProvider then serves bridgeBatchProvider, sessionComponent and the
        // root module.
        this.listenerSet = new ListenerSet(this.handlerSet);
        this.listenerProvider = Providers.cached(new ListenerFactory(AppProviders.INSTANCE, app.applicationProvider, this.listenerSet, 2));
        this.uriBuilder = new UriBuilder(app.contextModule);
        this.requestFactory = new RequestFactory(app.contextModule, app.requestConfigProvider, app.requestOptions, app.requestSettings, app.requestClientProvider, app.lifecycleOwnerProvider);
        // Router combines the application, the URI builder and the request factory. routerModule
        // wraps the router for the root module.
        this.router = new Router(app.applicationProvider, this.uriBuilder, this.requestFactory);
        this.routerModule = new modules.RouterModule(this.router);
        // bridgeProvider is shared by bridgeHolder, the adapter and batch providers, diskFactory,
        // requestRouter and renderSession, so all of them go through this one instance.
        this.bridgeProvider = Providers.cached(new BridgeFactory(metrics, this.fileStore, 2));
        this.bridgeHolder = new BridgeHolder(this.bridgeProvider);
        this.bridgeAdapterProvider = Providers.cached(new AdapterFactory(this.bridgeProvider, this.bridgeHolder, 3));
        // This BatchFactory takes listenerProvider and bridgeProvider, a different pair from
        // batchProvider's batch items and scheduler.
        this.bridgeBatchProvider = Providers.cached(new BatchFactory(this.listenerProvider, this.bridgeProvider, 2));
        this.prefStore = new PrefStore(app.environmentProvider);
        this.workerProvider = Providers.cached(new WorkerFactory(app.storageProvider, this.envStore, this.metricsHolder, 0));
        // sourceProvider needs workerProvider, which itself uses envStore and metricsHolder. Both
        // mediaSourceHolder and playbackController take this same instance.
        this.sourceProvider = Providers.cached(new SourceFactory(app.storageProvider, this.workerProvider, 0));
        this.mediaSourceHolder = new MediaSourceHolder(this.sourceProvider);
        this.cacheSupplierProvider = Providers.cached(new CacheSupplierFactory(this.fileStore, this.envStore, 2));
        this.playbackController = new PlaybackController(this.mediaSourceHolder, app.playbackConfigProvider, this.sourceProvider, this.cacheSupplierProvider, this.metricsHolder);
        this.adapterProvider = new AdapterProvider(app.adapterConfigProvider, this.metricsHolder, this.fileStore, app.environmentProvider, 1);
        // This is a second SourceFactory, separate from sourceProvider's, built from storage and
        // metricsHolder. bridgeSourceFactory further down is a third.
        this.metricsSourceFactory = new SourceFactory(app.storageProvider, this.metricsHolder, 2);
        this.threadProvider = Providers.cached(new modules.ThreadModule(moduleHolder));
        this.ioFactory = new IoFactory(AppProviders.INSTANCE, this.fileStore, this.threadProvider, 1);
        this.networkFactory = new NetworkFactory(app.networkClientProvider, app.networkCacheProvider, app.networkMonitorProvider);
        this.diskFactory = new DiskFactory(this.bridgeProvider, AppProviders.INSTANCE, 1);
        this.sslFactory = new SslFactory(this.threadProvider, 4);
        this.contextHolder = new ContextHolder(metrics);
        this.notifyFactory = new NotifyFactory(AppProviders.INSTANCE, this.contextHolder, 2);
        this.fileSessionFactory = new SessionStoreFactory(this.fileStore, AppProviders.INSTANCE, 4);
        this.bridgeSourceFactory = new SourceFactory(this.bridgeHolder, this.bridgeAdapterProvider, 3);
        // ofNullable returns a Supplier that is cast to NullableHolder, and the cast throws
        // ClassCastException if another Supplier type comes back. The same instance goes to both
        // the field and nullableWrapper.
        Supplier holder = NullableHolder.ofNullable(null);
        this.nullableHolder = (NullableHolder) holder;
        this.nullableWrapper = new NullableWrapper(holder, 1);
        this.jobFactory = new JobFactory(this.metricsHolder, app.settingsModule, this.envStore, 0);
        this.scopeFactory = new ScopeFactory(AppProviders.INSTANCE, this.fileStore, 2);
        // The local throttle holds the one provider instance that is stored in throttleProvider
        // and also given to throttleScopeFactory.
        Provider throttle = Providers.cached(new ThrottleFactory(app.throttleConfigProvider, this.fileStore, AppProviders.INSTANCE, 2));
        this.throttleProvider = throttle;
        this.throttleScopeFactory = new ScopeFactory(throttle, AppProviders.INSTANCE, 1);
        this.settingsWorkerFactory = new WorkerFactory(AppProviders.INSTANCE, this.fileStore, app.settingsModule, 2);
        this.clockSourceFactory = new ClockSourceFactory(AppProviders.INSTANCE, this.fileStore, 1);
        this.tickFactory = new TickFactory(AppProviders.INSTANCE, 4);
        this.fileWorkerFactory = new FileWorkerFactory(app.fileWorkerConfigProvider, this.fileStore, 2);
        this.metricsFactory = new MetricsFactory(AppProviders.INSTANCE, 3);
        this.tokenFactory = new TokenFactory(AppProviders.INSTANCE, app.tokenStoreProvider, 4);
        this.tokenHolderFactory = new TokenHolderFactory(AppProviders.INSTANCE, app.environmentProvider, 3);
        // secureProvider is read later by requestRouter, secureFactory and renderSession.
        this.secureProvider = Providers.cached(new modules.SecureModule(moduleHolder, 0));
        this.headerProvider = Providers.cached(new HeaderFactory(app.networkClientProvider, 1));
        this.requestRouter = new RequestRouter(app.applicationProvider, this.secureProvider, app.routingProvider, this.bridgeProvider, this.metricsHolder, this.headerProvider, app.networkClientProvider);
        this.fileNotifyFactory = new NotifyFactory(AppProviders.INSTANCE, this.fileStore, 3);
        // This holder is built the same way as nullableHolder but is a separate instance.
        // stateFactory receives this one.
        Supplier stateSupplier = NullableHolder.ofNullable(null);
        this.stateHolder = (NullableHolder) stateSupplier;
        this.stateFactory = new StateFactory(stateSupplier, 2);
        this.clockTimerFactory = new ClockTimerFactory(this.clockProvider, this.timerProvider, 4);
        this.secureFactory = new SecureFactory(AppProviders.INSTANCE, app.secureConfigProvider, this.metricsHolder, this.secureProvider, 2);
        this.errorFactory = new ErrorFactory(AppProviders.INSTANCE, app.errorReporterProvider, 3);
        this.renderSession = new RenderSession(app.applicationProvider, this.secureProvider, this.bridgeProvider, this.metricsHolder, app.renderStateHolder);
        this.textFactory = new TextFactory(AppProviders.INSTANCE, this.metricsHolder, 4);
        this.playerFactory = new PlayerFactory(this.fileStore, app.environmentProvider, app.applicationProvider, AppProviders.INSTANCE, 0);
        this.metricsPipelineFactory = new PipelineFactory(AppProviders.INSTANCE, this.metricsHolder, app.pipelineConfigProvider, 3);
        this.lifecycleFactory = new LifecycleFactory(this.fileStore, 3);
        // 34 equals the number of add calls that follow, including two entries taken straight from
        // app. Adding or removing an entry means changing this count with it.
        SetBuilder factoryBuilder = new SetBuilder(34, 0);
        factoryBuilder.add(this.playbackController);
        factoryBuilder.add(this.adapterProvider);
        factoryBuilder.add(this.metricsSourceFactory);
        factoryBuilder.add(this.ioFactory);
        factoryBuilder.add(this.networkFactory);
        factoryBuilder.add(this.diskFactory);
        factoryBuilder.add(this.sslFactory);
        factoryBuilder.add(this.notifyFactory);
        factoryBuilder.add(this.fileSessionFactory);
        factoryBuilder.add(this.bridgeSourceFactory);
        factoryBuilder.add(this.nullableWrapper);
        factoryBuilder.add(this.jobFactory);
        factoryBuilder.add(this.scopeFactory);
        factoryBuilder.add(this.throttleScopeFactory);
        factoryBuilder.add(this.settingsWorkerFactory);
        factoryBuilder.add(this.app.adapterConfigProvider);
        factoryBuilder.add(this.clockSourceFactory);
        factoryBuilder.add(this.app.sharedFactory);
        factoryBuilder.add(this.tickFactory);
        factoryBuilder.add(this.fileWorkerFactory);
        factoryBuilder.add(this.metricsFactory);
        factoryBuilder.add(this.tokenFactory);
        factoryBuilder.add(this.tokenHolderFactory);
        factoryBuilder.add(this.requestRouter);
        factoryBuilder.add(this.fileNotifyFactory);
        factoryBuilder.add(this.stateFactory);
        factoryBuilder.add(this.clockTimerFactory);
        factoryBuilder.add(this.secureFactory);
        factoryBuilder.add(this.errorFactory);
        factoryBuilder.add(this.renderSession);
        factoryBuilder.add(this.textFactory);
        factoryBuilder.add(this.playerFactory);
        factoryBuilder.add(this.metricsPipelineFactory);
        factoryBuilder.add(this.lifecycleFactory);
        this.factorySet = factoryBuilder.build();
        this.lifecycleProvider = Providers.cached(new LifecycleFactory(this.app.lifecycleOwnerProvider, 4));
        // The app container receives the finished factory set, so every add above must come before
        // this line.
        this.appContainer = new AppContainer(this.app.contextModule, this.factorySet, this.lifecycleProvider, this.app.containerConfigProvider);
        // sessionComponent is assembled from the listener, bridge, store reader, preference and
        // clock pieces plus appContainer. It is the last dependency built before the root.
        this.sessionComponent = new SessionComponent(this.listenerProvider, this.app.settingsModule, this.bridgeHolder, this.storeReader, this.bridgeAdapterProvider, this.bridgeBatchProvider, this.prefStore, this.clockProvider, this.appContainer);
        // The root module is the only consumer here of routerModule and sessionComponent. getRoot
        // reads its result from this provider.
        this.rootProvider = Providers.cached(new modules.RootModule(this.listenerProvider, this.routerModule, this.sessionComponent));
    }

    /**
     * Casts whatever rootProvider returns to RootComponent, so a value of another type throws
     * ClassCastException.
     */
    public final RootComponent getRoot() {
        return (RootComponent) this.rootProvider.get();
    }
}
