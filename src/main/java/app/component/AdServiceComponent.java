/*
 * Builds and holds the ad-serving object graph: the constructor takes the app-level component plus
 * a set of modules, creates every provider once in dependency order and stores each in a public
 * final field. Related providers are grouped into keyed maps (renderer slots, bridge command
 * names, renderer names) and into provider sets (interceptors, ping components, listeners), and
 * each group is handed whole to the object that consumes it. The two getters pull a value from the
 * two top-level providers, while the two factory methods create child components that receive the
 * app component and this instance. Statement order in the constructor matters, because each object
 * must be created after every field it is given.
 */
package app.component;

import adsource.AdSourceDefaults;
import callback.CallbackDefaults;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import loading.LoadingDefaults;
import request.AppComponentSource;
import single.AdSourceSingle;

/**
 * Final graph holder that implements the four abstract accessors of AdServiceComponentBase, and
 * holds every provider it builds in a public field so holders of this instance can reach any of
 * them.
 */
public final class AdServiceComponent
    extends AdServiceComponentBase {

  /**
   * Initialised before the constructor body runs, so it is already set when the constructor wraps
   * it in an InstanceProvider and when the factory methods pass it to child components.
   */
  public final AdServiceComponent self = this;
  /**
   * The app-level graph; the constructor reads many of its providers through this field, so it
   * must be assigned before any of those reads.
   */
  public final AppComponent component;
  /**
   * Holds the same AdSourceBinder that fileReader and adSourceReader are built from.
   */
  public final AdSourceBinder contextHolder;
  public final SignalsFactory signalsFactory;
  public final RenderStore renderStore;
  public final ValueProvider measurementProvider;
  public final ClientInfoHolder clientInfoHolder;
  public final ValueProvider timeSource;
  public final ValueProvider scheduler;
  public final RequestDispatcher requestDispatcher;
  public final UrlBuilder urlBuilder;
  public final ValueProvider deviceInfoProvider;
  public final ValueProvider adLoaderFactory;
  public final ValueProvider rendererProvider;
  public final ValueProvider signalsProvider;
  /**
   * Keyed by RendererSlot, with exactly two entries built in the constructor: RENDERER and
   * SIGNALS.
   */
  public final ProviderMap rendererRegistry;
  public final RendererBridge rendererBridge;
  public final ValueProvider renderChain;
  public final ProviderSet callbackRegistry;
  public final ValueProvider bidderRunner;
  public final ProviderSet requestCallbacks;
  public final ValueProvider sessionStateProvider;
  public final ValueProvider auctionRunner;
  public final ValueProvider biddingProvider;
  public final ValueProvider eventReporter;
  public final EventBus eventBus;
  public final ValueProvider configStore;
  public final ConfigHolder configHolder;
  public final ValueProvider tokenProvider;
  public final ProviderSet interceptorChain;
  public final InterceptorHandler interceptorHandler;
  public final ValueProvider webViewProvider;
  public final MeasurementFactory measurementHandler;
  public final ProviderMap measurementRegistry;
  public final ValueProvider bridgeProvider;
  public final CookieBridgeFactory cookieBridge;
  public final RenderInBrowserBridge renderInBrowserBridge;
  public final ConsentEvaluator consentEvaluator;
  public final ValueProvider optOutProvider;
  public final VerticalOptOutFactory verticalOptOutProvider;
  public final ConsentConfigFactory consentConfigProvider;
  public final GestureFactory gestureProvider;
  public final SessionFactory testModeProvider;
  public final PolicyViolationsFactory policyViolationsProvider;
  /**
   * Keyed by bridge command name, with eight entries; bridgeRegistry joins it with
   * measurementRegistry, which adds a ninth key.
   */
  public final ProviderMap bridgeMap;
  public final BridgeRegistry bridgeRegistry;
  public final SettingsHolder settingsHolder;
  public final ValueProvider emptyProvider;
  public final ValueProvider networkProvider;
  public final ValueProvider tokenCache;
  public final TokenRunnerFactory tokenRunner;
  public final InstanceProvider lazyRenderer;
  public final ValueProvider loaderProvider;
  public final ValueProvider loadTask;
  public final ValueProvider viewProvider;
  public final ValueProvider sessionCache;
  public final ValueProvider viewRunner;
  public final TimerTask timerTask;
  public final ConsentConfigFactory logTask;
  public final ValueProvider adViewProvider;
  public final EventReporterFactory adViewRunner;
  public final LoadRunner loadRunner;
  public final ValueProvider loadCache;
  public final ValueProvider rendererMap;
  public final SignalsRunnerFactory signalsRunner;
  public final FileProvider fileProvider;
  public final FileSourceReader fileReader;
  public final FileWriterFactory fileWriter;
  public final ProviderSet fileCache;
  public final ReportingTaskFactory reportingTask;
  public final ValueProvider pingProvider;
  public final ValueProvider pingCache;
  public final PingRunner pingRunner;
  public final PingSender pingSender;
  public final PingRecorder pingRecorder;
  public final PingCacheFactory pingHandler;
  public final PingTaskFactory pingTask;
  public final PingWatcher pingWatcher;
  public final PingLimiter pingLimiter;
  public final PingSwitchFactory pingSwitch;
  public final PingAdapter pingAdapter;
  public final PingFactory pingFactory;
  public final EventReporterFactory pingLoader;
  public final PingCacheFactory pingSource;
  public final FileWriterFactory pingSink;
  public final SignalsRunnerFactory pingChannel;
  public final PingEmitterFactory pingEmitter;
  public final ValueProvider pingPolicy;
  public final PingEmitterFactory pingGate;
  public final PingProviderFactory pingBroker;
  public final PingQueue pingQueue;
  public final ConsentConfigFactory pingStore;
  public final BiddingFactory pingPool;
  public final PingJobFactory pingJob;
  public final TokenFactory pingPlan;
  public final AdViewFactory pingClock;
  public final ValueProvider pingTimer;
  public final PingSchedule pingSchedule;
  public final PingFactory pingGuard;
  public final InstanceProvider pingTrace;
  public final GestureFactory pingLog;
  public final PingMeter pingMeter;
  public final PingProbe pingProbe;
  public final PingSensor pingSensor;
  public final PingSpec pingSpec;
  public final PingSetup pingSetup;
  public final PingPrep pingPrep;
  public final BidderRunnerFactory pingBatch;
  public final MeasurementFactory pingGroup;
  /**
   * Thirty-six providers gathered for pingRouter: thirty-four built here plus two taken from the
   * app component.
   */
  public final ProviderSet pingComponents;
  public final PingRouter pingRouter;
  public final PingDispatch pingDispatch;
  public final SignalsCollector signalsCollector;
  public final SignalsAggregator signalsAggregator;
  public final SignalsPipeline signalsPipeline;
  public final ValueProvider signalsLoader;
  public final ValueProvider signalsTask;
  public final ProviderSet adListeners;
  public final ValueProvider listenerDispatcher;
  public final ContainerInfo containerInfo;
  public final ValueProvider requestBuilder;
  public final AdSourceReader adSourceReader;
  public final ContainerState containerState;
  public final ApiClient apiClient;
  public final RecursiveRendererFactory recursiveRenderer;
  public final ProviderMap recursiveRenderers;
  /**
   * The same object as the BoundProvider that wraps self, stored under the InstanceProvider type
   * by a cast.
   */
  public final InstanceProvider selfInstance;
  public final PingProviderFactory thirdPartyAdapter;
  public final NativeRendererFactory thirdPartyRenderer;
  public final RtbSignals rtbSignals;
  public final BidderRunnerFactory rtbAdapter;
  public final NativeRendererFactory rtbRenderer;
  public final ProviderMap nativeRenderers;
  public final ValueProvider contextProvider;
  public final ValueProvider contextTask;
  public final ValueProvider measurementTask;
  public final PingSwitchFactory firstPartyConfig;
  public final ValueProvider firstPartyLoader;
  public final ValueProvider firstPartyClock;
  public final ValueProvider firstPartyView;
  public final FirstPartyAdapter firstPartyAdapter;
  public final FirstPartyListener firstPartyListener;
  public final FirstPartyBinder firstPartyBinder;
  public final FirstPartyRendererFactory firstPartyRenderer;
  public final ProviderMap firstPartyRenderers;
  public final ValueProvider rendererSelector;
  public final ValueProvider rendererResolver;
  public final AdLoadPipeline adLoadPipeline;
  public final LoadStartListener loadStartListener;
  public final ValueProvider loadStartTask;
  public final ProviderSet loadStartListeners;
  public final ValueProvider loadStartDispatcher;
  /**
   * An InstanceProvider built from null, which the constructor passes to AdRequestRunnerFactory.
   */
  public final InstanceProvider emptyInstance;
  public final NetworkContext networkContext;
  public final NetworkConfig networkConfig;
  public final NetworkSettings networkSettings;
  public final NetworkBridge networkBridge;
  public final NetworkRequestFactory networkRequestFactory;
  public final NetworkRendererFactory networkRenderer;
  /**
   * Unlike the other renderer maps, this one is a ProviderValueMap, which is what NetworkAdapter
   * receives.
   */
  public final ProviderValueMap networkRenderers;
  public final ImpressionListener impressionListener;
  public final ValueProvider impressionTask;
  public final ValueProvider impressionTracker;
  public final ValueProvider impressionReporter;
  public final ValueProvider impressionViewTask;
  public final ImpressionEvents impressionEvents;
  public final ImpressionApi impressionApi;
  public final ImpressionViewRunnerFactory impressionViewRunner;
  public final ImpressionAnalytics impressionAnalytics;
  public final ValueProvider impressionAnalyticsTask;
  public final ProviderSet impressionListeners;
  public final ImpressionDispatcher impressionDispatcher;
  public final NetworkAdapter networkAdapter;
  public final ValueProvider adRequestRunner;
  public final PingPolicyFactory clickEvents;
  public final ClickApi clickApi;
  public final BridgeFactory clickListener;
  public final ClickCache clickCache;
  public final CloseApi closeApi;
  public final CloseListenerFactory closeListener;
  public final ValueProvider closeTask;
  public final ContextTaskFactory closeCache;
  public final PolicyViolationsFactory openApi;
  public final OpenListener openListener;
  public final ValueProvider openTask;
  public final WebViewFactory openCache;
  public final LeaveApi leaveApi;
  public final ResumeApi resumeApi;
  public final PauseApi pauseApi;
  public final FileWriterFactory stopApi;
  public final ValueProvider failureListener;
  public final ValueProvider failureTask;
  public final ValueProvider failureViewTask;
  public final FailureCache failureCache;
  public final FailureApi failureApi;
  public final RewardApi rewardApi;
  public final ValueProvider rewardTask;
  public final RewardCache rewardCache;
  public final RewardEvents rewardEvents;
  public final ProviderSet rewardListeners;
  public final ValueProvider rewardDispatcher;
  public final GestureFactory videoApi;
  public final VideoState videoState;
  public final AppEventApi appEventApi;
  public final AdMetadataApi adMetadataApi;
  public final CookieBridgeFactory adClosedApi;
  public final LoadTaskFactory adViewTask;
  public final AdOverlayApi adOverlayApi;
  public final AdSizeApi adSizeApi;
  public final ProviderSet adSizeListeners;
  public final ValueProvider adSizeDispatcher;

  /**
   * Wires the whole graph in one pass; nothing is created lazily here, so any module that throws
   * during construction stops the whole component from being built.
   */
  public AdServiceComponent(
      AppComponent appComponent,
      AdSourceModule adSourceModule,
      AdSourceBinder adSourceBinder,
      Schedulers schedulers,
      com.bumptech.glide.manager.g_2 lifecycles,
      DispatcherModule ioDispatcherModule,
      AdCacheModule adCacheModule,
      ApiClientModule apiClientModule,
      OrmmaContainerBinder ormmaContainerBinder,
      AdCacheModule adCacheModule2,
      AdSourceContainerProvider adSourceContainerProvider,
      BannerInfoRetainer bannerInfoRetainer) {
    // Assigned first because later statements read this.component directly, not through the
    // parameter.
    this.component = appComponent;
    this.contextHolder = adSourceBinder;
    // A single SignalsFactory is shared by about twenty objects below, so they all read from the
    // same contextModule-backed instance.
    this.signalsFactory = new SignalsFactory(appComponent.contextModule);
    this.renderStore = new RenderStore(ormmaContainerBinder);
    // Other objects receive the wrapped form, not the raw factory, so requestDispatcher,
    // pingRouter, measurementTask, networkRenderer and adLoadPipeline all share one wrapper
    // instance.
    this.measurementProvider =
        CachingProvider.wrap(new MeasurementFactory(appComponent.measurementSource, 4));
    this.clientInfoHolder =
        new ClientInfoHolder(appComponent.permissionProvider);
    this.timeSource =
        CachingProvider.wrap(TimeProviders.TIME_SOURCE);
    // Needs clientInfoHolder, renderStore and timeSource, which is why those three are built just
    // above it.
    this.scheduler =
        CachingProvider.wrap(
            new SchedulerFactory(
                appComponent.authProvider,
                clientInfoHolder,
                renderStore,
                timeSource));
    // Built early but consumed only by adRequestRunner near the end of the constructor.
    this.requestDispatcher =
        new RequestDispatcher(
            appComponent.adSource,
            signalsFactory,
            appComponent.settingsModule,
            renderStore,
            AdSourceDefaults.INSTANCE,
            measurementProvider,
            scheduler);
    this.urlBuilder =
        new UrlBuilder(signalsFactory);
    this.deviceInfoProvider =
        CachingProvider.wrap(Schedulers.DEVICE_INFO);
    // Depends on urlBuilder and deviceInfoProvider, both created in the preceding statements, so
    // this assignment cannot move above them.
    this.adLoaderFactory =
        CachingProvider.wrap(
            new AdLoaderFactory(
                appComponent.contextModule,
                urlBuilder,
                appComponent.settingsModule,
                LoadingDefaults.INSTANCE,
                deviceInfoProvider,
                0));
    this.rendererProvider =
        CachingProvider.wrap(RendererModule.INSTANCE);
    this.signalsProvider =
        CachingProvider.wrap(SignalsModule.INSTANCE);
    // Providers keyed by renderer slot
    AbstractMap rendererEntries = new LinkedHashMap<>(ProviderUtils.mapCapacity(2));
    // Fails fast with a NullPointerException carrying the message provider, before a null value
    // can enter the map.
    Objects.requireNonNull(rendererProvider, "provider");
    // LinkedHashMap keeps insertion order, so iteration yields the RENDERER entry before the
    // SIGNALS entry.
    rendererEntries.put(RendererSlot.RENDERER, rendererProvider);
    Objects.requireNonNull(signalsProvider, "provider");
    rendererEntries.put(RendererSlot.SIGNALS, signalsProvider);
    // The map is filled completely before it is wrapped, so ProviderMap sees both entries from the
    // start.
    this.rendererRegistry =
        new ProviderMap(rendererEntries);
    this.rendererBridge =
        new RendererBridge(adLoaderFactory, rendererRegistry);
    this.renderChain =
        CachingProvider.wrap(new RenderChainFactory(CommonProviders.SHARED, rendererBridge, 1));
    // Each ProviderSetBuilder here is created with the number of addProvider calls first and the
    // number of addCollectionProvider calls second, for example 2 and 0 for the two plain
    // providers below; keep both counts in step when adding entries.
    ProviderSetBuilder callbackBuilder = new ProviderSetBuilder(2, 0);
    callbackBuilder.addProvider(CallbackModule.CALLBACKS);
    callbackBuilder.addProvider(CallbackDefaults.INSTANCE);
    this.callbackRegistry =
        callbackBuilder.build();
    // Receives callbackRegistry, so the set must be built before this line.
    this.bidderRunner =
        CachingProvider.wrap(
            new BidderRunnerFactory(
                scheduler,
                callbackRegistry,
                appComponent.pageExecutorProvider,
                1));
    ProviderSetBuilder requestCallbackBuilder = new ProviderSetBuilder(1, 0);
    requestCallbackBuilder.addProvider(RequestCallbackModule.INSTANCE);
    this.requestCallbacks =
        requestCallbackBuilder.build();
    this.sessionStateProvider =
        CachingProvider.wrap(new SessionFactory(deviceInfoProvider, 2));
    // Combines requestCallbacks with sessionStateProvider; biddingProvider then pairs it with
    // bidderRunner.
    this.auctionRunner =
        CachingProvider.wrap(new AuctionRunnerFactory(requestCallbacks, sessionStateProvider, 3));
    this.biddingProvider =
        CachingProvider.wrap(
            new BiddingFactory(
                bidderRunner,
                auctionRunner,
                1));
    // eventReporter feeds eventBus, timerTask, impressionEvents, clickEvents and every cache built
    // from adCacheModule, so all of them report through one shared instance.
    this.eventReporter =
        CachingProvider.wrap(
            new EventReporterFactory(
                appComponent.bannerProvider,
                appComponent.adSource,
                2));
    this.eventBus =
        new EventBus(
            adCacheModule,
            eventReporter);
    this.configStore =
        CachingProvider.wrap(CallbackModule.CONFIG);
    this.configHolder =
        new ConfigHolder(configStore);
    this.tokenProvider =
        CachingProvider.wrap(
            new TokenFactory(
                configHolder,
                CommonProviders.SHARED,
                3));
    // Two plain and two collection providers, added in the order renderChain, biddingProvider,
    // eventBus, tokenProvider; the builder arguments 2, 2 match those counts.
    ProviderSetBuilder interceptorBuilder = new ProviderSetBuilder(2, 2);
    interceptorBuilder.addCollectionProvider(renderChain);
    interceptorBuilder.addProvider(biddingProvider);
    interceptorBuilder.addCollectionProvider(eventBus);
    interceptorBuilder.addProvider(tokenProvider);
    this.interceptorChain =
        interceptorBuilder.build();
    // The interceptor set must be complete here, because webViewProvider receives this handler and
    // is itself shared by many later objects.
    this.interceptorHandler =
        new InterceptorHandler(interceptorChain);
    this.webViewProvider =
        CachingProvider.wrap(
            new WebViewFactory(
                CommonProviders.SHARED,
                this.component.scheduledExecutorProvider,
                interceptorHandler,
                2));
    this.measurementHandler =
        new MeasurementFactory(appComponent.bundleModule, 1);
    // A one-entry map keyed by the command name setAppMeasurementNPA, kept apart from the eight
    // entries in bridgeMap.
    AbstractMap measurementEntries = new LinkedHashMap<>(ProviderUtils.mapCapacity(1));
    Objects.requireNonNull(measurementHandler, "provider");
    measurementEntries.put("setAppMeasurementNPA", measurementHandler);
    this.measurementRegistry =
        new ProviderMap(measurementEntries);
    // bridgeProvider is one of the most widely shared values, reused by loaders, ping objects,
    // renderers and networkBridge.
    this.bridgeProvider =
        CachingProvider.wrap(
            new BridgeFactory(
                ormmaContainerBinder,
                signalsFactory,
                2));
    this.cookieBridge =
        new CookieBridgeFactory(bridgeProvider, 0);
    this.renderInBrowserBridge =
        new RenderInBrowserBridge(appComponent.routerProvider, 0);
    this.consentEvaluator =
        new ConsentEvaluator(appComponent.permissionProvider);
    this.optOutProvider =
        CachingProvider.wrap(
            new OptOutFactory(
                consentEvaluator,
                0));
    this.verticalOptOutProvider =
        new VerticalOptOutFactory(consentEvaluator, 0);
    this.consentConfigProvider =
        new ConsentConfigFactory(signalsFactory, 0);
    this.gestureProvider =
        new GestureFactory(appComponent.taskQueueProvider, 0);
    this.testModeProvider =
        new SessionFactory(appComponent.taskQueueProvider, 0);
    this.policyViolationsProvider =
        new PolicyViolationsFactory(appComponent.taskQueueProvider, 0);
    // Handlers keyed by command name
    ProviderMapBuilder bridgeBuilder = new ProviderMapBuilder(8);
    bridgeBuilder.put("setCookie", cookieBridge);
    bridgeBuilder.put("setRenderInBrowser", renderInBrowserBridge);
    // optOutProvider is the wrapped form, while the other seven entries are plain factory
    // instances.
    bridgeBuilder.put("contentUrlOptedOutSetting", optOutProvider);
    bridgeBuilder.put("contentVerticalOptedOutSetting", verticalOptOutProvider);
    bridgeBuilder.put("setAppMeasurementConsentConfig", consentConfigProvider);
    bridgeBuilder.put("setInspectorGesture", gestureProvider);
    bridgeBuilder.put("setTestMode", testModeProvider);
    bridgeBuilder.put("setPolicyViolations", policyViolationsProvider);
    this.bridgeMap =
        bridgeBuilder.build();
    // Lookups can reach any of the nine commands, from both measurementRegistry and bridgeMap;
    // adRequestRunner receives this registry.
    this.bridgeRegistry =
        new BridgeRegistry(measurementRegistry, bridgeMap);
    this.settingsHolder =
        new SettingsHolder(
            appComponent.parserProvider,
            appComponent.dispatcherProvider,
            appComponent.imageProvider,
            appComponent.sessionProvider);
    this.emptyProvider =
        CachingProvider.wrap(ProviderUtils.DEFAULT);
    // Receives emptyProvider, which wraps ProviderUtils.DEFAULT and is also passed later to
    // adLoadPipeline and adRequestRunner.
    this.networkProvider =
        CachingProvider.wrap(
            new NetworkFactory(
                apiClientModule,
                appComponent.pageExecutorProvider,
                settingsHolder,
                emptyProvider,
                appComponent.workerProvider));
    this.tokenCache =
        CachingProvider.wrap(
            new TokenCacheFactory(
                signalsFactory,
                clientInfoHolder,
                2));
    // Receives the lifecycles argument unchanged, together with tokenCache.
    this.tokenRunner =
        new TokenRunnerFactory(lifecycles, tokenCache, 2);
    // ofNullable accepts a null adSourceContainerProvider; the same provider object is kept as
    // lazyRenderer and passed on to loaderProvider and pingSink.
    BoundProvider containerInstance = InstanceProvider.ofNullable(adSourceContainerProvider);
    // The cast succeeds only if ofNullable returns an InstanceProvider; otherwise construction
    // throws a ClassCastException here.
    this.lazyRenderer =
        (InstanceProvider) containerInstance;
    // loaderProvider feeds loadTask, loadStartTask, impressionTask, closeTask, openTask and
    // failureTask, so all of them share one wrapped loader.
    this.loaderProvider =
        CachingProvider.wrap(new TokenCacheFactory(adLoaderFactory, containerInstance, 1));
    this.loadTask =
        CachingProvider.wrap(
            new LoadTaskFactory(
                loaderProvider,
                CommonProviders.SHARED,
                1));
    this.viewProvider =
        CachingProvider.wrap(
            new TokenFactory(
                scheduler,
                appComponent.authProvider,
                2));
    // Wraps the same sessionStateProvider that auctionRunner uses, joined with the app session
    // provider and clientInfoHolder.
    this.sessionCache =
        CachingProvider.wrap(
            new SessionCacheFactory(
                sessionStateProvider,
                appComponent.sessionProvider,
                clientInfoHolder,
                1));
    this.viewRunner =
        CachingProvider.wrap(
            new WebViewFactory(
                viewProvider,
                CommonProviders.SHARED,
                sessionCache,
                1));
    // Built from the same two inputs as eventBus, but added to adListeners instead of the
    // interceptor set.
    this.timerTask =
        new TimerTask(
            adCacheModule,
            eventReporter);
    this.logTask =
        new ConsentConfigFactory(apiClientModule, 5);
    this.adViewProvider =
        CachingProvider.wrap(
            new AdViewFactory(
                appComponent.taskQueueProvider,
                renderStore,
                2));
    this.adViewRunner =
        new EventReporterFactory(
            adViewProvider,
            CommonProviders.SHARED,
            3);
    // loadRunner is passed to loadCache, pingSource and pingDispatch, so those three share one
    // runner.
    this.loadRunner =
        new LoadRunner(bridgeProvider);
    this.loadCache =
        CachingProvider.wrap(new LoadTaskFactory(bridgeProvider,loadRunner,3));
    this.rendererMap =
        CachingProvider.wrap(new AuctionRunnerFactory(webViewProvider,bridgeProvider,2));
    this.signalsRunner =
        new SignalsRunnerFactory(renderStore,loadCache,consentEvaluator,1);
    this.fileProvider =
        new FileProvider(adSourceModule);
    this.fileReader =
        new FileSourceReader(adSourceBinder);
    this.fileWriter =
        new FileWriterFactory(fileReader,0);
    // One collection provider and one plain provider; fileCache is then shared by reportingTask,
    // pingTask and pingSwitch.
    ProviderSetBuilder fileBuilder = new ProviderSetBuilder(1, 1);
    fileBuilder.addCollectionProvider(fileWriter);
    fileBuilder.addProvider(AdSourceDefaults.INSTANCE);
    this.fileCache =
        fileBuilder.build();
    this.reportingTask =
        new ReportingTaskFactory(CommonProviders.SHARED,fileProvider,bridgeProvider,fileCache,2);
    // Start of a chain in which pingProvider feeds pingCache and pingCache feeds pingRunner;
    // pingCache is reused below by the load, impression, click, close, open and failure listeners.
    this.pingProvider =
        CachingProvider.wrap(
            new PingProviderFactory(
                appComponent.pageExecutorProvider,
                clientInfoHolder,
                renderStore,
                0));
    this.pingCache =
        CachingProvider.wrap(
            new PingCacheFactory(
                appComponent.pageExecutorProvider,
                pingProvider,
                0));
    this.pingRunner =
        new PingRunner(pingCache);
    // Combines the ping chain with tokenCache and renderStore, so it must follow both.
    this.pingSender =
        new PingSender(
            pingRunner,
            appComponent.preferencesProvider,
            pingCache,
            tokenCache,
            renderStore);
    this.pingRecorder =
        new PingRecorder(
            appComponent.adProvider,
            renderStore,
            signalsFactory,
            appComponent.permissionProvider,
            1);
    this.pingHandler =
        new PingCacheFactory(
            appComponent.pageExecutorProvider,
            renderStore,
            2);
    this.pingTask =
        new PingTaskFactory(
            CommonProviders.SHARED,
            signalsFactory,
            fileCache,
            1);
    this.pingWatcher =
        new PingWatcher(
            appComponent.cacheProvider,
            appComponent.sessionManagerProvider,
            appComponent.themeProvider);
    this.pingLimiter =
        new PingLimiter(
            bridgeProvider,
            CommonProviders.SHARED,
            1);
    this.pingSwitch =
        new PingSwitchFactory(fileCache, 4);
    this.pingAdapter =
        new PingAdapter(ormmaContainerBinder);
    this.pingFactory =
        new PingFactory(CommonProviders.SHARED,pingAdapter,2);
    this.pingLoader =
        new EventReporterFactory(signalsFactory,CommonProviders.SHARED,4);
    this.pingSource =
        new PingCacheFactory(loadRunner,loadCache,3);
    // Receives the possibly-null container provider through lazyRenderer.
    this.pingSink =
        new FileWriterFactory(lazyRenderer,1);
    this.pingChannel =
        new SignalsRunnerFactory(renderStore,appComponent.settingsModule,clientInfoHolder,0);
    this.pingEmitter =
        new PingEmitterFactory(CommonProviders.SHARED,signalsFactory,2);
    this.pingPolicy =
        CachingProvider.wrap(
            new PingPolicyFactory(
                appComponent.notifierProvider,
                signalsFactory,
                CommonProviders.SHARED,
                2));
    this.pingGate =
        new PingEmitterFactory(pingPolicy,CommonProviders.SHARED,1);
    this.pingBroker =
        new PingProviderFactory(CommonProviders.SHARED,signalsFactory,appComponent.settingsModule,2);
    this.pingQueue =
        new PingQueue(CommonProviders.SHARED,signalsFactory,1);
    this.pingStore =
        new ConsentConfigFactory(CommonProviders.SHARED,4);
    this.pingPool =
        new BiddingFactory(appComponent.analyticsProvider,signalsFactory,2);
    this.pingJob =
        new PingJobFactory(CommonProviders.SHARED,3);
    this.pingPlan =
        new TokenFactory(CommonProviders.SHARED,appComponent.routerProvider,4);
    this.pingClock =
        new AdViewFactory(CommonProviders.SHARED,appComponent.permissionProvider,3);
    this.pingTimer =
        CachingProvider.wrap(
            new PingTimerFactory(
                appComponent.cacheProvider,
                1));
    this.pingSchedule =
        new PingSchedule(
            appComponent.scheduledExecutorProvider,
            AdSourceDefaults.INSTANCE,
            appComponent.encoderProvider,
            bridgeProvider,
            renderStore,
            pingTimer,
            appComponent.cacheProvider);
    this.pingGuard =
        new PingFactory(CommonProviders.SHARED,signalsFactory,3);
    // Same pattern as the container provider: a nullable bannerInfoRetainer is wrapped once,
    // stored as pingTrace by a cast and passed uncast to pingLog.
    BoundProvider bannerInstance = InstanceProvider.ofNullable(bannerInfoRetainer);
    this.pingTrace =
        (InstanceProvider) bannerInstance;
    this.pingLog =
        new GestureFactory(bannerInstance,2);
    this.pingMeter =
        new PingMeter(deviceInfoProvider, timeSource,4);
    this.pingProbe =
        new PingProbe(
            CommonProviders.SHARED,
            appComponent.jobProvider,
            renderStore,
            AdSourceDefaults.INSTANCE,
            2);
    this.pingSensor =
        new PingSensor(CommonProviders.SHARED,appComponent.taskQueueProvider,3);
    this.pingSpec =
        new PingSpec(
            appComponent.scheduledExecutorProvider,
            AdSourceDefaults.INSTANCE,
            bridgeProvider,
            renderStore,
            appComponent.adSource);
    this.pingSetup =
        new PingSetup(CommonProviders.SHARED,renderStore,4);
    this.pingPrep =
        new PingPrep(
            signalsFactory,
            appComponent.permissionProvider,
            appComponent.scheduledExecutorProvider,
            CommonProviders.SHARED,
            0);
    this.pingBatch =
        new BidderRunnerFactory(
            CommonProviders.SHARED,
            renderStore,
            appComponent.configProvider,
            3);
    this.pingGroup =
        new MeasurementFactory(signalsFactory,3);
    // Thirty-six plain providers, matching the count of addProvider calls below; the app
    // component's adProvider and loaderModule sit between locally built entries.
    ProviderSetBuilder pingBuilder = new ProviderSetBuilder(36, 0);
    pingBuilder.addProvider(signalsRunner);
    pingBuilder.addProvider(reportingTask);
    pingBuilder.addProvider(pingSender);
    pingBuilder.addProvider(pingRecorder);
    pingBuilder.addProvider(pingHandler);
    pingBuilder.addProvider(pingTask);
    pingBuilder.addProvider(pingWatcher);
    pingBuilder.addProvider(pingLimiter);
    pingBuilder.addProvider(pingSwitch);
    pingBuilder.addProvider(pingFactory);
    pingBuilder.addProvider(pingLoader);
    pingBuilder.addProvider(pingSource);
    pingBuilder.addProvider(pingSink);
    pingBuilder.addProvider(pingChannel);
    pingBuilder.addProvider(pingEmitter);
    pingBuilder.addProvider(pingGate);
    pingBuilder.addProvider(pingBroker);
    pingBuilder.addProvider(this.component.adProvider);
    pingBuilder.addProvider(pingQueue);
    pingBuilder.addProvider(this.component.loaderModule);
    pingBuilder.addProvider(pingStore);
    pingBuilder.addProvider(pingPool);
    pingBuilder.addProvider(pingJob);
    pingBuilder.addProvider(pingPlan);
    pingBuilder.addProvider(pingClock);
    pingBuilder.addProvider(pingSchedule);
    pingBuilder.addProvider(pingGuard);
    pingBuilder.addProvider(pingLog);
    pingBuilder.addProvider(pingMeter);
    pingBuilder.addProvider(pingProbe);
    pingBuilder.addProvider(pingSensor);
    pingBuilder.addProvider(pingSpec);
    pingBuilder.addProvider(pingSetup);
    pingBuilder.addProvider(pingPrep);
    pingBuilder.addProvider(pingBatch);
    pingBuilder.addProvider(pingGroup);
    this.pingComponents =
        pingBuilder.build();
    // pingRouter is the only consumer of pingComponents, so every ping object has to be built and
    // added before this statement.
    this.pingRouter =
        new PingRouter(
            appComponent.contextModule,
            pingComponents,
            measurementProvider,
            appComponent.imageProvider);
    // Gathers webViewProvider, loadRunner, loadCache, rendererMap, consentEvaluator and
    // pingRouter; signalsPipeline and adRequestRunner both receive this dispatcher.
    this.pingDispatch =
        new PingDispatch(
            webViewProvider,
            appComponent.settingsModule,
            loadRunner,
            urlBuilder,
            loadCache,
            rendererMap,
            consentEvaluator,
            deviceInfoProvider,
            pingRouter);
    this.signalsCollector =
        new SignalsCollector(signalsFactory);
    // The request queue from the app component is combined with signalsCollector; signalsPipeline
    // takes the result.
    this.signalsAggregator =
        new SignalsAggregator(signalsCollector, appComponent.requestQueueProvider);
    this.signalsPipeline =
        new SignalsPipeline(
            signalsFactory,
            pingDispatch,
            configStore,
            signalsAggregator,
            consentEvaluator);
    // signalsLoader is shared by signalsTask and rewardTask.
    this.signalsLoader =
        CachingProvider.wrap(new LoadTaskFactory(signalsPipeline, consentEvaluator, 4));
    this.signalsTask =
        CachingProvider.wrap(new SignalsTaskFactory(signalsLoader, CommonProviders.SHARED, 3));
    // Five plain providers and two collection providers (timerTask and logTask), matching the
    // arguments 5 and 2.
    ProviderSetBuilder listenerBuilder = new ProviderSetBuilder(5, 2);
    listenerBuilder.addProvider(tokenRunner);
    listenerBuilder.addProvider(loadTask);
    listenerBuilder.addProvider(viewRunner);
    listenerBuilder.addCollectionProvider(timerTask);
    listenerBuilder.addCollectionProvider(logTask);
    listenerBuilder.addProvider(adViewRunner);
    listenerBuilder.addProvider(signalsTask);
    this.adListeners =
        listenerBuilder.build();
    // getListenerHub returns the value obtained from this wrapper, built from apiClientModule and
    // the full adListeners set.
    this.listenerDispatcher =
        CachingProvider.wrap(new TokenRunnerFactory(apiClientModule, adListeners, 0));
    this.containerInfo =
        new ContainerInfo(ormmaContainerBinder);
    this.requestBuilder =
        CachingProvider.wrap(
            new RequestBuilderFactory(
                networkProvider,
                appComponent.settingsModule,
                pingRunner,
                appComponent.preferencesProvider,
                bridgeProvider,
                containerInfo,
                appComponent.pageExecutorProvider,
                appComponent.notifierProvider));
    this.adSourceReader =
        new AdSourceReader(adSourceBinder);
    this.containerState =
        new ContainerState(ormmaContainerBinder);
    this.apiClient =
        new ApiClient(apiClientModule);
    // Built from the same adSource, adSourceReader, containerState and apiClient inputs that
    // rendererSelector uses later.
    this.recursiveRenderer =
        new RecursiveRendererFactory(
            appComponent.adSource,
            adSourceReader,
            containerState,
            apiClient,
            3);
    // A single renderer, registered under the name RecursiveRendererNative; rendererResolver looks
    // up this map together with the native and first-party maps.
    AbstractMap recursiveEntries = new LinkedHashMap<>(ProviderUtils.mapCapacity(1));
    Objects.requireNonNull(recursiveRenderer, "provider");
    recursiveEntries.put("RecursiveRendererNative", recursiveRenderer);
    this.recursiveRenderers =
        new ProviderMap(recursiveEntries);
    // Wraps this instance while the constructor is still running, so every field assigned after
    // this line stays null until construction returns.
    BoundProvider selfProvider = InstanceProvider.of(this.self);
    this.selfInstance =
        (InstanceProvider) selfProvider;
    // thirdPartyAdapter and rtbAdapter both hold selfProvider, so they can reach this component's
    // fields once construction is complete.
    this.thirdPartyAdapter =
        new PingProviderFactory(bridgeProvider, selfProvider, appComponent.clockProvider, 1);
    this.thirdPartyRenderer =
        new NativeRendererFactory(
            webViewProvider,
            appComponent.rendererConfigProvider,
            appComponent.thirdPartyConfigProvider,
            thirdPartyAdapter);
    this.rtbSignals =
        new RtbSignals(pingTimer);
    this.rtbAdapter =
        new BidderRunnerFactory(bridgeProvider, selfProvider, appComponent.settingsModule, 2);
    this.rtbRenderer =
        new NativeRendererFactory(
            webViewProvider,
            appComponent.rendererConfigProvider,
            rtbSignals,
            rtbAdapter);
    // Two renderer entries, ThirdPartyRenderer and RtbRendererNative, each checked for null before
    // insertion.
    AbstractMap nativeEntries = new LinkedHashMap<>(ProviderUtils.mapCapacity(2));
    Objects.requireNonNull(thirdPartyRenderer, "provider");
    nativeEntries.put("ThirdPartyRenderer", thirdPartyRenderer);
    Objects.requireNonNull(rtbRenderer, "provider");
    nativeEntries.put("RtbRendererNative", rtbRenderer);
    this.nativeRenderers =
        new ProviderMap(nativeEntries);
    // contextProvider and contextTask are the only two fields wrapped with LazyProvider; every
    // other wrapped field uses CachingProvider.
    this.contextProvider =
        LazyProvider.wrap(new MeasurementFactory(this.component.contextModule, 0));
    this.contextTask =
        LazyProvider.wrap(
            new ContextTaskFactory(
                contextProvider,
                this.component.pageExecutorProvider,
                CommonProviders.SHARED,
                1));
    this.measurementTask =
        CachingProvider.wrap(
            new MeasurementTask(
                signalsFactory,
                this.component.scheduledExecutorProvider,
                this.component.measurementConfig,
                measurementProvider));
    this.firstPartyConfig =
        new PingSwitchFactory(this.component.firstPartyModule, 0);
    this.firstPartyLoader =
        CachingProvider.wrap(
            new FirstPartyLoaderFactory(
                bridgeProvider,
                this.component.notifierProvider,
                measurementTask,
                this.component.settingsModule,
                this.component.webViewModule,
                adLoaderFactory,
                firstPartyConfig));
    this.firstPartyClock =
        CachingProvider.wrap(TimeProviders.CLOCK);
    // Needs firstPartyLoader and firstPartyClock, which are both built just above it.
    this.firstPartyView =
        CachingProvider.wrap(
            new FirstPartyViewFactory(
                renderStore,
                this.component.clockProvider,
                firstPartyLoader,
                bridgeProvider,
                this.component.imageProvider,
                this.component.sessionProvider,
                this.component.workerProvider,
                this.component.metricsProvider,
                firstPartyClock));
    // firstPartyAdapter is shared by firstPartyListener and firstPartyBinder; the binder also
    // receives the listener, so the adapter must be built first.
    this.firstPartyAdapter =
        new FirstPartyAdapter(
            bridgeProvider,
            contextTask,
            this.component.notifierProvider,
            this.component.settingsModule,
            this.component.webViewModule,
            adLoaderFactory,
            renderStore,
            firstPartyView,
            firstPartyLoader,
            this.component.scheduledExecutorProvider,
            this.component.imageProvider,
            this.component.sessionProvider,
            this.component.workerProvider,
            this.component.metricsProvider,
            firstPartyClock);
    this.firstPartyListener =
        new FirstPartyListener(firstPartyAdapter);
    this.firstPartyBinder =
        new FirstPartyBinder(firstPartyAdapter, firstPartyListener);
    // Receives selfInstance, the same object as selfProvider, so it sees this component through
    // the same wrapper.
    this.firstPartyRenderer =
        new FirstPartyRendererFactory(
            selfInstance,
            CommonProviders.SHARED,
            firstPartyBinder,
            this.component.rendererThreadProvider,
            firstPartyClock,
            0);
    // A single entry, FirstPartyRenderer, which is the third map passed to rendererResolver.
    AbstractMap firstPartyEntries = new LinkedHashMap<>(ProviderUtils.mapCapacity(1));
    Objects.requireNonNull(firstPartyRenderer, "provider");
    firstPartyEntries.put("FirstPartyRenderer", firstPartyRenderer);
    this.firstPartyRenderers =
        new ProviderMap(firstPartyEntries);
    this.rendererSelector =
        CachingProvider.wrap(
            new RendererSelectorFactory(
                this.component.adSource,
                containerState,
                apiClient,
                adSourceReader,
                this.component.firstPartyModule));
    // Receives all three renderer maps, the selector and fileReader, so every renderer map has to
    // exist before this line.
    this.rendererResolver =
        CachingProvider.wrap(
            new RendererResolverFactory(
                recursiveRenderers,
                nativeRenderers,
                firstPartyRenderers,
                rendererSelector,
                fileReader,
                0));
    // adLoadPipeline takes the resolver together with networkProvider, listenerDispatcher and
    // requestBuilder, and is then passed to adRequestRunner.
    this.adLoadPipeline =
        new AdLoadPipeline(
            signalsFactory,
            webViewProvider,
            networkProvider,
            listenerDispatcher,
            requestBuilder,
            this.component.workerProvider,
            rendererResolver,
            this.component.scheduledExecutorProvider,
            emptyProvider,
            measurementProvider);
    this.loadStartListener =
        new LoadStartListener(schedulers, pingCache, 1);
    this.loadStartTask =
        CachingProvider.wrap(new EventReporterFactory(loaderProvider, CommonProviders.SHARED, 1));
    // Two plain providers; loadStartDispatcher wraps the finished set.
    ProviderSetBuilder loadStartBuilder = new ProviderSetBuilder(2, 0);
    loadStartBuilder.addProvider(loadStartListener);
    loadStartBuilder.addProvider(loadStartTask);
    this.loadStartListeners =
        loadStartBuilder.build();
    this.loadStartDispatcher =
        CachingProvider.wrap(new PingJobFactory(loadStartListeners, 0));
    this.emptyInstance =
        (InstanceProvider) InstanceProvider.ofNullable(null);
    this.networkContext =
        new NetworkContext(this.component.contextModule);
    this.networkConfig =
        new NetworkConfig(
            this.component.contextModule,
            this.component.clockProvider,
            this.component.networkModule,
            this.component.networkStateModule,
            this.component.networkConfigProvider,
            this.component.measurementSource);
    this.networkSettings =
        new NetworkSettings(networkContext, networkConfig);
    this.networkBridge =
        new NetworkBridge(bridgeProvider);
    this.networkRequestFactory =
        new NetworkRequestFactory(networkBridge, networkConfig);
    this.networkRenderer =
        new NetworkRendererFactory(
            signalsFactory,
            renderStore,
            networkRequestFactory,
            CommonProviders.SHARED,
            this.component.scheduledExecutorProvider,
            configStore,
            measurementProvider,
            0);
    // There is no requireNonNull here because networkRenderer was just created with new and so
    // cannot be null.
    AbstractMap networkEntries = new LinkedHashMap<>(ProviderUtils.mapCapacity(1));
    networkEntries.put("Network", networkRenderer);
    this.networkRenderers =
        new ProviderValueMap(networkEntries);
    this.impressionListener =
        new ImpressionListener(schedulers, pingCache, 1);
    this.impressionTask =
        CachingProvider.wrap(new ImpressionTaskFactory(loaderProvider, CommonProviders.SHARED, 1));
    this.impressionTracker =
        CachingProvider.wrap(
            new ImpressionTrackerFactory(
                signalsFactory,
                renderStore,
                this.component.settingsModule,
                consentEvaluator,
                this.component.sessionManagerProvider,
                this.component.measurementSource,
                0));
    this.impressionReporter =
        CachingProvider.wrap(new ImpressionReporterFactory(ioDispatcherModule, impressionTracker, 0));
    this.impressionViewTask =
        CachingProvider.wrap(
            new ContextTaskFactory(
                viewProvider,
                CommonProviders.SHARED,
                sessionCache,
                2));
    this.impressionEvents =
        new ImpressionEvents(eventReporter);
    this.impressionApi =
        new ImpressionApi(apiClientModule);
    this.impressionViewRunner =
        new ImpressionViewRunnerFactory(adViewProvider, CommonProviders.SHARED, 2);
    this.impressionAnalytics =
        new ImpressionAnalytics(signalsFactory, this.component.analyticsProvider);
    this.impressionAnalyticsTask =
        CachingProvider.wrap(new SignalsTaskFactory(impressionAnalytics, CommonProviders.SHARED, 2));
    // Six plain providers and two collection providers (impressionEvents and impressionApi),
    // matching the arguments 6 and 2.
    ProviderSetBuilder impressionBuilder = new ProviderSetBuilder(6, 2);
    impressionBuilder.addProvider(impressionListener);
    impressionBuilder.addProvider(impressionTask);
    impressionBuilder.addProvider(impressionReporter);
    impressionBuilder.addProvider(impressionViewTask);
    impressionBuilder.addCollectionProvider(impressionEvents);
    impressionBuilder.addCollectionProvider(impressionApi);
    impressionBuilder.addProvider(impressionViewRunner);
    impressionBuilder.addProvider(impressionAnalyticsTask);
    this.impressionListeners =
        impressionBuilder.build();
    this.impressionDispatcher =
        new ImpressionDispatcher(impressionListeners);
    // Joins the network renderer map with the impression dispatcher; adRequestRunner receives this
    // adapter.
    this.networkAdapter =
        new NetworkAdapter(networkRenderers, impressionDispatcher);
    // Top of the request graph: getRequestRunner returns the value obtained from this wrapper, so
    // every object it is given must already be assigned.
    this.adRequestRunner =
        CachingProvider.wrap(
            new AdRequestRunnerFactory(
                requestDispatcher,
                renderStore,
                webViewProvider,
                bridgeRegistry,
                adLoadPipeline,
                loadStartDispatcher,
                emptyInstance,
                networkSettings,
                pingDispatch,
                networkAdapter,
                emptyProvider));
    this.clickEvents =
        new PingPolicyFactory(eventReporter);
    this.clickApi =
        new ClickApi(apiClientModule, 1);
    // Like loadStartListener, impressionListener, closeListener, openListener and failureListener,
    // this is built from schedulers and the shared pingCache.
    this.clickListener =
        new BridgeFactory(schedulers, pingCache, 0);
    this.clickCache =
        new ClickCache(adCacheModule, eventReporter);
    this.closeApi =
        new CloseApi(apiClientModule, 1);
    this.closeListener =
        new CloseListenerFactory(schedulers, pingCache);
    this.closeTask =
        CachingProvider.wrap(new CloseListenerFactory(loaderProvider, CommonProviders.SHARED, 1));
    this.closeCache =
        new ContextTaskFactory(adCacheModule, eventReporter);
    this.openApi =
        new PolicyViolationsFactory(apiClientModule, 2);
    this.openListener =
        new OpenListener(schedulers, pingCache, 1);
    this.openTask =
        CachingProvider.wrap(new ImpressionViewRunnerFactory(loaderProvider, CommonProviders.SHARED, 1));
    this.openCache =
        new WebViewFactory(adCacheModule, eventReporter);
    // The lifecycle and event API objects from here on are built from apiClientModule; in this
    // constructor only rewardCache, rewardEvents and adSizeApi are placed into sets.
    this.leaveApi =
        new LeaveApi(apiClientModule, 0);
    this.resumeApi =
        new ResumeApi(apiClientModule, 1);
    this.pauseApi =
        new PauseApi(apiClientModule, 3);
    this.stopApi =
        new FileWriterFactory(apiClientModule, 2);
    this.failureListener =
        CachingProvider.wrap(new EventReporterFactory(schedulers, pingCache));
    this.failureTask =
        CachingProvider.wrap(new AdViewFactory(loaderProvider, CommonProviders.SHARED, 1));
    this.failureViewTask =
        CachingProvider.wrap(
            new EventBus(
                viewProvider,
                CommonProviders.SHARED,
                sessionCache,
                1));
    this.failureCache =
        new FailureCache(adCacheModule, eventReporter);
    this.failureApi =
        new FailureApi(apiClientModule, 1);
    this.rewardApi =
        new RewardApi(apiClientModule, 0);
    this.rewardTask =
        CachingProvider.wrap(new RewardTaskFactory(signalsLoader, CommonProviders.SHARED, 2));
    this.rewardCache =
        new RewardCache(adCacheModule, eventReporter);
    this.rewardEvents =
        new RewardEvents(apiClientModule, 1);
    // Zero plain providers and two collection providers; rewardDispatcher wraps the finished set.
    ProviderSetBuilder rewardBuilder = new ProviderSetBuilder(0, 2);
    rewardBuilder.addCollectionProvider(rewardCache);
    rewardBuilder.addCollectionProvider(rewardEvents);
    this.rewardListeners =
        rewardBuilder.build();
    this.rewardDispatcher =
        CachingProvider.wrap(new CookieBridgeFactory(rewardListeners, 2));
    this.videoApi =
        new GestureFactory(apiClientModule, 3);
    // The only object in this constructor that is built with no arguments.
    this.videoState =
        new VideoState();
    this.appEventApi =
        new AppEventApi(apiClientModule, 0);
    this.adMetadataApi =
        new AdMetadataApi(apiClientModule);
    this.adClosedApi =
        new CookieBridgeFactory(apiClientModule, 4);
    this.adViewTask =
        new LoadTaskFactory(adViewProvider, CommonProviders.SHARED, 2);
    this.adOverlayApi =
        new AdOverlayApi(apiClientModule, 1);
    this.adSizeApi =
        new AdSizeApi(apiClientModule, 2);
    // One collection provider holding adSizeApi, which adSizeDispatcher wraps.
    ProviderSetBuilder adSizeBuilder = new ProviderSetBuilder(0, 1);
    adSizeBuilder.addCollectionProvider(adSizeApi);
    this.adSizeListeners =
        adSizeBuilder.build();
    this.adSizeDispatcher =
        CachingProvider.wrap(new AdSizeDispatcherFactory(adSizeListeners, 1));
  }

  @Override
  public final RequestRunner getRequestRunner() {
    // Casts the provided value to RequestRunner; if the wrapper yields a different type, this
    // throws a ClassCastException.
    return (RequestRunner) adRequestRunner.get();
  }

  @Override
  public final ListenerHub getListenerHub() {
    // Casts the value from listenerDispatcher, which is built from apiClientModule and
    // adListeners, to ListenerHub.
    return (ListenerHub) listenerDispatcher.get();
  }

  @Override
  public final RequestComponent newRequestComponent(
      AppComponentSource appComponentSource,
      IoDispatcherModule ioDispatcherModule,
      AdSourceSingle adSourceSingle) {
    // Creates a new child component on every call, passing it the shared app component and this
    // instance, so children reuse the providers held here.
    return new RequestComponentImpl(
        component,
        self,
        appComponentSource,
        ioDispatcherModule,
        adSourceSingle);
  }

  @Override
  public final LoaderComponent newLoaderComponent(
      AppComponentSource appComponentSource,
      IoDispatcherModule ioDispatcherModule,
      ThumbnailLoader thumbnailLoader) {
    // Mirrors newRequestComponent, but gives the child a ThumbnailLoader instead of an
    // AdSourceSingle; a fresh instance is created on each call.
    return new LoaderComponentImpl(
        component,
        self,
        appComponentSource,
        ioDispatcherModule,
        thumbnailLoader);
  }
}
