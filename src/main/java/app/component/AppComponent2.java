/*
 * Builds one object graph nested under an AppComponent. The constructor takes shared providers
 * from the parent (context, executors, clocks, settings, device info) and the modules passed in,
 * creates local factories from them, and combines those factories into sets, keyed maps and larger
 * composite sources. Each statement uses only the parent, the arguments, static defaults, or
 * fields and locals created above it, so the statement order is a dependency order. Many factories
 * are wrapped by ScopedSources.cached and others stay plain. The overridden accessors return
 * results from a few top-level sources or modules, and newChildComponent hands the parent and this
 * instance to each child.
 */
package app.component;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import defaults.SignalDefaults;
import flags.FlagDefaults;
import loading.LoaderDefaults;
import request.RequestParams;

/**
 * All fields are public final, so each is assigned exactly once in the constructor; the overrides
 * below read them only after construction has finished.
 */
public final class AppComponent2 extends BaseComponent {
    /**
     * Field initializers run before the constructor body, so self already holds this instance when
     * the constructor wraps it with InstanceSource.of and when newChildComponent passes it on.
     */
    public final AppComponent2 self = this;
    /**
     * Source of every shared provider that is read in the constructor; it is also handed unchanged
     * to each child component.
     */
    public final AppComponent parentComponent;
    public final ConfigModule configModule;
    public final ProviderModule providerModule;
    public final EventBridge eventBridge;
    public final AdFactory adFactory;
    /**
     * One shared instance feeds TimingTracker, SheetFactory, ToastFactory, OpenSetter and
     * NetworkSetter, and sharedState returns its value, so all of these consumers are fed by the
     * same wrapper.
     */
    public final ValueSource singletonProvider;
    public final RequestFactory requestFactory;
    public final ValueSource lazyClock;
    public final ValueSource rendererCache;
    public final TimingTracker timingTracker;
    public final RendererLoader rendererLoader;
    public final ValueSource dispatcher;
    public final ValueSource cacheProvider;
    public final ValueSource signalsProvider;
    public final ValueSource rendererProvider;
    /**
     * Kind-keyed map of the signals and renderer sources that BridgeRegistry consumes.
     */
    public final SourceMap providerMap;
    public final BridgeRegistry bridgeRegistry;
    public final ValueSource chromeProvider;
    public final SourceSet flagSet;
    public final ValueSource toolbarProvider;
    public final SourceSet secondaryFlagSet;
    public final ValueSource networkProvider;
    public final ValueSource webViewProvider;
    public final ValueSource appLifecycleProvider;
    public final ValueSource settingsProvider;
    public final RoutingHub routingHub;
    public final ValueSource timeoutProvider;
    public final ClockSourceFactory clockSource;
    public final ValueSource lifecycleProvider;
    /**
     * Combines the two single sources with the two sources added through addAll; PageRouter reads
     * it.
     */
    public final SourceSet eventSet;
    public final PageRouter pageRouter;
    public final ValueSource consentProvider;
    public final SingletonFactory measurementProvider;
    public final SourceMap measurementMap;
    public final ValueSource httpProvider;
    public final CookieFactory cookieSetter;
    public final RenderInBrowserFactory renderInBrowserSetter;
    public final PolicyBridge policyBridge;
    public final ValueSource optOutProvider;
    public final VerticalOptOutFactory verticalOptOutSetter;
    public final ConsentConfigFactory consentConfigSetter;
    public final InspectorFactory inspectorSetter;
    public final NetworkFactory testModeSetter;
    public final PolicyFactory policySetter;
    /**
     * String-keyed setters that SetterDispatcher consults alongside measurementMap.
     */
    public final SourceMap setterMap;
    public final SetterDispatcher setterDispatcher;
    public final ViewBridge viewBridge;
    public final ValueSource scopeProvider;
    public final ValueSource pageRenderer;
    public final ValueSource schedulerProvider;
    public final LogSinkFactory loggerProvider;
    public final InstanceSource tabSource;
    public final ValueSource renderSourceProvider;
    public final ValueSource adapterProvider;
    public final ValueSource interstitialProvider;
    public final ValueSource readerProvider;
    public final ValueSource combinedProvider;
    public final SessionGate sessionGate;
    public final ConsentConfigFactory sessionSetter;
    public final ValueSource videoProvider;
    public final SettingsFactory pipelineSetter;
    public final HttpSetter httpSetter;
    public final ValueSource httpCacheProvider;
    public final ValueSource sessionCacheProvider;
    public final ValueSource networkMonitorProvider;
    public final ValueSource networkStateProvider;
    public final RetryHolder retryHolder;
    public final ConsentSource consentSource;
    public final LocationFactory locationProvider;
    public final StorageFactory storageProvider;
    public final SourceSet pageFlagSet;
    public final DataSetter dataSetter;
    public final MapperSetter mapperSetter;
    public final BundleFactory bundleProvider;
    public final PageStateSetter pageStateSetter;
    public final AnalyticsHolder analyticsHolder;
    public final TracerFactory tracerProvider;
    public final SettingsFactory clockSetter;
    public final StorageFactory mediaSetter;
    public final DelaySetter zeroSetter;
    public final PageCounter pageCounter;
    public final ViewSetter viewSetter;
    public final ValueSource scheduleProvider;
    public final ViewSetter scheduleSetter;
    public final NetworkMonitorFactory signalSetter;
    public final WindowSetter windowSetter;
    public final ConsentConfigFactory dialogSetter;
    public final LifecycleFactory layoutSetter;
    public final BannerFactory bannerSetter;
    public final LifecycleProviderFactory imageSetter;
    public final VideoFactory fileSetter;
    public final ValueSource dispatchProvider;
    public final TabFactory tabProvider;
    public final TracerFactory sceneSetter;
    public final InstanceSource stateSource;
    public final InspectorFactory stateSetter;
    public final CookieHolder cookieHolder;
    public final AlertSetter alertSetter;
    public final MenuSetter menuSetter;
    public final RouteSetter routeSetter;
    public final JobSetter jobSetter;
    public final JobFactory jobProvider;
    public final ToolbarFactory workSetter;
    public final SingletonFactory workerSetter;
    /**
     * Holds 34 members: the setters and factories built in the constructor plus two signal
     * providers taken straight from the parent. SheetFactory consumes it.
     */
    public final SourceSet moduleList;
    public final SheetFactory sheetProvider;
    public final RoomFactory roomProvider;
    public final CardFactory cardProvider;
    public final CardSetter cardSetter;
    public final BridgeFactory bridgeProvider;
    public final ValueSource windowProvider;
    public final ValueSource drawerProvider;
    /**
     * Set of seven renderer inputs; rendererSet2 wraps it, and rendererRegistry reads that
     * wrapper.
     */
    public final SourceSet rendererSet;
    public final ValueSource rendererSet2;
    public final ModelSetter modelSetter;
    public final ValueSource modelProvider;
    public final InstanceSource tabletSource;
    public final ValueSource toastProvider;
    public final PageStateSetter toastSetter;
    public final ValueSource launcherProvider;
    public final LauncherSetter launcherSetter;
    public final SourceMap launcherMap;
    public final ValueSource openProvider;
    public final OpenSetter openSetter;
    public final OfflineSetter offlineSetter;
    public final ValueSource offlineProvider;
    public final SourceSet offlineSet;
    public final ValueSource offlineSetProvider;
    /**
     * Created from null, so it holds no value; UiFactory receives it as one of its inputs.
     */
    public final InstanceSource sourceFallback;
    public final AuthSetter authSetter;
    public final AccountSetter accountSetter;
    public final AccountRouter accountRouter;
    public final TokenSetter tokenSetter;
    public final TokenRouter tokenRouter;
    public final NetworkSetter networkSetter;
    public final LazySourceMap networkMap;
    public final CacheSetter cacheSetter;
    public final ValueSource cacheProvider2;
    public final ValueSource cacheSetProvider;
    public final ValueSource userProvider;
    public final ValueSource userSetProvider;
    public final UserSetter userSetter;
    public final LifecycleSetter lifecycleSetter;
    public final PromptSetter promptSetter;
    public final PromptHolder promptHolder;
    public final ValueSource promptProvider;
    public final SourceSet promptSet;
    public final PromptSetSetter promptSetSetter;
    public final CombinedSetter combinedSetter;
    /**
     * Top-level source whose factory draws on inputs from across the graph; uiController casts
     * what its get() returns.
     */
    public final ValueSource uiProvider;
    public final ScheduleFactory uiSetter;
    public final UiMapSetter uiMapSetter;
    public final HttpFactory uiPageSetter;
    public final UiMenuSetter uiMenuSetter;
    public final UiSheetSetter uiSheetSetter;
    public final UiFlagSetter uiFlagSetter;
    public final ValueSource uiFlagProvider;
    public final UserSetFactory uiRouter;
    public final PolicyFactory uiGate;
    public final UiBridge uiBridge;
    public final ValueSource uiBridgeProvider;
    public final ConsentFactory uiCounter;
    public final UiCounterSetter uiCounterSetter;
    public final UiTimer uiTimer;
    public final UiTimerSetter uiTimerSetter;
    public final DelaySetter uiDelaySetter;
    public final ValueSource uiDelayProvider;
    public final ValueSource uiAnimProvider;
    public final ValueSource uiAnimProvider2;
    public final UiAnimSetter uiAnimSetter;
    public final UiListSetter uiListSetter;
    public final UiListHolder uiListHolder;
    public final ValueSource uiListProvider;
    public final UiListSecondSetter uiListSetter2;
    public final UiTextSetter uiTextSetter;
    public final UiTextHolder uiTextHolder;
    public final SourceSet uiTextSet;
    public final ValueSource uiTextProvider;
    public final InspectorFactory uiStateSetter;
    public final UiStateHolder uiStateHolder;
    public final UiStateSecondSetter uiStateSetter2;
    public final UiSetRouter uiSetRouter;
    public final SourceSet uiSetHolder;
    public final ValueSource uiSetProvider;
    public final UiLastSetter uiSetterLast;
    public final UiFinalSetter uiSetterFinal;

    /**
     * The parent must already have its providers set, because they are read here. hostOptions and
     * stateOptions are wrapped with InstanceSource.ofNullable, so either may be null.
     */
    public AppComponent2(AppComponent parent, DispatchModule dispatchModule, com.bumptech.glide.manager.g_2 glideManager, UserModule userModule, ExtensionModule extensionModule, ProviderModule providerModule, ConfigModule configModule, ExtensionModule secondExtensionModule, HostOptions hostOptions, StateOptions stateOptions) {
        this.parentComponent = parent;
        this.configModule = configModule;
        this.providerModule = providerModule;
        // The parent's context module feeds EventBridge, which many factories below take as their
        // event input.
        ContextModule contextModule = parent.contextModule;
        this.eventBridge = new EventBridge(contextModule);
        this.adFactory = new AdFactory(configModule);
        ValueSource prefs = parent.prefsProvider;
        // Shared singleton source built over the parent's preferences provider.
        singletonProvider = ScopedSources.cached(new SingletonFactory(prefs, 4));
        ValueSource clock = parent.clockProvider;
        requestFactory = new RequestFactory(clock);
        lazyClock = ScopedSources.cached(LazyClockFactory.INSTANCE);
        ValueSource executor = parent.executorProvider;
        // This line needs requestFactory, adFactory and lazyClock, so those three assignments must
        // stay above it.
        this.rendererCache = ScopedSources.cached(new RendererCacheFactory(executor, requestFactory, this.adFactory, lazyClock));
        InstanceSource appInstance = parent.appInstance;
        AppContextFactory appContext = parent.appContextFactory;
        // Static defaults for executors and signal sources. They are reused by many factories
        // below instead of being taken from the parent.
        ExecutorFactory executorFactory = ExecutorDefaults.DEFAULT;
        SignalSourceFactory signalSource = SignalDefaults.SOURCE;
        SignalSourceFactory signalSourceFactory;
        // The assignment inside the argument list sets signalSourceFactory to
        // SignalDefaults.SOURCE before TimingTracker is built. Later reads of that local
        // (pageFlagSet, TabFactory, AlertSetter, RouteSetter) depend on this definite assignment.
        timingTracker = new TimingTracker(appInstance, this.eventBridge, appContext, this.adFactory, signalSourceFactory = signalSource, singletonProvider, this.rendererCache);
        rendererLoader = new RendererLoader(this.eventBridge);
        dispatcher = ScopedSources.cached(DispatchModule.DISPATCHER);
        ContextModule contextModule2 = parent.contextModule;
        AppContextFactory appContext2 = parent.appContextFactory;
        LoaderSettingsFactory loaderSettings = LoaderDefaults.SETTINGS;
        // Content cache combining the parent's context and app context with the local renderer
        // loader, the loader settings and the cached dispatcher.
        cacheProvider = ScopedSources.cached(new ContentCacheFactory(contextModule2, rendererLoader, appContext2, loaderSettings, dispatcher, 0));
        this.signalsProvider = ScopedSources.cached(SignalsFactory.INSTANCE);
        this.rendererProvider = ScopedSources.cached(RendererFactory.INSTANCE);
        int mapSize = SourceMap.DEFAULT_SIZE;
        // Renderer sources keyed by their kind
        AbstractMap map = new LinkedHashMap<>(FactoryUtil.mapCapacity(2));
        RendererKind signalsKind = RendererKind.SIGNALS;
        // Throws NullPointerException with the message "provider" if the source is null, so the
        // map never holds a null value.
        Objects.requireNonNull(this.signalsProvider, "provider");
        map.put(signalsKind, this.signalsProvider);
        RendererKind rendererKind = RendererKind.RENDERER;
        Objects.requireNonNull(this.rendererProvider, "provider");
        map.put(rendererKind, this.rendererProvider);
        this.providerMap = new SourceMap(map);
        // Joins the content cache with the kind-keyed renderer map; ChromeFactory consumes the
        // registry.
        this.bridgeRegistry = new BridgeRegistry(cacheProvider, this.providerMap);
        this.chromeProvider = ScopedSources.cached(new ChromeFactory(executorFactory, this.bridgeRegistry, 1));
        int setSize = SourceSet.DEFAULT_SIZE;
        // Each SetBuilder here is created with the count of add calls first and the count of
        // addAll calls second: this one has two adds and no addAll. Keep both numbers in step with
        // the calls when editing.
        SetBuilder flagBuilder = new SetBuilder(2, 0);
        flagBuilder.add(DefaultFactories.FLAG);
        flagBuilder.add(FlagDefaults.SECONDARY);
        flagSet = flagBuilder.build();
        ValueSource backgroundExecutor = this.parentComponent.backgroundExecutorProvider;
        // Takes the two-flag set, so flagSet must be built first; the executor comes from the
        // parent's background pool.
        this.toolbarProvider = ScopedSources.cached(new ToolbarFactory(this.rendererCache, flagSet, backgroundExecutor, 1));
        SetBuilder secondaryFlagBuilder = new SetBuilder(1, 0);
        secondaryFlagBuilder.add(ToolbarFlagFactory.INSTANCE);
        this.secondaryFlagSet = secondaryFlagBuilder.build();
        networkProvider = ScopedSources.cached(new NetworkFactory(dispatcher, 2));
        // Needs both the single-element toolbar flag set and networkProvider, which is built on
        // the cached dispatcher.
        this.webViewProvider = ScopedSources.cached(new WebContentFactory(this.secondaryFlagSet, networkProvider, 3));
        // Combines the toolbar and web-content sources into the lifecycle source that eventSet
        // includes.
        appLifecycleProvider = ScopedSources.cached(new LifecycleFactory(this.toolbarProvider, this.webViewProvider, 1));
        AppComponent parent2 = this.parentComponent;
        ValueSource sessionStore = parent2.sessionStoreProvider;
        InstanceSource appInstance2 = parent2.appInstance;
        // The settings source built here is shared by RoutingHub, SessionGate and several later
        // setters.
        this.settingsProvider = ScopedSources.cached(new SettingsFactory(sessionStore, appInstance2, 2));
        routingHub = new RoutingHub(extensionModule, this.settingsProvider);
        timeoutProvider = ScopedSources.cached(DefaultFactories.TIMEOUT);
        clockSource = new ClockSourceFactory(timeoutProvider);
        lifecycleProvider = ScopedSources.cached(new LifecycleProviderFactory(clockSource, executorFactory, 3));
        // Two add calls and two addAll calls match the arguments (2, 2). chromeProvider and
        // routingHub are passed to addAll, and the other two are passed to add.
        SetBuilder eventBuilder = new SetBuilder(2, 2);
        eventBuilder.addAll(this.chromeProvider);
        eventBuilder.add(appLifecycleProvider);
        eventBuilder.addAll(routingHub);
        eventBuilder.add(lifecycleProvider);
        eventSet = eventBuilder.build();
        // Routes over the four-part event set; the consent factory below depends on it.
        pageRouter = new PageRouter(eventSet);
        ValueSource mainExecutor = this.parentComponent.mainExecutorProvider;
        // consentProvider is read again by the session cache, RoomFactory, OpenSetter and
        // UiFactory, so it must be created before all of them.
        consentProvider = ScopedSources.cached(new ConsentFactory(executorFactory, mainExecutor, pageRouter, 2));
        MeasurementFactory measurementFactory = this.parentComponent.measurementFactory;
        // This SingletonFactory is not wrapped in ScopedSources.cached, unlike the one built over
        // the parent's preferences.
        measurementProvider = new SingletonFactory(measurementFactory, 1);
        AbstractMap measurementEntries = new LinkedHashMap<>(FactoryUtil.mapCapacity(1));
        Objects.requireNonNull(measurementProvider, "provider");
        // The key "setAppMeasurementNPA" is the lookup string for this entry, so callers must use
        // exactly this text.
        measurementEntries.put("setAppMeasurementNPA", measurementProvider);
        measurementMap = new SourceMap(measurementEntries);
        httpProvider = ScopedSources.cached(new HttpFactory(configModule, this.eventBridge, 2));
        // The eight setters from here down are the values of the string-keyed setter map built
        // below.
        cookieSetter = new CookieFactory(httpProvider, 0);
        AppComponent parent3 = this.parentComponent;
        ValueSource browserSettings = parent3.browserSettingsProvider;
        renderInBrowserSetter = new RenderInBrowserFactory(browserSettings, 0);
        ValueSource clock2 = parent3.clockProvider;
        policyBridge = new PolicyBridge(clock2);
        optOutProvider = ScopedSources.cached(new OptOutFactory(policyBridge, 0));
        verticalOptOutSetter = new VerticalOptOutFactory(policyBridge, 0);
        consentConfigSetter = new ConsentConfigFactory(this.eventBridge, 0);
        AppComponent parent4 = this.parentComponent;
        ValueSource devSettings = parent4.devSettingsProvider;
        // Inspector, test-mode and policy setters each read the parent's developer settings
        // provider; the three local copies all refer to that same provider.
        inspectorSetter = new InspectorFactory(devSettings, 0);
        ValueSource devSettings2 = parent4.devSettingsProvider;
        testModeSetter = new NetworkFactory(devSettings2, 0);
        ValueSource devSettings3 = parent4.devSettingsProvider;
        policySetter = new PolicyFactory(devSettings3, 0);
        // Setters looked up by their key
        SourceMapBuilder setterBuilder = new SourceMapBuilder(8);
        setterBuilder.put("setCookie", cookieSetter);
        setterBuilder.put("setRenderInBrowser", renderInBrowserSetter);
        setterBuilder.put("contentUrlOptedOutSetting", optOutProvider);
        setterBuilder.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
        setterBuilder.put("setAppMeasurementConsentConfig", consentConfigSetter);
        setterBuilder.put("setInspectorGesture", inspectorSetter);
        setterBuilder.put("setTestMode", testModeSetter);
        setterBuilder.put("setPolicyViolations", policySetter);
        setterMap = setterBuilder.build();
        // Dispatches by key across two maps: the single measurement entry and the eight setters.
        setterDispatcher = new SetterDispatcher(measurementMap, setterMap);
        AppComponent parent5 = this.parentComponent;
        ValueSource display = parent5.displayProvider;
        ValueSource windowManager = parent5.windowManagerProvider;
        ValueSource sdkVersion = parent5.sdkVersionProvider;
        ValueSource uiExecutor = parent5.uiExecutorProvider;
        // Uses the parent's display, window manager, SDK version and UI executor; the page
        // renderer below consumes this bridge.
        viewBridge = new ViewBridge(display, windowManager, sdkVersion, uiExecutor);
        scopeProvider = ScopedSources.cached(FactoryUtil.SCOPE);
        AppComponent parent6 = this.parentComponent;
        ValueSource backgroundExecutor2 = parent6.backgroundExecutorProvider;
        ValueSource timer = parent6.timerProvider;
        // pageRenderer is later passed to ModelFactory and OpenSetter, so it must be built before
        // them.
        pageRenderer = ScopedSources.cached(new PageRendererFactory(providerModule, backgroundExecutor2, viewBridge, scopeProvider, timer));
        schedulerProvider = ScopedSources.cached(new SchedulerFactory(this.eventBridge, requestFactory, 2));
        // Combines the Glide request manager argument with the scheduler source.
        loggerProvider = new LogSinkFactory(glideManager, schedulerProvider, 2);
        InstanceHolder hostHolder;
        // hostHolder and hostHolderCopy are the same object, so tabSource and the render source
        // below share one holder. It is empty when hostOptions is null.
        InstanceHolder hostHolderCopy = hostHolder = InstanceSource.ofNullable(hostOptions);
        // The cast requires the holder to be an InstanceSource; anything else throws
        // ClassCastException here.
        tabSource = (InstanceSource) hostHolder;
        // renderSourceProvider also feeds the adapter, offline, cache, UI flag, UI bridge and
        // animation sources below, so it must stay ahead of all of them.
        renderSourceProvider = ScopedSources.cached(new SchedulerFactory(cacheProvider, hostHolderCopy, 1));
        this.adapterProvider = ScopedSources.cached(new AdapterFactory(renderSourceProvider, executorFactory, 1));
        ValueSource executor2 = this.parentComponent.executorProvider;
        // The interstitial and reader sources are paired three times: here in ConsentFactory, and
        // later in UserSetFactory and RoutingHub.
        this.interstitialProvider = ScopedSources.cached(new LifecycleProviderFactory(this.rendererCache, executor2, 2));
        ValueSource uiExecutor2 = this.parentComponent.uiExecutorProvider;
        this.readerProvider = ScopedSources.cached(new ReaderFactory(networkProvider, uiExecutor2, requestFactory, 1));
        combinedProvider = ScopedSources.cached(new ConsentFactory(this.interstitialProvider, executorFactory, this.readerProvider, 1));
        sessionGate = new SessionGate(extensionModule, this.settingsProvider);
        // The same ConsentConfigFactory class is built again here over providerModule; this
        // instance is separate from the measurement consent setter above and is added to the
        // renderer set with addAll.
        this.sessionSetter = new ConsentConfigFactory(providerModule, 5);
        ValueSource devSettings4 = this.parentComponent.devSettingsProvider;
        this.videoProvider = ScopedSources.cached(new VideoFactory(devSettings4, this.adFactory, 2));
        pipelineSetter = new SettingsFactory(this.videoProvider, executorFactory, 3);
        ValueSource http = httpProvider;
        // The HTTP setter and its cached adapter both wrap the same httpProvider instance; the
        // media setter and RoomFactory take both.
        httpSetter = new HttpSetter(http);
        this.httpCacheProvider = ScopedSources.cached(new AdapterFactory(http, httpSetter, 3));
        this.sessionCacheProvider = ScopedSources.cached(new WebContentFactory(consentProvider, httpProvider, 2));
        ValueSource backgroundExecutor3 = this.parentComponent.backgroundExecutorProvider;
        this.networkMonitorProvider = ScopedSources.cached(new NetworkMonitorFactory(backgroundExecutor3, requestFactory, this.adFactory, 0));
        ValueSource backgroundExecutor4 = this.parentComponent.backgroundExecutorProvider;
        this.networkStateProvider = ScopedSources.cached(new StorageFactory(backgroundExecutor4, this.networkMonitorProvider, 0));
        // Network monitor, network state and retry holder form a chain: each needs the one before
        // it, and the network state source is reused by the offline, cache and UI setters.
        retryHolder = new RetryHolder(this.networkStateProvider);
        AppComponent parent7 = this.parentComponent;
        ValueSource connectivity = parent7.connectivityProvider;
        AdFactory ads = this.adFactory;
        // Consent source built from the retry holder, the parent's connectivity, network state,
        // the scheduler and adFactory; it is the first member of moduleList.
        this.consentSource = new ConsentSource(retryHolder, connectivity, this.networkStateProvider, schedulerProvider, ads);
        ValueSource locationSignal = parent7.locationSignalProvider;
        ValueSource clock3 = parent7.clockProvider;
        this.locationProvider = new LocationFactory(locationSignal, ads, this.eventBridge, clock3, 1);
        ValueSource backgroundExecutor5 = parent7.backgroundExecutorProvider;
        this.storageProvider = new StorageFactory(backgroundExecutor5, ads, 2);
        SetBuilder pageFlagBuilder = new SetBuilder(1, 0);
        // The single member is SignalDefaults.SOURCE, taken through the local that was assigned
        // inside the TimingTracker call.
        pageFlagBuilder.add(signalSourceFactory);
        pageFlagSet = pageFlagBuilder.build();
        EventBridge bridge = this.eventBridge;
        dataSetter = new DataSetter(executorFactory, bridge, pageFlagSet, 1);
        AppComponent parent8 = this.parentComponent;
        ValueSource packageInfo = parent8.packageInfoProvider;
        ValueSource deviceInfo = parent8.deviceInfoProvider;
        ValueSource telephony = parent8.telephonyProvider;
        mapperSetter = new MapperSetter(packageInfo, deviceInfo, telephony);
        this.bundleProvider = new BundleFactory(httpProvider, executorFactory, 1);
        pageStateSetter = new PageStateSetter(pageFlagSet, 4);
        analyticsHolder = new AnalyticsHolder(configModule);
        tracerProvider = new TracerFactory(executorFactory, analyticsHolder, 2);
        clockSetter = new SettingsFactory(bridge, executorFactory, 4);
        mediaSetter = new StorageFactory(httpSetter, this.httpCacheProvider, 3);
        // Reads tabSource, so it gets no host options when hostOptions was null.
        zeroSetter = new DelaySetter(tabSource, 1);
        AppContextFactory appContext3 = parent8.appContextFactory;
        pageCounter = new PageCounter(this.adFactory, appContext3, requestFactory, 0);
        viewSetter = new ViewSetter(executorFactory, bridge, 2);
        ValueSource scheduledExecutor = parent8.scheduledExecutorProvider;
        scheduleProvider = ScopedSources.cached(new ScheduleFactory(scheduledExecutor, bridge, executorFactory, 2));
        scheduleSetter = new ViewSetter(scheduleProvider, executorFactory, 1);
        EventBridge bridge2 = this.eventBridge;
        AppComponent parent9 = this.parentComponent;
        AppContextFactory appContext4 = parent9.appContextFactory;
        signalSetter = new NetworkMonitorFactory(executorFactory, bridge2, appContext4, 2);
        windowSetter = new WindowSetter(executorFactory, bridge2, 1);
        dialogSetter = new ConsentConfigFactory(executorFactory, 4);
        ValueSource audioManager = parent9.audioManagerProvider;
        layoutSetter = new LifecycleFactory(audioManager, bridge2, 2);
        bannerSetter = new BannerFactory(executorFactory, 3);
        ValueSource browserSettings2 = parent9.browserSettingsProvider;
        imageSetter = new LifecycleProviderFactory(executorFactory, browserSettings2, 4);
        ValueSource clock4 = parent9.clockProvider;
        fileSetter = new VideoFactory(executorFactory, clock4, 3);
        ValueSource packageInfo2 = parent9.packageInfoProvider;
        dispatchProvider = ScopedSources.cached(new DispatchFactory(packageInfo2, 1));
        AppComponent parent10 = this.parentComponent;
        ValueSource mainExecutor2 = parent10.mainExecutorProvider;
        ValueSource webViewFactory = parent10.webViewFactoryProvider;
        ValueSource http2 = httpProvider;
        AdFactory ads2 = this.adFactory;
        ValueSource packageInfo3 = parent10.packageInfoProvider;
        // Seven inputs, including the cached dispatch source built just above, which is why
        // dispatchProvider must come first.
        tabProvider = new TabFactory(mainExecutor2, signalSourceFactory, webViewFactory, http2, ads2, dispatchProvider, packageInfo3);
        EventBridge bridge3 = this.eventBridge;
        sceneSetter = new TracerFactory(executorFactory, bridge3, 3);
        InstanceHolder stateHolder;
        // As with host options, stateHolder and stateHolderCopy are one object; stateSetter
        // receives it, and it is empty if stateOptions was null.
        InstanceHolder stateHolderCopy = stateHolder = InstanceSource.ofNullable(stateOptions);
        stateSource = (InstanceSource) stateHolder;
        stateSetter = new InspectorFactory(stateHolderCopy, 2);
        cookieHolder = new CookieHolder(dispatcher, lazyClock, 4);
        ValueSource activityTracker = parent10.activityTrackerProvider;
        alertSetter = new AlertSetter(executorFactory, activityTracker, ads2, signalSourceFactory, 2);
        ValueSource devSettings5 = parent10.devSettingsProvider;
        menuSetter = new MenuSetter(executorFactory, devSettings5, 3);
        ValueSource mainExecutor3 = parent10.mainExecutorProvider;
        InstanceSource appInstance3 = parent10.appInstance;
        routeSetter = new RouteSetter(mainExecutor3, signalSourceFactory, http2, ads2, appInstance3);
        jobSetter = new JobSetter(executorFactory, ads2, 4);
        ValueSource clock5 = parent10.clockProvider;
        ValueSource mainExecutor4 = parent10.mainExecutorProvider;
        jobProvider = new JobFactory(bridge3, clock5, mainExecutor4, executorFactory, 0);
        ValueSource battery = parent10.batteryProvider;
        workSetter = new ToolbarFactory(executorFactory, ads2, battery, 3);
        workerSetter = new SingletonFactory(bridge3, 3);
        // Capacity 34 matches the 34 add calls below and no addAll call. Adding or removing a
        // member means changing this number too.
        SetBuilder moduleBuilder = new SetBuilder(34, 0);
        moduleBuilder.add(this.consentSource);
        moduleBuilder.add(this.locationProvider);
        moduleBuilder.add(this.storageProvider);
        moduleBuilder.add(dataSetter);
        moduleBuilder.add(mapperSetter);
        moduleBuilder.add(this.bundleProvider);
        moduleBuilder.add(pageStateSetter);
        moduleBuilder.add(tracerProvider);
        moduleBuilder.add(clockSetter);
        moduleBuilder.add(mediaSetter);
        moduleBuilder.add(zeroSetter);
        moduleBuilder.add(pageCounter);
        moduleBuilder.add(viewSetter);
        moduleBuilder.add(scheduleSetter);
        moduleBuilder.add(signalSetter);
        // Two members come straight from the parent's providers rather than from factories built
        // here.
        moduleBuilder.add(this.parentComponent.locationSignalProvider);
        moduleBuilder.add(windowSetter);
        moduleBuilder.add(this.parentComponent.appSignalProvider);
        moduleBuilder.add(dialogSetter);
        moduleBuilder.add(layoutSetter);
        moduleBuilder.add(bannerSetter);
        moduleBuilder.add(imageSetter);
        moduleBuilder.add(fileSetter);
        moduleBuilder.add(tabProvider);
        moduleBuilder.add(sceneSetter);
        moduleBuilder.add(stateSetter);
        moduleBuilder.add(cookieHolder);
        moduleBuilder.add(alertSetter);
        moduleBuilder.add(menuSetter);
        moduleBuilder.add(routeSetter);
        moduleBuilder.add(jobSetter);
        moduleBuilder.add(jobProvider);
        moduleBuilder.add(workSetter);
        moduleBuilder.add(workerSetter);
        this.moduleList = moduleBuilder.build();
        AppComponent parent11 = this.parentComponent;
        ContextModule contextModule3 = parent11.contextModule;
        ValueSource sdkVersion2 = parent11.sdkVersionProvider;
        // Combines the parent's context and SDK version with the 34-member module list and the
        // shared singleton source.
        this.sheetProvider = new SheetFactory(contextModule3, this.moduleList, singletonProvider, sdkVersion2);
        AppContextFactory appContext5 = parent11.appContextFactory;
        PolicyBridge policy = policyBridge;
        // Nine inputs, with the sheet provider last, so RoomFactory must be created after
        // moduleList and sheetProvider. Its result feeds bridgeProvider and UiFactory.
        roomProvider = new RoomFactory(consentProvider, appContext5, httpSetter, rendererLoader, this.httpCacheProvider, this.sessionCacheProvider, policy, dispatcher, this.sheetProvider);
        EventBridge bridge4 = this.eventBridge;
        this.cardProvider = new CardFactory(bridge4);
        ValueSource cacheDir = parent11.cacheDirProvider;
        this.cardSetter = new CardSetter(this.cardProvider, cacheDir);
        // BridgeFactory needs roomProvider, the timeout source, the card setter and the policy
        // bridge, so all four are built before it.
        bridgeProvider = new BridgeFactory(bridge4, roomProvider, timeoutProvider, this.cardSetter, policy);
        // Window and drawer sources wrap the bridge in turn; the drawer goes into the renderer
        // set, and the UI list source reads windowProvider.
        windowProvider = ScopedSources.cached(new AdapterFactory(bridgeProvider, policy, 4));
        drawerProvider = ScopedSources.cached(new DrawerFactory(windowProvider, executorFactory, 3));
        // Five add calls and two addAll calls match (5, 2): sessionGate and sessionSetter go in
        // with addAll.
        SetBuilder rendererBuilder = new SetBuilder(5, 2);
        rendererBuilder.add(loggerProvider);
        rendererBuilder.add(this.adapterProvider);
        rendererBuilder.add(combinedProvider);
        rendererBuilder.addAll(sessionGate);
        rendererBuilder.addAll(this.sessionSetter);
        rendererBuilder.add(pipelineSetter);
        rendererBuilder.add(drawerProvider);
        this.rendererSet = rendererBuilder.build();
        // rendererRegistry returns the value of this source, built from providerModule and the
        // seven-part renderer set.
        rendererSet2 = ScopedSources.cached(new LogSinkFactory(providerModule, this.rendererSet, 0));
        modelSetter = new ModelSetter(configModule);
        AppComponent parent12 = this.parentComponent;
        AppContextFactory appContext6 = parent12.appContextFactory;
        ValueSource connectivity2 = parent12.connectivityProvider;
        ValueSource backgroundExecutor6 = parent12.backgroundExecutorProvider;
        ValueSource scheduledExecutor2 = parent12.scheduledExecutorProvider;
        // ModelFactory combines the page renderer, retry holder, HTTP and model setter with parent
        // executors and connectivity; OpenSetter consumes it.
        modelProvider = ScopedSources.cached(new ModelFactory(pageRenderer, appContext6, retryHolder, connectivity2, httpProvider, modelSetter, backgroundExecutor6, scheduledExecutor2));
        InstanceHolder selfHolder;
        // InstanceSource.of takes self, which is already set by its field initializer; the
        // launcher setter receives this holder.
        InstanceHolder selfHolderCopy = selfHolder = InstanceSource.of(self);
        tabletSource = (InstanceSource) selfHolder;
        AppComponent parent13 = this.parentComponent;
        ValueSource mainExecutor5 = parent13.mainExecutorProvider;
        UserAgentFactory userAgent = parent13.userAgentFactory;
        this.toastProvider = ScopedSources.cached(new ToastFactory(this.eventBridge, mainExecutor5, userAgent, singletonProvider));
        AppComponent parent14 = this.parentComponent;
        DebugSettingsFactory debugSettings = parent14.debugSettingsFactory;
        // The same PageStateSetter class is built again here over the parent's debug settings; the
        // launcher factory takes this instance as its last input.
        this.toastSetter = new PageStateSetter(debugSettings, 0);
        ValueSource scheduledExecutor3 = parent14.scheduledExecutorProvider;
        AppContextFactory appContext7 = parent14.appContextFactory;
        FlagsFactory flags = parent14.flagsFactory;
        this.launcherProvider = ScopedSources.cached(new LauncherFactory(httpProvider, scheduledExecutor3, this.toastProvider, appContext7, flags, cacheProvider, this.toastSetter));
        ValueSource adapterRegistry = this.parentComponent.adapterRegistryProvider;
        // Receives the holder of this component, so the launcher setter gets access to the
        // component itself.
        launcherSetter = new LauncherSetter(selfHolderCopy, httpProvider, adapterRegistry, this.launcherProvider, 2);
        AbstractMap launcherEntries = new LinkedHashMap<>(FactoryUtil.mapCapacity(1));
        Objects.requireNonNull(launcherSetter, "provider");
        // Single entry keyed by the string "FirstPartyRendererAppOpen"; OpenFactory looks it up
        // through launcherMap.
        launcherEntries.put("FirstPartyRendererAppOpen", launcherSetter);
        this.launcherMap = new SourceMap(launcherEntries);
        openProvider = ScopedSources.cached(new OpenFactory(this.launcherMap, 0));
        AppComponent parent15 = this.parentComponent;
        ValueSource timer2 = parent15.timerProvider;
        ValueSource mainExecutor6 = parent15.mainExecutorProvider;
        // OpenSetter takes ten inputs, so the consent, page renderer, renderer registry, model and
        // open sources must all exist before this line; UiFactory receives it.
        this.openSetter = new OpenSetter(this.eventBridge, consentProvider, pageRenderer, rendererSet2, modelProvider, timer2, openProvider, mainExecutor6, scopeProvider, singletonProvider);
        this.offlineSetter = new OfflineSetter(dispatchModule, this.networkStateProvider, 1);
        offlineProvider = ScopedSources.cached(new SettingsFactory(renderSourceProvider, executorFactory, 1));
        SetBuilder offlineBuilder = new SetBuilder(2, 0);
        offlineBuilder.add(this.offlineSetter);
        offlineBuilder.add(offlineProvider);
        offlineSet = offlineBuilder.build();
        // Wraps the two-member offline set; UiFactory receives this wrapper.
        offlineSetProvider = ScopedSources.cached(new BannerFactory(offlineSet, 0));
        this.sourceFallback = (InstanceSource) InstanceSource.ofNullable(null);
        AppComponent parent16 = this.parentComponent;
        ContextModule contextModule4 = parent16.contextModule;
        authSetter = new AuthSetter(contextModule4);
        ContextModule contextModule5 = parent16.contextModule;
        ValueSource adapterRegistry2 = parent16.adapterRegistryProvider;
        AccountFactory account = parent16.accountFactory;
        AccountStoreFactory accountStore = parent16.accountStoreFactory;
        ValueSource accountCache = parent16.accountCacheProvider;
        ValueSource prefs2 = parent16.prefsProvider;
        accountSetter = new AccountSetter(contextModule5, adapterRegistry2, account, accountStore, accountCache, prefs2);
        // Account and token routing share accountSetter: AccountRouter pairs it with AuthSetter,
        // and TokenRouter pairs it with the token setter built on httpProvider.
        accountRouter = new AccountRouter(authSetter, accountSetter);
        tokenSetter = new TokenSetter(httpProvider);
        tokenRouter = new TokenRouter(tokenSetter, accountSetter);
        ValueSource mainExecutor7 = parent16.mainExecutorProvider;
        // NetworkSetter takes tokenRouter, so the account and token chain above must be built
        // first.
        networkSetter = new NetworkSetter(this.eventBridge, this.adFactory, tokenRouter, executorFactory, mainExecutor7, timeoutProvider, singletonProvider, 0);
        AbstractMap networkEntries = new LinkedHashMap<>(FactoryUtil.mapCapacity(1));
        networkEntries.put("Network", networkSetter);
        // Unlike the other maps, this one is a LazySourceMap, and its "Network" entry skips the
        // requireNonNull check.
        networkMap = new LazySourceMap(networkEntries);
        cacheSetter = new CacheSetter(dispatchModule, this.networkStateProvider, 1);
        cacheProvider2 = ScopedSources.cached(new CacheFactory(renderSourceProvider, executorFactory, 1));
        AppComponent parent17 = this.parentComponent;
        AppContextFactory appContext8 = parent17.appContextFactory;
        ValueSource deviceInfo2 = parent17.deviceInfoProvider;
        ValueSource prefs3 = parent17.prefsProvider;
        // CacheSetFactory combines the event bridge, ads, policy bridge and parent device info and
        // preferences; the user source wraps it with userModule.
        cacheSetProvider = ScopedSources.cached(new CacheSetFactory(this.eventBridge, this.adFactory, appContext8, policyBridge, deviceInfo2, prefs3, 0));
        userProvider = ScopedSources.cached(new UserFactory(userModule, cacheSetProvider, 0));
        userSetProvider = ScopedSources.cached(new UserSetFactory(this.interstitialProvider, executorFactory, this.readerProvider, 2));
        userSetter = new UserSetter(this.settingsProvider);
        lifecycleSetter = new LifecycleSetter(providerModule);
        promptSetter = new PromptSetter(this.videoProvider, executorFactory, 2);
        ValueSource audioManager2 = this.parentComponent.audioManagerProvider;
        promptHolder = new PromptHolder(this.eventBridge, audioManager2);
        promptProvider = ScopedSources.cached(new DrawerFactory(promptHolder, executorFactory, 2));
        // Six add calls and two addAll calls match (6, 2): userSetter and lifecycleSetter go in
        // with addAll.
        SetBuilder promptBuilder = new SetBuilder(6, 2);
        promptBuilder.add(cacheSetter);
        promptBuilder.add(cacheProvider2);
        promptBuilder.add(userProvider);
        promptBuilder.add(userSetProvider);
        promptBuilder.addAll(userSetter);
        promptBuilder.addAll(lifecycleSetter);
        promptBuilder.add(promptSetter);
        promptBuilder.add(promptProvider);
        promptSet = promptBuilder.build();
        promptSetSetter = new PromptSetSetter(promptSet);
        // Joins the lazy network map with the prompt setter; UiFactory takes the result.
        combinedSetter = new CombinedSetter(networkMap, promptSetSetter);
        // Eleven inputs from across the graph, so this must stay after every one of them.
        // Reordering would pass an unassigned field, which is null, into the factory.
        uiProvider = ScopedSources.cached(new UiFactory(timingTracker, this.adFactory, consentProvider, setterDispatcher, this.openSetter, offlineSetProvider, this.sourceFallback, accountRouter, roomProvider, combinedSetter, scopeProvider));
        ValueSource settings = this.settingsProvider;
        // The remaining fields are built from the settings, network state and the three modules;
        // none of them is passed to UiFactory.
        uiSetter = new ScheduleFactory(settings);
        uiMapSetter = new UiMapSetter(providerModule, 1);
        ValueSource networkState = this.networkStateProvider;
        uiPageSetter = new HttpFactory(dispatchModule, networkState, 0);
        uiMenuSetter = new UiMenuSetter(extensionModule, settings);
        uiSheetSetter = new UiSheetSetter(providerModule, 1);
        uiFlagSetter = new UiFlagSetter(dispatchModule, networkState);
        uiFlagProvider = ScopedSources.cached(new UiFlagSetter(renderSourceProvider, executorFactory, 1));
        this.uiRouter = new UserSetFactory(extensionModule, this.settingsProvider);
        uiGate = new PolicyFactory(providerModule, 2);
        this.uiBridge = new UiBridge(dispatchModule, this.networkStateProvider, 1);
        uiBridgeProvider = ScopedSources.cached(new PromptSetter(renderSourceProvider, executorFactory, 1));
        uiCounter = new ConsentFactory(extensionModule, this.settingsProvider);
        uiCounterSetter = new UiCounterSetter(providerModule, 0);
        uiTimer = new UiTimer(providerModule, 1);
        this.uiTimerSetter = new UiTimerSetter(providerModule, 3);
        uiDelaySetter = new DelaySetter(providerModule, 2);
        uiDelayProvider = ScopedSources.cached(new SettingsFactory(dispatchModule, this.networkStateProvider));
        uiAnimProvider = ScopedSources.cached(new VideoFactory(renderSourceProvider, executorFactory, 1));
        uiAnimProvider2 = ScopedSources.cached(new RoutingHub(this.interstitialProvider, executorFactory, this.readerProvider, 1));
        this.uiAnimSetter = new UiAnimSetter(extensionModule, this.settingsProvider);
        uiListSetter = new UiListSetter(providerModule, 1);
        uiListHolder = new UiListHolder(providerModule, 0);
        uiListProvider = ScopedSources.cached(new UiListFactory(windowProvider, executorFactory, 2));
        this.uiListSetter2 = new UiListSecondSetter(providerModule, 1);
        uiTextSetter = new UiTextSetter(extensionModule, this.settingsProvider);
        uiTextHolder = new UiTextHolder(providerModule, 1);
        // No add calls and two addAll calls match (0, 2); the cookie factory below wraps the
        // resulting text set.
        SetBuilder textBuilder = new SetBuilder(0, 2);
        textBuilder.addAll(uiTextSetter);
        textBuilder.addAll(uiTextHolder);
        this.uiTextSet = textBuilder.build();
        uiTextProvider = ScopedSources.cached(new CookieFactory(this.uiTextSet, 2));
        uiStateSetter = new InspectorFactory(providerModule, 3);
        uiStateHolder = new UiStateHolder();
        this.uiStateSetter2 = new UiStateSecondSetter(providerModule, 0);
        uiSetRouter = new UiSetRouter(providerModule, 2);
        // One addAll call and no add call, so the arguments are (0, 1).
        SetBuilder routerSetBuilder = new SetBuilder(0, 1);
        routerSetBuilder.addAll(uiSetRouter);
        uiSetHolder = routerSetBuilder.build();
        uiSetProvider = ScopedSources.cached(new UiSetFactory(uiSetHolder, 1));
        uiSetterLast = new UiLastSetter(providerModule, 1);
        uiSetterFinal = new UiFinalSetter(providerModule, 0);
    }

    @Override
    public final ModuleSettings moduleSettings() {
        // Reads the settings straight from providerModule, without going through any source in the
        // graph.
        return providerModule.moduleSettings;
    }

    @Override
    public final UiController uiController() {
        // Casts whatever uiProvider's get() returns; a value of another type would throw
        // ClassCastException.
        return (UiController) uiProvider.get();
    }

    @Override
    public final RendererRegistry rendererRegistry() {
        // The renderer registry is the value of rendererSet2, the source built over the renderer
        // set.
        return (RendererRegistry) rendererSet2.get();
    }

    @Override
    public final ChildComponent newChildComponent(RequestParams params, RequestCallback callback) {
        // Each call builds a new child from the parent and this instance, plus the request
        // parameters and callback.
        return new ChildComponentImpl(parentComponent, self, params, callback);
    }

    @Override
    public final SharedState sharedState() {
        // Returns the value of the same shared singleton source that is passed to several
        // consumers in the constructor.
        return (SharedState) singletonProvider.get();
    }

    @Override
    public final ConfigValue configValue() {
        // Calls the static AdFactory.provideConfig on configModule on each call; it does not go
        // through the adFactory field.
        return AdFactory.provideConfig(configModule);
    }
}
