/*
 * Builds, in one constructor, the full graph of provider factories behind banner ad loading and
 * rendering, then serves the task runner, the listener registry and per-request subcomponents from
 * it. Factories receive module values or factories built earlier in the body, so the statement
 * order follows the dependency order. Context, settings and clock inputs come first, then router,
 * connection and event-set providers, then a 36-entry handler set and the renderer map, and last
 * the task runner provider with eleven inputs. Many factories are wrapped by
 * ScopedProviders.scoped and shared by several consumers, while others are passed unwrapped.
 * requestComponent and loadComponent pass appModule and self into new subcomponents, and
 * taskRunner and listenerRegistry cast the values of two scoped providers.
 */
package app.component;

import filters.ContentFilters;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import params.AdParams;

/** Component that wires the providers used to load and render banner ads. */
public final class AppComponent3 extends BannerAdComponent {
  /**
   * Set by the field initializer, which runs before the constructor body, so it already holds this
   * object when the body wraps it into componentInstance and when the subcomponent methods pass it
   * on.
   */
  public final AppComponent3 self = this;
  /**
   * Parent module whose providers feed many factories below; every subcomponent from
   * requestComponent or loadComponent receives it as well.
   */
  public final AppComponent appModule;
  public final ServiceContext serviceContext;
  /**
   * Read through several separate wrappers: sessionFactory, settingsAccess, settingsReader,
   * mediatorFactory and threadProvider each take it directly.
   */
  public final SettingsStore settingsStore;
  /**
   * Shared by clockReader, clockListener and clockEventListener; clockFactory is a separate object
   * built from appModule.permissionProvider.
   */
  public final ClockSource clockSource;
  /**
   * Holds appModule.contextModule for the many factories that take a context holder;
   * routerProvider, handlerRegistry, deviceInfoFactory and networkInfoFactory take
   * appModule.contextModule directly instead.
   */
  public final ContextHolderFactory contextHolder;
  public final ExecutorHolderFactory executorHolder;
  public final ValueProvider pageLoaderProvider;
  public final LifecycleFactory lifecycleHolder;
  public final RequestCreatorFactory requestFactory;
  public final ValueProvider cacheProvider;
  public final ValueProvider routerProvider;
  public final ValueFactory routerSignal;
  public final ValueProvider dispatcherProvider;
  public final ValueProvider pipelineProvider;
  /**
   * Wraps settingsStore and is shared by many factories, among them the connection, buffer, view,
   * layout, request-stats and timeout factories and the renderer switch gate.
   */
  public final SessionAccessFactory sessionFactory;
  public final ValueProvider clientProvider;
  public final ValueProvider connectionProvider;
  public final ValueProvider bindingProvider;
  public final ValueProvider queueProvider;
  public final ValueProvider workerProvider;
  public final ValueProvider channelProvider;
  public final ValueProvider storeProvider;
  public final TelemetryFactory telemetryHolder;
  public final NotifierFactory notifierHolder;
  public final ValueProvider recorderProvider;
  public final StoreFactory loaderHolder;
  public final ValueProvider signalsProvider;
  public final ValueProvider rendererProvider;
  /**
   * Maps SignalType.SIGNALS and SignalType.RENDERER to their scoped providers; registryFactory
   * pairs it with routerProvider.
   */
  public final ProviderMapFactory providerMap;
  public final RegistryFactory registryFactory;
  public final ValueProvider pluginProvider;
  public final ProviderSetFactory contentFilterSet;
  public final ValueProvider filterProvider;
  public final ProviderSetFactory rendererFilterSet;
  public final ValueProvider matcherProvider;
  public final ValueProvider resolverProvider;
  public final EventRouterFactory eventRouter;
  public final ValueProvider eventSourceProvider;
  public final EventSourceFactory eventSourceFactory;
  public final ValueProvider emitterProvider;
  /**
   * Mixes two single providers, resolverProvider and emitterProvider, with two collection
   * providers, pluginProvider and eventRouter; it becomes eventSetHolder and then the scoped
   * eventSetProvider.
   */
  public final ProviderSetFactory eventSetSet;
  public final EventSetFactory eventSetHolder;
  public final ValueProvider eventSetProvider;
  public final ValueProvider threadProvider;
  public final ThreadHandleFactory threadFactory;
  public final ValueProvider threadDispatcherProvider;
  public final ValueProvider tickerProvider;
  public final ClockFactory clockFactory;
  public final AdapterFactory adapterFactory;
  public final BannerBuilderFactory bannerBuilder;
  public final ProviderSetFactory filterSet;
  public final AdapterHolderFactory adapterHolder;
  public final ValueProvider bufferProvider;
  public final ValueProvider cacheHolderProvider;
  /**
   * CacheAccess over cacheHolderProvider; loaderFactory receives both this wrapper and the
   * provider itself, while adLoaderProvider receives only the wrapper.
   */
  public final CacheAccess cacheHolder;
  public final LoaderFactory loaderFactory;
  public final BridgeFactory bridgeFactory;
  public final CacheHolderFactory lifecycleHook;
  public final ValidatorFactory validatorFactory;
  public final ParserFactory parserFactory;
  public final GroupHookFactory groupHook;
  public final ScopeHookFactory scopeHook;
  public final MediatorFactory mediatorFactory;
  public final MediatorHolderFactory mediatorHolder;
  public final StoreFactory hookProvider;
  public final CacheHolderFactory merger;
  public final SinkFactory sinkFactory;
  public final MapperFactory mapperFactory;
  public final TokenFactory tokenFactory;
  public final ValueProvider tokenProvider;
  public final TokenFactory tokenHook;
  public final BufferFactory pipeHook;
  public final PipeFactory pipeFactory;
  public final NotifierFactory pipeProvider;
  public final ResolverFactory routeFactory;
  public final RouteHolderFactory routeHolder;
  public final BindingFactory routeHook;
  public final RecorderFactory routeProvider;
  public final ValueProvider routeSetProvider;
  public final RenderCoordinatorFactory renderCoordinator;
  public final MediatorHolderFactory slotFactory;
  public final ValueFactory slotProvider;
  public final SlotHookFactory slotHook;
  public final SlotBinderFactory slotBinder;
  public final ViewCreatorFactory viewFactory;
  public final ViewHolderFactory viewHolder;
  public final ViewBinderFactory viewBinder;
  public final ViewHookFactory viewHook;
  public final LayoutFactory layoutFactory;
  public final FilterChainFactory layoutHook;
  public final LayoutHolderFactory layoutHolder;
  /**
   * Read only by handlerRegistry, which requestBuilder then takes as its last argument, so every
   * entry here reaches request building through that chain.
   */
  public final ProviderSetFactory handlerSet;
  public final ValueProvider storageProvider;
  public final HandlerRegistryFactory handlerRegistry;
  public final RequestBuilderFactory requestBuilder;
  public final SignalCollectorFactory signalCollector;
  public final SignalFetcherFactory signalFetcher;
  public final SignalAggregatorFactory signalAggregator;
  public final ValueProvider aggregatorProvider;
  public final ValueProvider aggregatorListenerProvider;
  /**
   * listenerRegistryProvider bundles this set with serviceContext, and listenerRegistry returns
   * that provider's value.
   */
  public final ProviderSetFactory listenerSet;
  public final ValueProvider listenerRegistryProvider;
  public final AdConfigLoaderFactory adConfigLoader;
  public final LayoutHolderFactory npaHandler;
  /**
   * One-entry map under setAppMeasurementNPA, kept apart from the eight keys in settingHandlers;
   * settingDispatcher receives both maps, nine setting names across the two.
   */
  public final ProviderMapFactory npaHandlers;
  public final CookieSetterFactory cookieSetter;
  public final BrowserSetterFactory browserRenderSetter;
  public final ValueProvider urlOptOutProvider;
  public final VerticalOptOutFactory verticalOptOutSetter;
  public final NotifierFactory consentConfigSetter;
  public final SlotHookFactory inspectorGestureSetter;
  public final QueueFactory testModeSetter;
  public final PolicyViolationFactory policyViolationSetter;
  public final ProviderMapFactory settingHandlers;
  public final SettingDispatcherFactory settingDispatcher;
  public final RendererConfigFactory rendererConfigFactory;
  public final ValueProvider sharedStateProvider;
  public final ValueProvider serviceConnectionProvider;
  public final SettingsAccessFactory settingsAccess;
  public final ValueProvider adLoaderProvider;
  /**
   * Passed to the delayed, first-party, third-party and custom renderer factories, each of which
   * thus receives a factory made from this very component.
   */
  public final ValueFactory componentInstance;
  public final DelayedRendererFactory delayedRendererFactory;
  public final AlarmFactory alarmHolder;
  public final AdapterHolderFactory rtbRenderer;
  public final ValueProvider storageListenerProvider;
  public final RequestHandlerFactory requestHandler;
  public final ValueProvider scriptProvider;
  public final ValueProvider timeoutProvider;
  public final FirstPartyLoaderFactory firstPartyLoader;
  public final DelayRendererFactory firstPartyDelayRenderer;
  public final FilterChainFactory firstPartyRenderer;
  public final SwitchGateFactory rendererSwitchGate;
  public final SettingsReaderFactory settingsReader;
  public final ThirdPartyConfigFactory thirdPartyConfig;
  public final ServiceReaderFactory serviceReader;
  public final ClockReaderFactory clockReader;
  public final ValueProvider requestInfoProvider;
  public final RecursiveRendererFactory recursiveRenderer;
  public final ThirdPartyLoaderFactory thirdPartyLoader;
  public final ThirdPartyRendererFactory thirdPartyRenderer;
  public final RendererSwitcherFactory recursiveRendererSwitcher;
  public final CustomConfigFactory customRendererConfig;
  public final CustomRendererFactory customRenderer;
  /**
   * Seven renderer factories keyed by name; firstPartyDelayRenderer, recursiveRenderer and
   * thirdPartyRenderer appear here directly and also nested inside firstPartyRenderer or
   * recursiveRendererSwitcher.
   */
  public final ProviderMapFactory rendererMap;
  public final ValueProvider rendererMapProvider;
  public final RequestPipelineFactory adRequestPipeline;
  public final CacheListenerFactory cacheListener;
  public final ValueProvider dispatcherListenerProvider;
  public final ProviderSetFactory cacheListenerSet;
  public final ValueProvider cacheListenerProvider;
  /**
   * Made from a literal null through ValueFactory.ofNullable and passed only to
   * taskRunnerProvider.
   */
  public final ValueFactory emptyInstance;
  public final DeviceInfoFactory deviceInfoFactory;
  public final NetworkInfoFactory networkInfoFactory;
  public final DeviceSignalFactory deviceSignalFactory;
  public final ThreadSignalFactory threadSignalFactory;
  public final NetworkSignalFactory networkSignalFactory;
  public final NetworkAdapterFactory networkAdapter;
  /**
   * A ProviderMap built directly, unlike the ProviderMapFactory fields, holding networkAdapter
   * under the key Network for adapterDispatcher.
   */
  public final ProviderMap networkAdapters;
  public final CacheCallbackFactory cacheCallback;
  public final ValueProvider dispatcherCallbackProvider;
  public final ValueProvider requestStatsProvider;
  public final ValueProvider requestStatsListenerProvider;
  public final ValueProvider bindingCallbackProvider;
  public final StoreCallbackFactory storeCallback;
  public final ServiceCallbackFactory serviceCallback;
  public final RecorderCallbackFactory recorderCallback;
  public final FilterCallbackFactory filterCallbackFactory;
  public final ValueProvider filterCallbackProvider;
  public final ValueProvider requestCallbackProvider;
  /**
   * callbackDispatcher wraps this set, and adapterDispatcher pairs that dispatcher with
   * networkAdapters.
   */
  public final ProviderSetFactory callbackSet;
  public final CallbackDispatcherFactory callbackDispatcher;
  public final AdapterDispatcherFactory adapterDispatcher;
  public final ValueProvider taskRunnerProvider;
  public final TokenProviderFactory storeTokenFactory;
  public final ServiceEventFactory serviceEventListener;
  public final WorkerThreadFactory cacheThreadFactory;
  public final EventHookFactory eventHook;
  public final RequestCallbackFactory serviceRequestListener;
  public final ScriptListenerFactory cacheScriptListener;
  public final ValueProvider dispatcherScriptProvider;
  public final BindingCallbackFactory eventBindingHook;
  public final PolicyViolationFactory servicePolicyListener;
  public final CachePolicyFactory cachePolicyListener;
  public final ValueProvider dispatcherRecorderCallback;
  public final ChannelFactory eventChannelHook;
  public final ServiceLoadFactory serviceLoadListener;
  public final ServiceDisplayFactory serviceDisplayListener;
  public final ServiceFailureFactory serviceFailureListener;
  public final SinkFactory serviceSink;
  public final ValueProvider cacheStoreProvider;
  public final ValueProvider dispatcherRecorderProvider;
  public final ValueProvider bindingRouterProvider;
  public final ValueProvider aggregatorMonitorProvider;
  public final ServiceAdFactory serviceAdListener;
  public final ThirdPartyLoaderFactory eventLoader;
  public final ServiceHandlerFactory serviceHandler;
  public final ProviderSetFactory eventHandlerSet;
  public final ValueProvider eventHandlerProvider;
  public final SlotHookFactory serviceSlotHook;
  public final DefaultListenerFactory defaultListener;
  public final ServiceVideoFactory serviceVideoListener;
  public final ClockListenerFactory clockListener;
  public final EventAppFactory eventAppListener;
  public final RequestInfoFactory serviceRequestInfo;
  public final ServiceOpenFactory serviceOpenListener;
  public final ServiceCloseFactory serviceCloseListener;
  public final CookieSetterFactory serviceCookieListener;
  public final PipelineFactory recorderPipeline;
  public final ClockEventFactory clockEventListener;
  public final ServiceMetadataFactory serviceMetadataListener;
  public final ProviderSetFactory metadataListenerSet;
  public final ValueProvider metadataListenerProvider;
  public final ServiceAppEventFactory serviceAppEventListener;
  public final ServiceRewardFactory serviceRewardListener;

  /**
   * Assignments must stay in dependency order: Java rejects reading a blank final field by its
   * simple name before it is definitely assigned, so moving a line above a factory it reads stops
   * compilation. Each argument is either kept as a field or handed straight to factories.
   */
  public AppComponent3(
      AppComponent appModule,
      AdapterModule adapterModule,
      ClockSource clockSource,
      CacheModule cacheModule,
      com.bumptech.glide.manager.g_2 lifecycleModule,
      StatsModule statsModule,
      EventModule eventModule,
      ServiceContext serviceContext,
      SettingsStore settingsStore,
      EventModule secondaryEventModule,
      RendererConfigModule rendererConfigModule,
      RequestModule requestModule,
      SignalModule signalModule,
      SlotModule slotModule) {
    this.appModule = appModule;

    this.serviceContext = serviceContext;

    this.settingsStore = settingsStore;

    this.clockSource = clockSource;
    // Built first because pageLoaderProvider, requestFactory and many later factories read it.
    this.contextHolder = new ContextHolderFactory(appModule.contextModule);
    this.executorHolder = new ExecutorHolderFactory(appModule.permissionProvider);
    // Scoped provider over the context and executor holders; lifecycleHolder wraps it next, and
    // loaderFactory also receives it directly.
    this.pageLoaderProvider =
        ScopedProviders.scoped(
            new PageLoaderFactory(
                contextHolder,
                executorHolder,
                2));
    // lifecycleModule is read only here; the resulting lifecycleHolder is one of the five single
    // providers in listenerSet.
    this.lifecycleHolder = new LifecycleFactory(lifecycleModule, pageLoaderProvider, 2);
    this.requestFactory = new RequestCreatorFactory(contextHolder);
    // One scoped cache provider from a static factory constant; routerProvider, queueProvider,
    // slotBinder and requestBuilder all take this same provider object.
    this.cacheProvider = ScopedProviders.scoped(CacheModule.CACHE_FACTORY);
    // Needs requestFactory and cacheProvider, so both are assigned above; its scoped result is
    // reused by dispatcherProvider, registryFactory and scriptProvider.
    this.routerProvider =
        ScopedProviders.scoped(
            new RouterFactory(
                appModule.contextModule,
                requestFactory,
                appModule.settingsModule,
                CacheModule.ROUTER_DEFAULTS,
                cacheProvider,
                0));
    // ofNullable is used for signalModule, slotModule and the literal null further down, while
    // self goes through of; this result feeds dispatcherProvider and sinkFactory.
    this.routerSignal = (ValueFactory) ValueFactory.ofNullable(signalModule);
    // PageLoaderFactory again, here over router inputs rather than context inputs;
    // dispatcherProvider then feeds pipelineProvider and five dispatcher-side listener and
    // callback providers built later.
    this.dispatcherProvider =
        ScopedProviders.scoped(new PageLoaderFactory(routerProvider, routerSignal, 1));

    // Pipeline over the dispatcher using the shared ExecutorProviders.BACKGROUND constant; it
    // becomes one of listenerSet's single providers.
    this.pipelineProvider =
        ScopedProviders.scoped(
            new PipelineFactory(dispatcherProvider, ExecutorProviders.BACKGROUND, 1));
    this.sessionFactory = new SessionAccessFactory(settingsStore);
    this.clientProvider = ScopedProviders.scoped(ClientDefaults.CLIENT_FACTORY);
    // Combines auth, executor, session and client inputs; bindingProvider, filterProvider and
    // adConfigLoader all build on this one scoped provider.
    this.connectionProvider =
        ScopedProviders.scoped(
            new ConnectionFactory(
                appModule.authProvider,
                executorHolder,
                sessionFactory,
                clientProvider));
    // Takes connectionProvider plus the same authProvider again; channelProvider,
    // bindingCallbackProvider and bindingRouterProvider each pair this provider with
    // workerProvider.
    this.bindingProvider =
        ScopedProviders.scoped(
            new BindingFactory(
                connectionProvider,
                appModule.authProvider,
                2));
    // queueProvider wraps cacheProvider and feeds both workerProvider and matcherProvider.
    this.queueProvider = ScopedProviders.scoped(new QueueFactory(cacheProvider, 2));
    this.workerProvider =
        ScopedProviders.scoped(
            new WorkerFactory(
                queueProvider,
                appModule.sessionProvider,
                executorHolder,
                1));
    this.channelProvider =
        ScopedProviders.scoped(
            new ChannelFactory(
                bindingProvider,
                ExecutorProviders.BACKGROUND,
                workerProvider,
                1));
    // Scoped store shared by the event-side factories: telemetryHolder, eventRouter and several
    // later hooks each pair eventModule with this provider.
    this.storeProvider =
        ScopedProviders.scoped(
            new StoreFactory(appModule.executorSource, appModule.requestHolder, 2));
    // Added to listenerSet as a collection provider, not a single one.
    this.telemetryHolder = new TelemetryFactory(eventModule, storeProvider);
    // Also a collection provider in listenerSet, built straight from serviceContext.
    this.notifierHolder = new NotifierFactory(serviceContext, 5);

    // recorderProvider feeds loaderHolder next and later recorderCallback and recorderPipeline.
    this.recorderProvider =
        ScopedProviders.scoped(new RecorderFactory(appModule.recorderSource, sessionFactory, 2));
    // A StoreFactory over recorderProvider, not over storeProvider, despite sharing the class with
    // storeProvider.
    this.loaderHolder = new StoreFactory(recorderProvider, ExecutorProviders.BACKGROUND, 3);

    this.signalsProvider = ScopedProviders.scoped(SignalDefaults.SIGNALS_FACTORY);
    this.rendererProvider = ScopedProviders.scoped(RendererDefaults.RENDERER_FACTORY);

    // The size hint is read but not used.
    int mapSizeHint = ProviderMapFactory.MAP_SIZE_HINT;
    // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
    // iterated.
    AbstractMap signalProviders = new LinkedHashMap<>(ComponentUtils.capacity(2));
    // requireNonNull throws NullPointerException with the message provider, stopping construction
    // before a null value enters the map.
    Objects.requireNonNull(signalsProvider, "provider");
    signalProviders.put(SignalType.SIGNALS, signalsProvider);
    Objects.requireNonNull(rendererProvider, "provider");
    signalProviders.put(SignalType.RENDERER, rendererProvider);
    this.providerMap = new ProviderMapFactory(signalProviders);

    // registryFactory reaches eventSetSet through pluginProvider, which adds it there as a
    // collection provider.
    this.registryFactory = new RegistryFactory(routerProvider, providerMap);
    this.pluginProvider =
        ScopedProviders.scoped(
            new PluginFactory(ExecutorProviders.BACKGROUND, registryFactory, 1));

    // The size hint is read but not used.
    int setSizeHint = ProviderSetFactory.SET_SIZE_HINT;
    {
      final int componentCount = 2;
      // In every set block here the first SetBuilder argument equals the number of addProvider
      // calls and the second the number of addCollectionProvider calls; this block has two single
      // providers and no collections.
      SetBuilder builder = new SetBuilder(componentCount, 0);
      builder.addProvider(ContentDefaults.CONTENT_FILTER);
      builder.addProvider(ContentFilters.DEFAULT_FILTER);
      this.contentFilterSet = builder.build();
    }

    // Applies contentFilterSet over connections with appModule.pageExecutorProvider;
    // resolverProvider then joins it with matcherProvider.
    this.filterProvider =
        ScopedProviders.scoped(
            new FilterChainFactory(
                connectionProvider, contentFilterSet, appModule.pageExecutorProvider, 1));

    {
      final int componentCount = 1;
      SetBuilder builder = new SetBuilder(componentCount, 0);
      builder.addProvider(RendererFilters.RENDERER_FILTER);
      this.rendererFilterSet = builder.build();
    }

    // Pairs the one-entry rendererFilterSet with queueProvider; MatcherFactory is reused for
    // tickerProvider with event and thread inputs.
    this.matcherProvider =
        ScopedProviders.scoped(
            new MatcherFactory(
                rendererFilterSet,
                queueProvider,
                3));
    // resolverProvider reaches eventSetSet as a single provider, so filter and matcher output end
    // up in the shared event set.
    this.resolverProvider =
        ScopedProviders.scoped(new ResolverFactory(filterProvider, matcherProvider, 1));
    this.eventRouter = new EventRouterFactory(eventModule, storeProvider);
    this.eventSourceProvider = ScopedProviders.scoped(ContentDefaults.EVENT_SOURCE);
    // eventSourceProvider is also passed directly to signalAggregator and networkAdapter, apart
    // from this factory.
    this.eventSourceFactory = new EventSourceFactory(eventSourceProvider);
    this.emitterProvider =
        ScopedProviders.scoped(
            new BindingFactory(eventSourceFactory, ExecutorProviders.BACKGROUND, 3));

    {
      final int componentCount = 2;
      // Two single and two collection providers, matching the four add calls below.
      SetBuilder builder = new SetBuilder(componentCount, 2);
      builder.addCollectionProvider(pluginProvider);
      builder.addProvider(resolverProvider);
      builder.addCollectionProvider(eventRouter);
      builder.addProvider(emitterProvider);
      this.eventSetSet = builder.build();
    }

    this.eventSetHolder = new EventSetFactory(eventSetSet);

    // Scoped channel over eventSetHolder; tickerProvider, requestBuilder, the RTB, third-party and
    // custom renderers, adRequestPipeline and taskRunnerProvider all receive this one provider.
    this.eventSetProvider =
        ScopedProviders.scoped(
            new ChannelFactory(
                ExecutorProviders.BACKGROUND,
                appModule.scheduledExecutorProvider,
                eventSetHolder,
                2));
    // Built from settingsStore directly rather than sessionFactory; many later factories, from
    // threadFactory to the renderer loaders, take it.
    this.threadProvider =
        ScopedProviders.scoped(new WorkerThreadFactory(settingsStore, contextHolder, 2));
    this.threadFactory = new ThreadHandleFactory(threadProvider);
    // threadDispatcherProvider reads threadProvider both directly and through threadFactory;
    // merger later combines these two again.
    this.threadDispatcherProvider =
        ScopedProviders.scoped(new PipelineFactory(threadProvider, threadFactory, 3));
    this.tickerProvider =
        ScopedProviders.scoped(
            new MatcherFactory(
                eventSetProvider,
                threadProvider,
                2));
    // Built from appModule.permissionProvider; requestBuilder, signalAggregator,
    // aggregatorProvider, both opt-out settings and requestStatsProvider take it.
    this.clockFactory = new ClockFactory(appModule.permissionProvider);
    this.adapterFactory = new AdapterFactory(adapterModule);
    // First of the 36 single providers in handlerSet; adapterFactory is shared with adapterHolder
    // and recursiveRenderer.
    this.bannerBuilder =
        new BannerBuilderFactory(
            appModule.loaderProvider,
            ExecutorProviders.BACKGROUND,
            contextHolder,
            sessionFactory,
            adapterFactory,
            1);

    {
      final int componentCount = 1;
      SetBuilder builder = new SetBuilder(componentCount, 0);
      builder.addProvider(DefaultFilters.INSTANCE);
      this.filterSet = builder.build();
    }

    // AdapterHolderFactory is reused later for rtbRenderer with different inputs; here it applies
    // the one-entry filterSet.
    this.adapterHolder =
        new AdapterHolderFactory(
            ExecutorProviders.BACKGROUND,
            adapterFactory,
            threadProvider,
            filterSet,
            2);
    // bufferProvider is read only by cacheHolderProvider, which many cache-side factories then
    // share.
    this.bufferProvider =
        ScopedProviders.scoped(
            new BufferFactory(
                appModule.pageExecutorProvider,
                executorHolder,
                sessionFactory,
                0));
    // cacheHolderProvider underlies cacheHolder, loaderFactory and every cache-side listener
    // paired with cacheModule further down.
    this.cacheHolderProvider =
        ScopedProviders.scoped(
            new CacheHolderFactory(
                appModule.pageExecutorProvider,
                bufferProvider,
                0));
    this.cacheHolder = new CacheAccess(cacheHolderProvider);
    this.loaderFactory =
        new LoaderFactory(
            cacheHolder,
            appModule.preferencesProvider,
            cacheHolderProvider,
            pageLoaderProvider,
            sessionFactory);
    this.bridgeFactory =
        new BridgeFactory(
            appModule.adProvider,
            sessionFactory,
            contextHolder,
            appModule.permissionProvider,
            1);
    // Same CacheHolderFactory class as cacheHolderProvider and merger, each time with different
    // argument types.
    this.lifecycleHook = new CacheHolderFactory(appModule.pageExecutorProvider, sessionFactory, 2);
    this.validatorFactory =
        new ValidatorFactory(ExecutorProviders.BACKGROUND, contextHolder, filterSet, 1);
    this.parserFactory =
        new ParserFactory(
            appModule.channelProvider, appModule.filterProvider, appModule.themeProvider);

    this.groupHook =
        new GroupHookFactory(threadProvider, ExecutorProviders.BACKGROUND, 1);
    this.scopeHook = new ScopeHookFactory(filterSet, 4);
    this.mediatorFactory = new MediatorFactory(settingsStore);
    this.mediatorHolder =
        new MediatorHolderFactory(ExecutorProviders.BACKGROUND, mediatorFactory, 2);

    this.hookProvider = new StoreFactory(contextHolder, ExecutorProviders.BACKGROUND, 4);
    // Combines threadFactory with threadDispatcherProvider, both of which already wrap
    // threadProvider.
    this.merger = new CacheHolderFactory(threadFactory, threadDispatcherProvider, 3);
    this.sinkFactory = new SinkFactory(routerSignal, 1);
    this.mapperFactory =
        new MapperFactory(sessionFactory, appModule.settingsModule, executorHolder, 0);
    this.tokenFactory = new TokenFactory(ExecutorProviders.BACKGROUND, contextHolder, 2);
    // tokenProvider is scoped and read only by tokenHook, which joins handlerSet.
    this.tokenProvider =
        ScopedProviders.scoped(
            new TokenProviderFactory(
                appModule.notifierProvider,
                contextHolder,
                ExecutorProviders.BACKGROUND,
                2));
    this.tokenHook = new TokenFactory(tokenProvider, ExecutorProviders.BACKGROUND, 1);
    this.pipeHook =
        new BufferFactory(
            ExecutorProviders.BACKGROUND,
            contextHolder,
            appModule.settingsModule,
            2);
    this.pipeFactory =
        new PipeFactory(ExecutorProviders.BACKGROUND, contextHolder, 1);
    this.pipeProvider = new NotifierFactory(ExecutorProviders.BACKGROUND, 4);
    this.routeFactory =
        new ResolverFactory(appModule.filterSource, contextHolder, 2);
    this.routeHolder = new RouteHolderFactory(ExecutorProviders.BACKGROUND, 3);
    this.routeHook =
        new BindingFactory(ExecutorProviders.BACKGROUND, appModule.routerSource, 4);
    this.routeProvider =
        new RecorderFactory(ExecutorProviders.BACKGROUND, appModule.permissionProvider, 3);
    this.routeSetProvider =
        ScopedProviders.scoped(new RouteSetFactory(appModule.channelProvider, 1));

    // Needs routeSetProvider, assigned just above, and uses DefaultFilters.INSTANCE directly
    // rather than filterSet.
    this.renderCoordinator =
        new RenderCoordinatorFactory(
            appModule.scheduledExecutorProvider,
            DefaultFilters.INSTANCE,
            appModule.encoderProvider,
            threadProvider,
            sessionFactory,
            routeSetProvider,
            appModule.channelProvider);
    this.slotFactory = new MediatorHolderFactory(ExecutorProviders.BACKGROUND, contextHolder, 3);
    // slotModule enters only here and reaches handlerSet through slotHook.
    this.slotProvider = (ValueFactory) ValueFactory.ofNullable(slotModule);
    this.slotHook = new SlotHookFactory(slotProvider, 2);
    this.slotBinder = new SlotBinderFactory(cacheProvider, clientProvider, 4);
    this.viewFactory =
        new ViewCreatorFactory(
            ExecutorProviders.BACKGROUND,
            appModule.layoutSource,
            sessionFactory,
            DefaultFilters.INSTANCE,
            2);
    this.viewHolder =
        new ViewHolderFactory(ExecutorProviders.BACKGROUND, appModule.recorderSource, 3);

    this.viewBinder =
        new ViewBinderFactory(
            appModule.scheduledExecutorProvider,
            DefaultFilters.INSTANCE,
            threadProvider,
            sessionFactory,
            appModule.requestHolder);
    this.viewHook = new ViewHookFactory(ExecutorProviders.BACKGROUND, sessionFactory, 4);
    this.layoutFactory =
        new LayoutFactory(
            contextHolder,
            appModule.permissionProvider,
            appModule.scheduledExecutorProvider,
            ExecutorProviders.BACKGROUND,
            0);
    this.layoutHook =
        new FilterChainFactory(
            ExecutorProviders.BACKGROUND, sessionFactory, appModule.localeProvider, 3);
    this.layoutHolder = new LayoutHolderFactory(contextHolder, 3);

    {
      // The count matches the 36 addProvider calls below: 34 factories built in this constructor
      // plus appModule.adProvider and appModule.menuProvider.
      final int componentCount = 36;
      SetBuilder builder = new SetBuilder(componentCount, 0);
      builder.addProvider(bannerBuilder);
      builder.addProvider(adapterHolder);
      builder.addProvider(loaderFactory);
      builder.addProvider(bridgeFactory);
      builder.addProvider(lifecycleHook);
      builder.addProvider(validatorFactory);
      builder.addProvider(parserFactory);
      builder.addProvider(groupHook);
      builder.addProvider(scopeHook);
      builder.addProvider(mediatorHolder);
      builder.addProvider(hookProvider);
      builder.addProvider(merger);
      builder.addProvider(sinkFactory);
      builder.addProvider(mapperFactory);
      builder.addProvider(tokenFactory);
      builder.addProvider(tokenHook);
      builder.addProvider(pipeHook);
      builder.addProvider(appModule.adProvider);
      builder.addProvider(pipeFactory);
      builder.addProvider(appModule.menuProvider);
      builder.addProvider(pipeProvider);
      builder.addProvider(routeFactory);
      builder.addProvider(routeHolder);
      builder.addProvider(routeHook);
      builder.addProvider(routeProvider);
      builder.addProvider(renderCoordinator);
      builder.addProvider(slotFactory);
      builder.addProvider(slotHook);
      builder.addProvider(slotBinder);
      builder.addProvider(viewFactory);
      builder.addProvider(viewHolder);
      builder.addProvider(viewBinder);
      builder.addProvider(viewHook);
      builder.addProvider(layoutFactory);
      builder.addProvider(layoutHook);
      builder.addProvider(layoutHolder);
      this.handlerSet = builder.build();
    }

    // Scoped wrapper over appModule.storageSource reused by handlerRegistry, adConfigLoader,
    // storageListenerProvider, adRequestPipeline and networkAdapter.
    this.storageProvider =
        ScopedProviders.scoped(
            new LayoutHolderFactory(
                appModule.storageSource,
                4));

    this.handlerRegistry =
        new HandlerRegistryFactory(
            appModule.contextModule,
            handlerSet,
            storageProvider,
            appModule.imageProvider);
    // Gathers nine inputs, handlerRegistry last; signalAggregator and taskRunnerProvider both take
    // this factory, so a change here reaches both paths.
    this.requestBuilder =
        new RequestBuilderFactory(
            eventSetProvider,
            appModule.settingsModule,
            threadFactory,
            requestFactory,
            threadDispatcherProvider,
            tickerProvider,
            clockFactory,
            cacheProvider,
            handlerRegistry);
    this.signalCollector = new SignalCollectorFactory(contextHolder);
    this.signalFetcher = new SignalFetcherFactory(signalCollector, appModule.threadFactoryProvider);
    // signalAggregator flows into aggregatorProvider, which both aggregatorListenerProvider and
    // aggregatorMonitorProvider wrap.
    this.signalAggregator =
        new SignalAggregatorFactory(
            contextHolder,
            requestBuilder,
            eventSourceProvider,
            signalFetcher,
            clockFactory);
    this.aggregatorProvider =
        ScopedProviders.scoped(new PipelineFactory(signalAggregator, clockFactory, 4));
    this.aggregatorListenerProvider =
        ScopedProviders.scoped(
            new CallbackListenerFactory(aggregatorProvider, ExecutorProviders.BACKGROUND, 3));

    {
      final int componentCount = 5;
      // Five single and two collection providers; telemetryHolder and notifierHolder are the
      // collection ones.
      SetBuilder builder = new SetBuilder(componentCount, 2);
      builder.addProvider(lifecycleHolder);
      builder.addProvider(pipelineProvider);
      builder.addProvider(channelProvider);
      builder.addCollectionProvider(telemetryHolder);
      builder.addCollectionProvider(notifierHolder);
      builder.addProvider(loaderHolder);
      builder.addProvider(aggregatorListenerProvider);
      this.listenerSet = builder.build();
    }

    // LifecycleFactory again, here over serviceContext and listenerSet; the scoped result is
    // returned by listenerRegistry and also passed to firstPartyDelayRenderer and
    // adRequestPipeline.
    this.listenerRegistryProvider =
        ScopedProviders.scoped(new LifecycleFactory(serviceContext, listenerSet, 0));
    // Depends on connectionProvider and storageProvider from above; it is the first argument of
    // taskRunnerProvider.
    this.adConfigLoader =
        new AdConfigLoaderFactory(
            appModule.requestHolder,
            contextHolder,
            appModule.settingsModule,
            sessionFactory,
            DefaultFilters.INSTANCE,
            storageProvider,
            connectionProvider);
    this.npaHandler = new LayoutHolderFactory(appModule.bundleModule, 1);

    AbstractMap npaProviders = new LinkedHashMap<>(ComponentUtils.capacity(1));
    Objects.requireNonNull(npaHandler, "provider");
    npaProviders.put("setAppMeasurementNPA", npaHandler);
    this.npaHandlers = new ProviderMapFactory(npaProviders);
    this.cookieSetter = new CookieSetterFactory(threadProvider, 0);
    this.browserRenderSetter = new BrowserSetterFactory(appModule.routerSource, 0);
    this.urlOptOutProvider = ScopedProviders.scoped(new UrlOptOutFactory(clockFactory, 0));
    this.verticalOptOutSetter = new VerticalOptOutFactory(clockFactory, 0);

    this.consentConfigSetter = new NotifierFactory(contextHolder, 0);
    this.inspectorGestureSetter = new SlotHookFactory(appModule.recorderSource, 0);
    this.testModeSetter = new QueueFactory(appModule.recorderSource, 0);
    this.policyViolationSetter = new PolicyViolationFactory(appModule.recorderSource, 0);

    {
      // Eight keys, one per setter built just above, matching the eight puts.
      final int entryCount = 8;
      MapBuilder builder = new MapBuilder(entryCount);
      builder.put("setCookie", cookieSetter);
      builder.put("setRenderInBrowser", browserRenderSetter);
      builder.put("contentUrlOptedOutSetting", urlOptOutProvider);
      builder.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
      builder.put("setAppMeasurementConsentConfig", consentConfigSetter);
      builder.put("setInspectorGesture", inspectorGestureSetter);
      builder.put("setTestMode", testModeSetter);
      builder.put("setPolicyViolations", policyViolationSetter);
      this.settingHandlers = builder.build();
    }

    // settingDispatcher reaches taskRunnerProvider as one of its eleven inputs.
    this.settingDispatcher = new SettingDispatcherFactory(npaHandlers, settingHandlers);
    this.rendererConfigFactory =
        new RendererConfigFactory(
            appModule.parserProvider,
            appModule.dispatcherSource,
            appModule.imageProvider,
            appModule.sessionProvider);

    // One scoped shared-state provider handed to serviceConnectionProvider, adRequestPipeline and
    // taskRunnerProvider, so all three get the same provider object.
    this.sharedStateProvider = ScopedProviders.scoped(ComponentUtils.SHARED_STATE_FACTORY);
    // serviceConnectionProvider feeds adLoaderProvider and adRequestPipeline.
    this.serviceConnectionProvider =
        ScopedProviders.scoped(
            new ServiceConnectionFactory(
                serviceContext,
                appModule.pageExecutorProvider,
                rendererConfigFactory,
                sharedStateProvider,
                appModule.workerSource));

    this.settingsAccess = new SettingsAccessFactory(settingsStore);
    // Eight inputs, among them cacheHolder and threadProvider; adRequestPipeline is its only
    // consumer here.
    this.adLoaderProvider =
        ScopedProviders.scoped(
            new AdLoaderFactory(
                serviceConnectionProvider,
                appModule.settingsModule,
                cacheHolder,
                appModule.preferencesProvider,
                threadProvider,
                settingsAccess,
                appModule.pageExecutorProvider,
                appModule.notifierProvider));
    // self is already set by its initializer, but fields assigned after this statement are still
    // null at this point, so reading them through this factory during construction would yield
    // null.
    this.componentInstance = (ValueFactory) ValueFactory.of(self);
    this.delayedRendererFactory = new DelayedRendererFactory(threadProvider, componentInstance);

    this.alarmHolder = new AlarmFactory(routeSetProvider);

    // Reuses AdapterHolderFactory with event-set, loader, delayed-renderer and alarm inputs; it is
    // stored under RtbRendererBanner.
    this.rtbRenderer =
        new AdapterHolderFactory(
            eventSetProvider,
            appModule.loaderProvider,
            delayedRendererFactory,
            alarmHolder,
            0);

    this.storageListenerProvider =
        ScopedProviders.scoped(
            new StorageListenerFactory(
                contextHolder,
                appModule.scheduledExecutorProvider,
                appModule.stateModule,
                storageProvider));
    this.requestHandler = new RequestHandlerFactory(requestModule);
    // requestHandler, built from requestModule, also reaches recursiveRenderer; scriptProvider
    // itself feeds firstPartyLoader.
    this.scriptProvider =
        ScopedProviders.scoped(
            new ScriptFactory(
                threadProvider,
                appModule.notifierProvider,
                storageListenerProvider,
                appModule.settingsModule,
                appModule.alarmModule,
                routerProvider,
                requestHandler));
    this.timeoutProvider =
        ScopedProviders.scoped(
            new TimeoutFactory(
                threadProvider,
                appModule.settingsModule,
                sessionFactory));
    // firstPartyLoader is shared by firstPartyDelayRenderer and firstPartyRenderer, so both
    // renderers use the same loader factory.
    this.firstPartyLoader =
        new FirstPartyLoaderFactory(
            componentInstance,
            threadProvider,
            appModule.executorServiceProvider,
            scriptProvider,
            sessionFactory,
            timeoutProvider);
    this.firstPartyDelayRenderer =
        new DelayRendererFactory(
            componentInstance,
            firstPartyLoader,
            listenerRegistryProvider,
            appModule.scheduledExecutorProvider);
    this.firstPartyRenderer =
        new FilterChainFactory(
            sessionFactory,
            firstPartyDelayRenderer,
            firstPartyLoader,
            0);

    // Gate built from sessionFactory that recursiveRendererSwitcher receives alongside the two
    // renderers it wraps.
    this.rendererSwitchGate = new SwitchGateFactory(sessionFactory);

    this.settingsReader = new SettingsReaderFactory(settingsStore);

    this.thirdPartyConfig = new ThirdPartyConfigFactory(rendererConfigModule);
    this.serviceReader = new ServiceReaderFactory(serviceContext);

    this.clockReader = new ClockReaderFactory(clockSource);
    this.requestInfoProvider = ScopedProviders.scoped(new RequestInfoFactory(requestModule, 0));
    // Reads settingsStore, rendererConfigModule, serviceContext and clockSource through the four
    // reader wrappers built just above.
    this.recursiveRenderer =
        new RecursiveRendererFactory(
            appModule.requestHolder,
            settingsReader,
            thirdPartyConfig,
            serviceReader,
            clockReader,
            requestHandler,
            adapterFactory,
            requestInfoProvider);
    this.thirdPartyLoader =
        new ThirdPartyLoaderFactory(
            threadProvider,
            componentInstance,
            appModule.executorServiceProvider,
            0);
    this.thirdPartyRenderer =
        new ThirdPartyRendererFactory(
            eventSetProvider,
            appModule.loaderProvider,
            appModule.shareProvider,
            thirdPartyLoader);
    // Gets rendererSwitchGate, recursiveRenderer and thirdPartyRenderer, all of which must already
    // be assigned.
    this.recursiveRendererSwitcher =
        new RendererSwitcherFactory(rendererSwitchGate, recursiveRenderer, thirdPartyRenderer, 0);

    // rendererConfigModule also backs thirdPartyConfig, so the recursive and custom renderers read
    // the same module.
    this.customRendererConfig = new CustomConfigFactory(rendererConfigModule);
    this.customRenderer =
        new CustomRendererFactory(
            threadProvider,
            componentInstance,
            eventSetProvider,
            appModule.loaderProvider,
            customRendererConfig,
            1);

    {
      // Seven names, one per renderer factory, matching the seven puts.
      final int entryCount = 7;
      MapBuilder builder = new MapBuilder(entryCount);
      builder.put("RtbRendererBanner", rtbRenderer);
      builder.put("FirstPartyRendererBanner", firstPartyRenderer);
      builder.put("RecursiveRendererSwitcher", recursiveRendererSwitcher);
      builder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
      builder.put("FirstPartyDelayBannerRenderer", firstPartyDelayRenderer);
      builder.put("CustomRenderer", customRenderer);
      builder.put("RecursiveRendererBanner", recursiveRenderer);
      this.rendererMap = builder.build();
    }

    // Scoped wrapper over rendererMap that adRequestPipeline receives.
    this.rendererMapProvider = ScopedProviders.scoped(new RendererMapFactory(rendererMap, 0));
    // Ten inputs tying connection, listener, loader, renderer-map and storage providers together;
    // taskRunnerProvider takes the result.
    this.adRequestPipeline =
        new RequestPipelineFactory(
            contextHolder,
            eventSetProvider,
            serviceConnectionProvider,
            listenerRegistryProvider,
            adLoaderProvider,
            appModule.workerSource,
            rendererMapProvider,
            appModule.scheduledExecutorProvider,
            sharedStateProvider,
            storageProvider);
    // cacheListener and dispatcherListenerProvider form cacheListenerSet, which
    // cacheListenerProvider wraps for taskRunnerProvider.
    this.cacheListener = new CacheListenerFactory(cacheModule, cacheHolderProvider, 1);
    this.dispatcherListenerProvider =
        ScopedProviders.scoped(
            new StoreFactory(dispatcherProvider, ExecutorProviders.BACKGROUND, 1));

    {
      final int componentCount = 2;
      SetBuilder builder = new SetBuilder(componentCount, 0);
      builder.addProvider(cacheListener);
      builder.addProvider(dispatcherListenerProvider);
      this.cacheListenerSet = builder.build();
    }

    this.cacheListenerProvider =
        ScopedProviders.scoped(new RouteHolderFactory(cacheListenerSet, 0));

    this.emptyInstance = (ValueFactory) ValueFactory.ofNullable(null);
    this.deviceInfoFactory = new DeviceInfoFactory(appModule.contextModule);
    this.networkInfoFactory =
        new NetworkInfoFactory(
            appModule.contextModule,
            appModule.executorServiceProvider,
            appModule.dbModule,
            appModule.networkStateModule,
            appModule.pushProvider,
            appModule.storageSource);
    // deviceSignalFactory and networkSignalFactory both take networkInfoFactory, so device and
    // network signals share one network-info source.
    this.deviceSignalFactory = new DeviceSignalFactory(deviceInfoFactory, networkInfoFactory);
    this.threadSignalFactory = new ThreadSignalFactory(threadProvider);
    this.networkSignalFactory = new NetworkSignalFactory(threadSignalFactory, networkInfoFactory);
    this.networkAdapter =
        new NetworkAdapterFactory(
            contextHolder,
            sessionFactory,
            networkSignalFactory,
            ExecutorProviders.BACKGROUND,
            appModule.scheduledExecutorProvider,
            eventSourceProvider,
            storageProvider,
            0);

    // LinkedHashMap with the single key Network; putting a second entry under Network would
    // replace networkAdapter.
    AbstractMap networkProviders = new LinkedHashMap<>(ComponentUtils.capacity(1));
    networkProviders.put("Network", networkAdapter);
    this.networkAdapters = new ProviderMap(networkProviders);

    this.cacheCallback = new CacheCallbackFactory(cacheModule, cacheHolderProvider, 1);
    this.dispatcherCallbackProvider =
        ScopedProviders.scoped(
            new DispatcherCallbackFactory(dispatcherProvider, ExecutorProviders.BACKGROUND, 1));
    this.requestStatsProvider =
        ScopedProviders.scoped(
            new RequestStatsFactory(
                contextHolder,
                sessionFactory,
                appModule.settingsModule,
                clockFactory,
                appModule.filterProvider,
                appModule.storageSource,
                0));
    this.requestStatsListenerProvider =
        ScopedProviders.scoped(new StatsListenerFactory(statsModule, requestStatsProvider, 0));
    this.bindingCallbackProvider =
        ScopedProviders.scoped(
            new BindingCallbackFactory(
                bindingProvider, ExecutorProviders.BACKGROUND, workerProvider, 2));
    this.storeCallback = new StoreCallbackFactory(storeProvider);

    this.serviceCallback = new ServiceCallbackFactory(serviceContext);
    this.recorderCallback =
        new RecorderCallbackFactory(recorderProvider, ExecutorProviders.BACKGROUND, 2);
    this.filterCallbackFactory =
        new FilterCallbackFactory(contextHolder, appModule.filterSource);
    this.filterCallbackProvider =
        ScopedProviders.scoped(
            new CallbackListenerFactory(filterCallbackFactory, ExecutorProviders.BACKGROUND, 2));
    this.requestCallbackProvider =
        ScopedProviders.scoped(new RequestCallbackFactory(requestModule, 0));

    {
      final int componentCount = 7;
      // Seven single and two collection providers; storeCallback and serviceCallback are the
      // collection ones.
      SetBuilder builder = new SetBuilder(componentCount, 2);
      builder.addProvider(cacheCallback);
      builder.addProvider(dispatcherCallbackProvider);
      builder.addProvider(requestStatsListenerProvider);
      builder.addProvider(bindingCallbackProvider);
      builder.addCollectionProvider(storeCallback);
      builder.addCollectionProvider(serviceCallback);
      builder.addProvider(recorderCallback);
      builder.addProvider(filterCallbackProvider);
      builder.addProvider(requestCallbackProvider);
      this.callbackSet = builder.build();
    }

    this.callbackDispatcher = new CallbackDispatcherFactory(callbackSet);
    // Joins the network adapter map with the callback dispatcher; taskRunnerProvider receives the
    // result.
    this.adapterDispatcher = new AdapterDispatcherFactory(networkAdapters, callbackDispatcher);
    // Built after all eleven of its inputs; taskRunner returns this provider's value.
    this.taskRunnerProvider =
        ScopedProviders.scoped(
            new TaskRunnerFactory(
                adConfigLoader,
                sessionFactory,
                eventSetProvider,
                settingDispatcher,
                adRequestPipeline,
                cacheListenerProvider,
                emptyInstance,
                deviceSignalFactory,
                requestBuilder,
                adapterDispatcher,
                sharedStateProvider));

    // Most factories from here on pair a shared input with a small pattern: serviceContext alone,
    // eventModule with storeProvider, cacheModule with cacheHolderProvider, or dispatcherProvider
    // with the executor constant.
    this.storeTokenFactory = new TokenProviderFactory(storeProvider);
    this.serviceEventListener = new ServiceEventFactory(serviceContext, 1);
    this.cacheThreadFactory = new WorkerThreadFactory(cacheModule, cacheHolderProvider, 0);
    this.eventHook = new EventHookFactory(eventModule, storeProvider);
    this.serviceRequestListener = new RequestCallbackFactory(serviceContext, 1);
    this.cacheScriptListener = new ScriptListenerFactory(cacheModule, cacheHolderProvider);
    this.dispatcherScriptProvider =
        ScopedProviders.scoped(
            new ScriptListenerFactory(dispatcherProvider, ExecutorProviders.BACKGROUND, 1));
    this.eventBindingHook = new BindingCallbackFactory(eventModule, storeProvider);
    this.servicePolicyListener = new PolicyViolationFactory(serviceContext, 2);
    this.cachePolicyListener = new CachePolicyFactory(cacheModule, cacheHolderProvider, 1);
    this.dispatcherRecorderCallback =
        ScopedProviders.scoped(
            new RecorderCallbackFactory(dispatcherProvider, ExecutorProviders.BACKGROUND, 1));
    this.eventChannelHook = new ChannelFactory(eventModule, storeProvider);
    this.serviceLoadListener = new ServiceLoadFactory(serviceContext, 0);
    this.serviceDisplayListener = new ServiceDisplayFactory(serviceContext, 1);
    this.serviceFailureListener = new ServiceFailureFactory(serviceContext, 3);
    this.serviceSink = new SinkFactory(serviceContext, 2);
    this.cacheStoreProvider =
        ScopedProviders.scoped(new StoreFactory(cacheModule, cacheHolderProvider));
    this.dispatcherRecorderProvider =
        ScopedProviders.scoped(
            new RecorderFactory(dispatcherProvider, ExecutorProviders.BACKGROUND, 1));
    this.bindingRouterProvider =
        ScopedProviders.scoped(
            new EventRouterFactory(
                bindingProvider,
                ExecutorProviders.BACKGROUND,
                workerProvider,
                1));
    this.aggregatorMonitorProvider =
        ScopedProviders.scoped(
            new AggregatorMonitorFactory(aggregatorProvider, ExecutorProviders.BACKGROUND, 2));
    this.serviceAdListener = new ServiceAdFactory(serviceContext, 1);
    this.eventLoader = new ThirdPartyLoaderFactory(eventModule, storeProvider);
    this.serviceHandler = new ServiceHandlerFactory(serviceContext, 1);

    {
      // No single providers and two collection ones, eventLoader and serviceHandler.
      final int componentCount = 0;
      SetBuilder builder = new SetBuilder(componentCount, 2);
      builder.addCollectionProvider(eventLoader);
      builder.addCollectionProvider(serviceHandler);
      this.eventHandlerSet = builder.build();
    }

    this.eventHandlerProvider =
        ScopedProviders.scoped(new CookieSetterFactory(eventHandlerSet, 2));
    this.serviceSlotHook = new SlotHookFactory(serviceContext, 3);
    this.defaultListener = new DefaultListenerFactory();
    this.serviceVideoListener = new ServiceVideoFactory(serviceContext, 0);
    this.clockListener = new ClockListenerFactory(clockSource);
    this.eventAppListener = new EventAppFactory(eventModule, storeProvider);
    this.serviceRequestInfo = new RequestInfoFactory(serviceContext, 1);
    this.serviceOpenListener = new ServiceOpenFactory(serviceContext, 0);
    this.serviceCloseListener = new ServiceCloseFactory(serviceContext);
    this.serviceCookieListener = new CookieSetterFactory(serviceContext, 4);
    this.recorderPipeline =
        new PipelineFactory(recorderProvider, ExecutorProviders.BACKGROUND, 2);
    this.clockEventListener = new ClockEventFactory(clockSource);
    this.serviceMetadataListener = new ServiceMetadataFactory(serviceContext, 2);
    {
      // One collection provider only; metadataListenerProvider wraps the resulting set.
      final int componentCount = 0;
      SetBuilder builder = new SetBuilder(componentCount, 1);
      builder.addCollectionProvider(serviceMetadataListener);
      this.metadataListenerSet = builder.build();
    }
    this.metadataListenerProvider =
        ScopedProviders.scoped(new MetadataListenerFactory(metadataListenerSet, 1));
    this.serviceAppEventListener = new ServiceAppEventFactory(serviceContext, 1);
    this.serviceRewardListener = new ServiceRewardFactory(serviceContext, 0);
  }

  /**
   * Each call makes a new subcomponent from appModule, this component and the request arguments;
   * nothing is cached, so two calls return two instances.
   */
  @Override
  public final RequestComponent requestComponent(AdParams adParams, RequestOptions options) {
    return new RequestSubcomponent(appModule, self, adParams, options);
  }

  /**
   * Same pattern as requestComponent, with load arguments; each call returns a new
   * LoadSubcomponent.
   */
  @Override
  public final LoadSubcomponent loadComponent(AdParams adParams, LoadOptions options) {
    return new LoadSubcomponent(appModule, self, adParams, options);
  }

  /**
   * Delegates to the scoped provider and casts; a value of another type would throw
   * ClassCastException here.
   */
  @Override
  public final TaskRunner taskRunner() {
    return (TaskRunner) taskRunnerProvider.get();
  }

  /**
   * Returns the value of listenerRegistryProvider, built from serviceContext and listenerSet, cast
   * to ListenerRegistry.
   */
  @Override
  public final ListenerRegistry listenerRegistry() {
    return (ListenerRegistry) listenerRegistryProvider.get();
  }
}
