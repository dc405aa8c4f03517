/*
 * Builds a dependency graph in its constructor and serves it through four overridden entry points.
 * It takes two parent components (appConfig and serviceModule) plus the application, host and
 * lifecycle references. It assigns every field in dependency order: plain objects first, then
 * factories wrapped with DoubleCheck.of, then multi-member sets that SetBuilder assembles from
 * parent-supplied sources and locally built providers. newRequestHandler builds a new
 * RequestHandler on each call, combining these providers with per-request data read from
 * applicationRef. batchHandler, batchApiClient and reportService each return what their provider
 * yields.
 */
package app.component;

import android.content.Context;

import java.util.Set;

public final class AppComponent5 extends ComponentBase {
    /**
     * The two parent components; the constructor draws executors, device, network, tracker and
     * many source sets from them rather than creating its own.
     */
    public final AppComponent appConfig;
    public final AppComponent7 serviceModule;
    public final ScopeModule scopeModule;
    /**
     * Read at construction by SessionStore and the throttler and scheduler holders, and again on
     * every newRequestHandler call for target, params, requestId and descriptor.
     */
    public final appinfo.ApplicationRef applicationRef;
    public final HostContext hostContext;
    public final LifecycleHook lifecycleHook;
    public final TaskQueue taskQueue;
    public final ClockSource clockSource;
    /**
     * One instance passed to many factories below, so all of them share the same session state
     * object.
     */
    public final SessionStore sessionStore;
    public final Provider repositoryProvider;
    public final Provider cacheProvider;
    public final Provider queueProvider;
    public final Provider clientProvider;
    public final Provider dispatcherProvider;
    public final Provider parserProvider;
    public final Provider handlerProvider;
    public final Provider storeProvider;
    public final Provider bundleProvider;
    public final SetProvider chainSet;
    public final Provider chainProvider;
    public final Provider timerProvider;
    public final Provider tickerProvider;
    /**
     * Holds applicationRef for the worker, data and sync factories; throttlerProvider further down
     * is a separate factory built from device and network state.
     */
    public final ThrottlerFactoryHolder throttlerHolder;
    public final SchedulerFactoryHolder schedulerFactory;
    public final Provider throttlerProvider;
    public final LogFacade logFacade;
    public final TicketStore ticketStore;
    public final Provider workerProvider;
    /**
     * Built from workerProvider; credentialRouter below uses the other WorkerRouter constructor,
     * taking hostContext and proxyProvider.
     */
    public final WorkerRouter workerRouter;
    public final Provider dataProvider;
    public final Provider syncProvider;
    public final Provider fetchProvider;
    public final Provider uploadProvider;
    public final Provider downloadProvider;
    public final SetProvider downloadSet;
    public final Provider tokenProvider;
    /**
     * Same RetryFactory class as backoffPolicy, but fed from tokenProvider with 0 while
     * backoffPolicy uses workerProvider with 1.
     */
    public final RetryFactory retryPolicy;
    public final ConnectivityFactory connectivityChecker;
    public final Provider banProvider;
    public final SetProvider batchSet;
    public final Provider batchProvider;
    public final Provider statsProvider;
    public final MetricsFactory metricsRecorder;
    public final HostChannelFactory hostChannelFactory;
    public final PreferenceFactory preferenceStore;
    public final Provider loaderProvider;
    public final LoaderAdapter loaderAdapter;
    public final SetProvider eventSet;
    public final Provider eventBusProvider;
    public final Provider statusProvider;
    public final Provider logProvider;
    public final RuleFactory ruleProvider;
    public final SetProvider pluginSet;
    public final Provider pluginProvider;
    public final Provider clockProvider;
    public final TokenFactory timerFactory;
    public final SetProvider channelSet;
    public final Provider channelProvider;
    public final Provider filterSourceProvider;
    public final SetProvider filterSet;
    public final Provider filterProvider;
    public final Provider authProvider;
    public final RetryFactory backoffPolicy;
    public final Provider proxyProvider;
    public final WorkerRouter credentialRouter;
    public final ChannelFactory channelFactory;
    public final SetProvider responseFilterSet;
    public final Provider responseFilterProvider;
    public final Provider cookieJarProvider;
    public final CookieJarFactory cookieJarFactory;
    public final Provider sessionTokenProvider;
    public final KeyFactory keyProvider;
    public final SetProvider configSet;
    public final Provider configProvider;
    public final SetProvider observerSet;
    public final Provider observerProvider;
    public final Provider mediaProvider;
    public final ProviderHolder uriProvider;
    public final SetProvider routeSet;
    public final Provider routeProvider;
    public final Provider fileProvider;
    public final BannerFactory bannerProvider;
    public final SessionBuilder sessionBuilder;
    public final Provider networkProvider;
    public final NetworkWrapper networkFactory;
    public final SetProvider adapterSet;
    public final AdapterRegistryFactory adapterRegistry;
    public final Provider adapterProvider;
    public final SetProvider shutdownSet;
    public final Provider shutdownProvider;
    public final Provider activityProvider;
    public final SetProvider activitySet;
    public final Provider activityLoader;
    public final Provider preferenceLoader;
    public final Provider scopeLoaderProvider;
    public final StatusLoaderFactory statusLoader;
    public final SetProvider statusSet;
    public final Provider statusSetProvider;
    public final Provider reportServiceProvider;
    public final Provider headerChainProvider;
    public final RetentionHolder retentionHolder;
    public final CacheFactory networkCacheFactory;
    public final SetProvider retentionSet;
    public final Provider retentionProvider;
    public final Provider batchApiProvider;

    /**
     * Fields are assigned strictly in dependency order, because each factory receives earlier
     * fields; moving a line above what it reads fails to compile, since Java rejects reading a
     * final field through this before it is assigned.
     */
    public AppComponent5(final AppComponent appConfig, final AppComponent7 serviceModule, final appinfo.ApplicationRef applicationRef, final HostContext hostContext, final LifecycleHook lifecycleHook) {
        this.appConfig = appConfig;
        this.serviceModule = serviceModule;
        // The cast picks the constructor overload that takes unnamed.ModuleKey; this one
        // scopeModule is later shared by cacheProvider, authProvider and cookieJarFactory.
        this.scopeModule = new ScopeModule((unnamed.ModuleKey) null);
        this.applicationRef = applicationRef;
        this.hostContext = hostContext;
        this.lifecycleHook = lifecycleHook;
        this.taskQueue = new TaskQueue();
        this.clockSource = new ClockSource();
        // Must precede every factory below that takes this.sessionStore, starting with
        // repositoryProvider.
        this.sessionStore = new SessionStore(applicationRef);
        // RepositoryFactory is used twice with different arguments; handlerProvider further down
        // is the second use.
        this.repositoryProvider = DoubleCheck.of(new RepositoryFactory(serviceModule.contextProvider, this.sessionStore, appConfig.timeoutSource, 1));
        this.cacheProvider = DoubleCheck.of(new CacheFactory(this.scopeModule, this.repositoryProvider, 3));
        this.queueProvider = DoubleCheck.of(new QueueFactory(appConfig.queueSource, 1));
        this.clientProvider = DoubleCheck.of(new ClientFactory(this.sessionStore, 1));
        this.dispatcherProvider = DoubleCheck.of(new DispatcherFactory(this.sessionStore, appConfig.contextSource, this.clientProvider, requests.RequestDefaults.policy, 0));
        this.parserProvider = DoubleCheck.of(new ParserFactory(serviceModule.backgroundExecutor, this.dispatcherProvider, 0));
        // Pairs the dispatcher with the same queueProvider that storeProvider consumes on the next
        // line.
        this.handlerProvider = DoubleCheck.of(new RepositoryFactory(this.dispatcherProvider, this.queueProvider, pollers.Pollers.defaultPoller, 0));
        // Joins queue, parser and handler into one store, later shared by bundleProvider,
        // banProvider, activityProvider and reportServiceProvider.
        this.storeProvider = DoubleCheck.of(new StoreFactory(this.queueProvider, this.parserProvider, appConfig.executorProvider, this.handlerProvider, appConfig.accountProvider));
        // This executor source is passed to many later factories, including the routers, retry
        // policies and shutdownProvider.
        final ExecutorSource mainExecutor = ExecutorSources.MAIN;
        this.bundleProvider = DoubleCheck.of(new BundleFactory(this.storeProvider, this.clientProvider));
        final int setSizeHint = SetProvider.sizeHint;
        // The constructor arguments match the add calls that follow: one addRequired
        // (cacheProvider) and three addOptional; every SetBuilder in this constructor keeps these
        // counts in step.
        final SetBuilder chainBuilder = new SetBuilder(1, 3);
        chainBuilder.addOptional(serviceModule.chainSources);
        chainBuilder.addOptional(serviceModule.extraChainSources);
        // The only required chain member; the two parent sources and bundleProvider are optional.
        chainBuilder.addRequired(this.cacheProvider);
        chainBuilder.addOptional(this.bundleProvider);
        this.chainSet = chainBuilder.build();
        this.chainProvider = DoubleCheck.of(new ChainFactory(this.chainSet, 1));
        // The single ticker source feeds the ticker, upload, download, log, filter-source,
        // session-token and file factories, and supplies the Ticker in newRequestHandler.
        this.timerProvider = DoubleCheck.of(timing.TickerSource.instance);
        this.tickerProvider = DoubleCheck.of(new TickerFactory(this.timerProvider, appConfig.executorProvider));
        this.throttlerHolder = new ThrottlerFactoryHolder(applicationRef);
        this.schedulerFactory = new SchedulerFactoryHolder(applicationRef);
        this.throttlerProvider = DoubleCheck.of(new ThrottlerFactory(appConfig.deviceStateProvider, appConfig.networkStateProvider, this.sessionStore, this.schedulerFactory, serviceModule.deviceInfoProvider));
        this.logFacade = new LogFacade(hostContext, 1);
        this.ticketStore = new TicketStore(hostContext);
        // Consumed by workerRouter, connectivityChecker, ruleProvider, backoffPolicy and
        // bannerProvider, so changing its inputs affects all of them.
        this.workerProvider = DoubleCheck.of(new WorkerFactory(serviceModule.backgroundExecutor, appConfig.executorProvider, appConfig.uiHandlerProvider, this.throttlerHolder, this.sessionStore, serviceModule.retryProvider, this.throttlerProvider, this.logFacade, this.ticketStore, appConfig.preferencesProvider, serviceModule.timeoutProvider, appConfig.flagReader, serviceModule.deviceInfoProvider));
        this.workerRouter = new WorkerRouter(this.workerProvider, mainExecutor, 1);
        // dataProvider and syncProvider are always passed together below, into the fetch, status,
        // media and adapter factories.
        this.dataProvider = DoubleCheck.of(new DataFactory(serviceModule.backgroundExecutor, appConfig.installProvider, appConfig.httpClientProvider, this.throttlerHolder, this.sessionStore, appConfig.deviceStateProvider));
        this.syncProvider = DoubleCheck.of(new SyncFactory(serviceModule.backgroundExecutor, appConfig.installProvider, this.throttlerHolder, this.sessionStore, appConfig.deviceStateProvider, appConfig.trackerProvider, serviceModule.measurementProvider));
        this.fetchProvider = DoubleCheck.of(new FetchFactory(this.dataProvider, mainExecutor, this.syncProvider, 0));
        this.uploadProvider = DoubleCheck.of(new UploadFactory(this.timerProvider, appConfig.executorProvider, 0));
        this.downloadProvider = DoubleCheck.of(new DownloadFactory(this.timerProvider, appConfig.executorProvider, 0));
        // One required member (downloadProvider) and one optional parent source.
        final SetBuilder downloadBuilder = new SetBuilder(1, 1);
        downloadBuilder.addOptional(serviceModule.downloadSources);
        downloadBuilder.addRequired(this.downloadProvider);
        this.downloadSet = downloadBuilder.build();
        this.tokenProvider = DoubleCheck.of(new TagFactory(this.downloadSet, this.sessionStore, 0));
        this.retryPolicy = new RetryFactory(this.tokenProvider, mainExecutor, 0);
        this.connectivityChecker = new ConnectivityFactory(this.workerProvider, mainExecutor, 0);
        this.banProvider = DoubleCheck.of(new ProviderFactory(this.storeProvider, mainExecutor, this.clientProvider, 0));
        // Six required (two parent handlers plus fetch, upload, retry and connectivity) and three
        // optional (two parent sources plus banProvider), nine add calls in all.
        final SetBuilder batchBuilder = new SetBuilder(6, 3);
        batchBuilder.addRequired(serviceModule.batchHandler);
        batchBuilder.addRequired(serviceModule.batchListener);
        batchBuilder.addOptional(serviceModule.batchSources);
        batchBuilder.addOptional(serviceModule.extraBatchSources);
        batchBuilder.addRequired(this.fetchProvider);
        batchBuilder.addRequired(this.uploadProvider);
        batchBuilder.addRequired(this.retryPolicy);
        batchBuilder.addRequired(this.connectivityChecker);
        batchBuilder.addOptional(this.banProvider);
        this.batchSet = batchBuilder.build();
        // Backs batchHandler() and also feeds statsProvider, so batch work is built once the stats
        // chain exists.
        this.batchProvider = DoubleCheck.of(new BatchFactory(this.batchSet, 0));
        this.statsProvider = DoubleCheck.of(new StatsFactory(this.batchProvider, this.sessionStore, appConfig.uiHandlerProvider));
        this.metricsRecorder = new MetricsFactory(hostContext, this.statsProvider, 1);
        this.hostChannelFactory = new HostChannelFactory(serviceModule.backgroundExecutor, serviceModule.storage);
        this.preferenceStore = new PreferenceFactory(hostContext);
        // Shared by loaderProvider and proxyProvider.
        final TransportProvider defaultTransport = transport.Transports.defaultTransport;
        this.loaderProvider = DoubleCheck.of(new LoaderFactory(this.hostChannelFactory, serviceModule.backgroundExecutor, appConfig.ioProvider, this.preferenceStore, defaultTransport));
        this.loaderAdapter = new LoaderAdapter(this.loaderProvider);
        // Four required (eventHandler, ticker, workerRouter, loaderAdapter) and three optional
        // (two parent sources plus metricsRecorder).
        final SetBuilder eventBuilder = new SetBuilder(4, 3);
        eventBuilder.addRequired(serviceModule.eventHandler);
        eventBuilder.addOptional(serviceModule.eventSources);
        eventBuilder.addOptional(serviceModule.extraEventSources);
        eventBuilder.addRequired(this.tickerProvider);
        eventBuilder.addRequired(this.workerRouter);
        eventBuilder.addOptional(this.metricsRecorder);
        eventBuilder.addRequired(this.loaderAdapter);
        this.eventSet = eventBuilder.build();
        // This event provider is read both by cookieJarProvider and by reportServiceProvider.
        this.eventBusProvider = DoubleCheck.of(new HandlerFactory(this.eventSet, 1));
        this.statusProvider = DoubleCheck.of(new StatusFactory(this.dataProvider, this.syncProvider));
        this.logProvider = DoubleCheck.of(new LogFactory(this.timerProvider, appConfig.executorProvider, 0));
        this.ruleProvider = new RuleFactory(this.workerProvider, mainExecutor, 0);
        // Five required (two parent entries plus status, log and rule) and two optional parent
        // sources.
        final SetBuilder pluginBuilder = new SetBuilder(5, 2);
        pluginBuilder.addRequired(serviceModule.pluginHandler);
        pluginBuilder.addRequired(serviceModule.pluginListener);
        pluginBuilder.addOptional(serviceModule.pluginSources);
        pluginBuilder.addOptional(serviceModule.extraPluginSources);
        pluginBuilder.addRequired(this.statusProvider);
        pluginBuilder.addRequired(this.logProvider);
        pluginBuilder.addRequired(this.ruleProvider);
        this.pluginSet = pluginBuilder.build();
        this.pluginProvider = DoubleCheck.of(new SessionFactory(this.pluginSet, 1));
        this.clockProvider = DoubleCheck.of(new AuthFactory(this.sessionStore, appConfig.networkStateProvider, 1));
        // Feeds channelSet, whose provider is not consumed again in this constructor.
        this.timerFactory = new TokenFactory(this.clockProvider, mainExecutor, 0);
        final SetBuilder channelBuilder = new SetBuilder(1, 1);
        channelBuilder.addOptional(serviceModule.channelSources);
        channelBuilder.addRequired(this.timerFactory);
        this.channelSet = channelBuilder.build();
        this.channelProvider = DoubleCheck.of(new QueueFactory(this.channelSet, 3));
        this.filterSourceProvider = DoubleCheck.of(new ObserverFactory(this.timerProvider, appConfig.executorProvider, 0));
        final SetBuilder filterBuilder = new SetBuilder(1, 1);
        filterBuilder.addOptional(serviceModule.filterSources);
        filterBuilder.addRequired(this.filterSourceProvider);
        this.filterSet = filterBuilder.build();
        this.filterProvider = DoubleCheck.of(new EventFactory(this.filterSet, 1));
        // Built from the same scopeModule and repositoryProvider as cacheProvider, then added as a
        // required response filter.
        this.authProvider = DoubleCheck.of(new ProviderHolder(this.scopeModule, this.repositoryProvider, 1));
        this.backoffPolicy = new RetryFactory(this.workerProvider, mainExecutor, 1);
        this.proxyProvider = DoubleCheck.of(new ProxyFactory(serviceModule.backgroundExecutor, this.ticketStore, this.sessionStore, appConfig.contextSource, defaultTransport));
        this.credentialRouter = new WorkerRouter(hostContext, this.proxyProvider);
        this.channelFactory = new ChannelFactory(hostContext, serviceModule.contextProvider, appConfig.contextSource, this.sessionStore, serviceModule.storage);
        // Eight required (four parent entries plus auth, backoff, credentialRouter and
        // channelFactory) and three optional parent sources.
        final SetBuilder responseBuilder = new SetBuilder(8, 3);
        responseBuilder.addRequired(serviceModule.responseHandler);
        responseBuilder.addRequired(serviceModule.responseListener);
        responseBuilder.addRequired(serviceModule.responseObserver);
        responseBuilder.addOptional(serviceModule.responseSources);
        responseBuilder.addOptional(serviceModule.responseExtraSources);
        responseBuilder.addOptional(serviceModule.responseFallbackSources);
        responseBuilder.addRequired(serviceModule.responseInterceptor);
        responseBuilder.addRequired(this.authProvider);
        responseBuilder.addRequired(this.backoffPolicy);
        responseBuilder.addRequired(this.credentialRouter);
        responseBuilder.addRequired(this.channelFactory);
        this.responseFilterSet = responseBuilder.build();
        this.responseFilterProvider = DoubleCheck.of(new EventFactory(this.responseFilterSet, 0));
        this.cookieJarProvider = DoubleCheck.of(new CookieFactory(this.eventBusProvider, 1));
        this.cookieJarFactory = new CookieJarFactory(this.scopeModule, this.cookieJarProvider, 1);
        this.sessionTokenProvider = DoubleCheck.of(new SessionTokenFactory(this.timerProvider, appConfig.executorProvider, 0));
        this.keyProvider = new KeyFactory(hostContext, this.proxyProvider, 1);
        // Three required (cookie jar, session token, key) plus one optional parent source; its
        // provider feeds both reportServiceProvider and batchApiProvider.
        final SetBuilder configBuilder = new SetBuilder(3, 1);
        configBuilder.addOptional(serviceModule.configSources);
        configBuilder.addRequired(this.cookieJarFactory);
        configBuilder.addRequired(this.sessionTokenProvider);
        configBuilder.addRequired(this.keyProvider);
        this.configSet = configBuilder.build();
        this.configProvider = DoubleCheck.of(new HeaderFactory(this.configSet, 0));
        // Zero required and one optional, so the set holds only what serviceModule.observerSources
        // contributes.
        final SetBuilder observerBuilder = new SetBuilder(0, 1);
        observerBuilder.addOptional(serviceModule.observerSources);
        this.observerSet = observerBuilder.build();
        this.observerProvider = DoubleCheck.of(new ConfigFactory(this.observerSet));
        this.mediaProvider = DoubleCheck.of(new MediaFactory(this.dataProvider, this.syncProvider, 0));
        // Same ProviderHolder class as authProvider, here given hostContext and statsProvider, and
        // added as an optional route member.
        this.uriProvider = new ProviderHolder(hostContext, this.statsProvider, 2);
        final SetBuilder routeBuilder = new SetBuilder(1, 1);
        routeBuilder.addRequired(this.mediaProvider);
        routeBuilder.addOptional(this.uriProvider);
        this.routeSet = routeBuilder.build();
        this.routeProvider = DoubleCheck.of(new FilterFactory(this.routeSet, 2));
        this.fileProvider = DoubleCheck.of(new FileFactory(this.timerProvider, appConfig.executorProvider, 0));
        this.bannerProvider = new BannerFactory(this.workerProvider, mainExecutor, 1);
        this.sessionBuilder = new SessionBuilder(hostContext, this.statsProvider, 2);
        // networkProvider is reused three times: by networkFactory here, by networkCacheFactory,
        // and for a listener in newRequestHandler.
        this.networkProvider = DoubleCheck.of(new NetworkFactory(serviceModule.backgroundExecutor, serviceModule.deviceInfoProvider, 3));
        this.networkFactory = new NetworkWrapper(hostContext, this.networkProvider, 2);
        // Three required (file, banner, network) and two optional (parent sources and
        // sessionBuilder); the result goes to adapterRegistry, not to a provider.
        final SetBuilder adapterBuilder = new SetBuilder(3, 2);
        adapterBuilder.addOptional(serviceModule.adapterSources);
        adapterBuilder.addRequired(this.fileProvider);
        adapterBuilder.addRequired(this.bannerProvider);
        adapterBuilder.addOptional(this.sessionBuilder);
        adapterBuilder.addRequired(this.networkFactory);
        this.adapterSet = adapterBuilder.build();
        this.adapterRegistry = new AdapterRegistryFactory(this.adapterSet);
        this.adapterProvider = DoubleCheck.of(new ProviderFactory(this.dataProvider, mainExecutor, this.syncProvider, 2));
        final SetBuilder shutdownBuilder = new SetBuilder(1, 0);
        shutdownBuilder.addRequired(this.adapterProvider);
        this.shutdownSet = shutdownBuilder.build();
        // Combines adapterRegistry with a one-member shutdown set holding adapterProvider;
        // newRequestHandler passes its output to each RequestHandler.
        this.shutdownProvider = DoubleCheck.of(new ShutdownFactory(this.adapterRegistry, this.shutdownSet, mainExecutor, appConfig.uiHandlerProvider, 0));
        this.activityProvider = DoubleCheck.of(new ActivityFactory(this.storeProvider, mainExecutor, this.clientProvider, 0));
        final SetBuilder activityBuilder = new SetBuilder(0, 2);
        activityBuilder.addOptional(serviceModule.activitySources);
        activityBuilder.addOptional(this.activityProvider);
        this.activitySet = activityBuilder.build();
        this.activityLoader = DoubleCheck.of(new ProviderFactory(serviceModule.contextProvider, this.activitySet, this.sessionStore, 3));
        // preferenceLoader feeds scopeLoaderProvider and also goes to reportServiceProvider
        // directly, so both paths see this one provider.
        this.preferenceLoader = DoubleCheck.of(new LoaderFactory(this.clockSource, serviceModule.contextProvider, appConfig.contextSource, this.sessionStore, appConfig.scopeSettings, 1));
        this.scopeLoaderProvider = DoubleCheck.of(new ScopeLoaderFactory(this.taskQueue, serviceModule.contextProvider, this.preferenceLoader));
        this.statusLoader = new StatusLoaderFactory(hostContext, appConfig.executorProvider);
        final SetBuilder statusBuilder = new SetBuilder(1, 1);
        statusBuilder.addOptional(serviceModule.statusSources);
        statusBuilder.addRequired(this.statusLoader);
        this.statusSet = statusBuilder.build();
        this.statusSetProvider = DoubleCheck.of(new QueueFactory(this.statusSet, 2));
        // Built near the end because it reads seventeen inputs: plugin, event bus, config,
        // activity, store, scope, preference, status-set and filter providers from this
        // constructor, plus parent providers.
        this.reportServiceProvider = DoubleCheck.of(new ReportServiceFactory(this.pluginProvider, this.eventBusProvider, serviceModule.reportTracker, this.configProvider, serviceModule.reportSink, appConfig.executorProvider, this.activityLoader, this.storeProvider, this.scopeLoaderProvider, this.preferenceLoader, appConfig.preferencesProvider, this.statusSetProvider, appConfig.deviceStateProvider, appConfig.networkStateProvider, appConfig.httpClientProvider, appConfig.trackerProvider, this.filterProvider));
        // Starts the retention path: chainProvider wrapped as a header chain, held by
        // retentionHolder as the optional member, with networkCacheFactory as the required one.
        this.headerChainProvider = DoubleCheck.of(new HeaderFactory(this.chainProvider, 1));
        this.retentionHolder = new RetentionHolder(this.headerChainProvider, 1);
        this.networkCacheFactory = new CacheFactory(hostContext, this.networkProvider, 4);
        final SetBuilder retentionBuilder = new SetBuilder(1, 1);
        retentionBuilder.addOptional(this.retentionHolder);
        retentionBuilder.addRequired(this.networkCacheFactory);
        this.retentionSet = retentionBuilder.build();
        this.retentionProvider = DoubleCheck.of(new ChainFactory(this.retentionSet, 2));
        // Combines config and retention providers; the last assignment, as it needs both finished.
        this.batchApiProvider = DoubleCheck.of(new BatchApiFactory(this.configProvider, this.retentionProvider, 0));
    }

    @Override
    public final RequestHandler newRequestHandler() {
        // Target and params come from applicationRef on every call and are null-checked before
        // use.
        final RequestTarget target = (RequestTarget) this.applicationRef.target;
        Checks.checkNotNull(target);
        final RequestParams params = (RequestParams) this.applicationRef.params;
        Checks.checkNotNull(params);
        final Chain chain = (Chain) this.chainProvider.get();
        final ResponseFilter responseFilter = (ResponseFilter) this.responseFilterProvider.get();
        final Logger logger = this.serviceModule.core.logger;
        // Params are read again and checked a second time for the request record, which also
        // carries requestId, the image cache and the descriptor.
        final RequestParams recordParams = (RequestParams) this.applicationRef.params;
        Checks.checkNotNull(recordParams);
        final String requestId = (String) this.applicationRef.requestId;
        final ImageCache imageCache = (ImageCache) this.serviceModule.imageCacheProvider.get();
        final RequestDescriptor descriptor = this.applicationRef.descriptor();
        final RequestRecord record = new RequestRecord(recordParams, requestId, imageCache, descriptor);
        final Ticker ticker = (Ticker) this.timerProvider.get();
        final int capacityHint = ItemSet.capacityHint;
        // The size argument matches the two calls that follow: the parent's default listeners plus
        // one BundleHolder built from the record adapter and Defaults.clock.
        final ItemSetBuilder listenerBuilder = new ItemSetBuilder(2);
        listenerBuilder.addAll(this.serviceModule.core.defaultListeners);
        final RecordAdapter recordAdapter = (RecordAdapter) this.serviceModule.recordAdapterProvider.get();
        final Clock clock = Defaults.clock;
        Checks.checkNotNull(clock);
        listenerBuilder.add(new BundleHolder(recordAdapter, clock));
        final ItemSet listeners = listenerBuilder.build();
        final ListenerGroup listenerGroup = new ListenerGroup(listeners);
        // Groups the per-request pieces: target, params, shared chain and response filter, logger,
        // the new record, ticker and listener group.
        final RequestConfig requestConfig = new RequestConfig(target, params, chain, responseFilter, logger, record, ticker, listenerGroup);
        final Context context = (Context) this.serviceModule.contextProvider.get();
        final HostSettings settings = this.hostContext.settings;
        // The lifecycle mode is read fresh on each call.
        final int mode = this.lifecycleHook.mode;
        final HttpClient httpClient = (HttpClient) this.appConfig.httpClientProvider.get();
        final RequestTarget clientTarget = (RequestTarget) this.applicationRef.target;
        Checks.checkNotNull(clientTarget);
        final Tracker tracker = (Tracker) this.appConfig.trackerProvider.get();
        // Reads the target a third time, checks it, and wraps the HTTP client with it and the
        // tracker.
        final http.TrackedClient trackedClient = new http.TrackedClient(httpClient, clientTarget, tracker);
        final PrefetchRegistry prefetchRegistry = this.hostContext.prefetchRegistry;
        Checks.checkNotNull(prefetchRegistry);
        // Three calls follow: all stats listeners derived from the stats result, then one loader
        // listener and one network listener built by HostContext helpers.
        final ItemSetBuilder resultBuilder = new ItemSetBuilder(3);
        final Set set = this.hostContext.statsListeners((StatsResult) this.statsProvider.get());
        Checks.checkNotNull(set);
        resultBuilder.addAll(set);
        resultBuilder.add(HostContext.loaderListener((LoaderResult) this.loaderProvider.get()));
        resultBuilder.add(HostContext.networkListener((NetworkResult) this.networkProvider.get()));
        final ItemSet results = resultBuilder.build();
        final ListenerSet listenerSet = new ListenerSet(results);
        // Each handler receives the shutdown handler that shutdownProvider yields, built from the
        // adapter registry and shutdown set.
        final ShutdownHandler shutdownHandler = (ShutdownHandler) this.shutdownProvider.get();
        return new RequestHandler(requestConfig, context, settings, mode, trackedClient, prefetchRegistry, listenerSet, shutdownHandler);
    }

    @Override
    public final BatchHandler batchHandler() {
        // Returns what batchProvider yields, cast; it reaches the nine-member batch set through
        // BatchFactory.
        return (BatchHandler) this.batchProvider.get();
    }

    @Override
    public final BatchApiClient batchApiClient() {
        // Returns what batchApiProvider yields, cast, which combines the config and retention
        // providers.
        return (BatchApiClient) this.batchApiProvider.get();
    }

    @Override
    public final ReportService reportService() {
        // Returns what reportServiceProvider yields, cast; it depends on most of the graph built
        // above.
        return (ReportService) this.reportServiceProvider.get();
    }
}
