/*
 * Builds, in one constructor, the object graph that serves ad loading: each final field is a
 * provider made from constructor arguments, from modules read off appConfig, or from fields
 * assigned earlier in the same constructor. Providers are grouped into ProviderSet instances
 * through ProviderSetBuilder, and into ProviderMap or NamedProviderMap instances keyed by
 * SignalType or by strings, and these groups feed larger providers. The main chain ends at
 * eventLoaderProvider, which takes eleven of the earlier fields. The overridden getters call get()
 * on eventLoaderProvider, loaderHub or adsProvider and cast the result, or return appContext
 * settings or a measurement object. createSession makes a new AppComponent4 bound to appConfig and
 * this instance. Because the fields are final and filled in order, the order of the constructor
 * steps is the order in which dependencies become available.
 */
package app.component;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Final subclass of BaseAdComponent; its public fields expose every provider built below, and the
 * overridden methods at the end are the entry points that hand out loaders, settings, sessions and
 * measurement.
 */
public final class AppComponents extends BaseAdComponent {
    /**
     * The initializer runs before the constructor body, so self already equals this when the
     * constructor reaches InstanceProvider.of(self); createSession also passes it to each
     * AppComponent4.
     */
    public final AppComponents self = this;
    /**
     * Most constructor steps read a module field from here (contextModule, settingsModule,
     * taskQueueProvider, pageExecutorProvider and others), and createSession forwards it to each
     * new session, so it must be assigned before anything else.
     */
    public final AppComponent appConfig;
    public final AdFactoryModule adFactory;
    public final AppContextModule appContext;
    /**
     * Built from appConfig.contextModule and shared by many later providers, among them adLoader,
     * pageLoader, networkSource, loadProvider, rendererHub, tagFactory and networkAdapter.
     */
    public final TimerProvider timerFactory;
    /**
     * Built from adFactory alone; most later steps read it, including requestFactory,
     * loaderProvider, networkRegistry and the poll, buffer and pipe providers.
     */
    public final CacheProvider cacheFactory;
    public final RequestProvider requestFactory;
    /**
     * The wrapped ConsentProvider over appConfig.cookieProvider; getNativeProvider calls get() on
     * it, and it also feeds poolRenderer, tagFactory, adResponseProvider and networkAdapter.
     */
    public final ValueProvider adsProvider;
    public final SchedulerProvider scheduler;
    public final ValueProvider clock;
    public final ValueProvider loaderProvider;
    /**
     * Takes seven of the earliest fields and is only read again as the first argument of the
     * EventLoaderFactory behind eventLoaderProvider.
     */
    public final AdLoaderProvider adLoader;
    public final PageLoaderProvider pageLoader;
    public final RegistryProvider networkRegistry;
    public final ValueProvider hookProvider;
    /**
     * Wrapped EventLoaderSourceProvider; reused by signalsAdapter, settingsProvider and tagSink,
     * so it must stay ahead of those three steps.
     */
    public final ValueProvider eventLoader;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererProvider;
    /**
     * Holds two entries keyed by SignalType, SIGNALS and RENDERER, in that insertion order.
     */
    public final ProviderMap signalsMap;
    public final SignalsAdapterProvider signalsAdapter;
    public final ValueProvider eventProvider;
    /**
     * A ProviderSet of two static element factories, read only by adsCache.
     */
    public final ProviderSet adsProvider2;
    public final ValueProvider adsCache;
    public final ProviderSet pageProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider storeProvider;
    public final ValueProvider accessProvider;
    public final ValueProvider adConfigProvider;
    public final RendererConfigProvider rendererConfig;
    public final ValueProvider contextProvider;
    public final BannerRegistryProvider bannerRegistry;
    public final ValueProvider adapterProvider;
    public final ProviderSet bidderProvider;
    /**
     * Wraps bidderProvider, and is itself passed into nativeProvider.
     */
    public final ConfigGateProvider configGate;
    public final ValueProvider nativeProvider;
    public final ConsentProvider consentProvider;
    /**
     * One string-keyed entry, "setAppMeasurementNPA", backed by consentProvider; setterRegistry
     * receives it next to setterMap.
     */
    public final ProviderMap consentMap;
    public final ValueProvider networkSource;
    public final CookieProvider cookieProvider;
    public final RenderBrowserProvider renderBrowserProvider;
    public final ContentSourceProvider contentProvider;
    public final ValueProvider contentPolicyProvider;
    public final OptedOutProvider optedOutProvider;
    public final RequestProvider consentSettingsProvider;
    public final InspectorProvider inspectorProvider;
    public final TestModeProvider testModeProvider;
    public final RegistryProvider policyProvider;
    /**
     * Eight string-keyed entries built with ProviderMapBuilder; its keys are different from the
     * one key in consentMap.
     */
    public final ProviderMap setterMap;
    public final SetterRegistryProvider setterRegistry;
    public final RewardLoaderProvider rewardLoader;
    public final ValueProvider emptyProvider;
    public final ValueProvider interstitialProvider;
    public final ValueProvider loadProvider;
    public final AppRequestProvider appRequestFactory;
    /**
     * Holds the factory made by InstanceProvider.ofNullable(sessionHandler), so it may wrap a null
     * handler.
     */
    public final InstanceProvider eventFactory;
    public final ValueProvider settingsProvider;
    public final ValueProvider pingFactory;
    public final ValueProvider sessionLoader;
    public final ValueProvider bannerSource;
    public final ValueProvider bannerFactory;
    public final CacheOptionsProvider cacheOptions;
    public final RequestProvider cacheRequestFactory;
    public final ValueProvider adStoreProvider;
    public final LoaderRendererProvider loaderRenderer;
    public final TokenHolderProvider tokenHolder;
    public final ValueProvider tokenGenerator;
    public final ValueProvider resolverProvider;
    public final ValueProvider resolverFactory;
    public final ValueProvider connectionProvider;
    public final ConnectionFactoryProvider connectionFactory;
    public final RendererRouterProvider rendererRouter;
    public final RendererHubProvider rendererHub;
    public final DispatchRendererProvider dispatchRenderer;
    public final ProviderSet interceptorProvider;
    public final InterceptorProvider interceptorFactory;
    public final StateRendererProvider stateRenderer;
    public final FetchRendererProvider fetchRenderer;
    public final BannerSinkProvider bannerSink;
    public final FileRendererProvider fileRenderer;
    public final WrapperRendererProvider wrapperRenderer;
    public final LoaderRendererProvider proxyRenderer;
    public final DispatchRendererProvider jsonRenderer;
    public final HandlerRendererProvider handlerRenderer;
    public final ClientHandlerProvider clientHandler;
    public final StreamRendererProvider streamRenderer;
    public final ValueProvider streamProvider;
    public final StreamRendererProvider streamHandler;
    public final RedirectRendererProvider redirectRenderer;
    public final HeaderRendererProvider headerRenderer;
    public final RequestProvider cookieBuilder;
    public final KeyRendererProvider keyRenderer;
    public final KeySourceProvider keyProvider;
    public final SignRendererProvider signRenderer;
    public final SignSourceProvider signProvider;
    public final ValueProvider nonceProvider;
    public final TimingRendererProvider timingRenderer;
    public final WrapperRendererProvider timingProvider;
    /**
     * Holds the factory made by InstanceProvider.ofNullable(intentResolver); pollRenderer receives
     * the same factory object.
     */
    public final InstanceProvider pollProvider;
    public final InspectorProvider pollRenderer;
    public final PollFactoryProvider pollFactory;
    public final PollHolderProvider pollHolder;
    public final BufferRendererProvider bufferRenderer;
    public final BufferSourceProvider bufferProvider;
    public final BufferFactoryProvider bufferFactory;
    public final BufferHolderProvider bufferHolder;
    public final BufferManagerProvider bufferManager;
    public final ConsentProvider poolProvider;
    /**
     * The largest group here: a ProviderSet of 34 entries, later consumed by poolRenderer.
     */
    public final ProviderSet poolFactory;
    public final PoolRendererProvider poolRenderer;
    public final CaptureSourceProvider captureProvider;
    public final CaptureFactoryProvider captureFactory;
    public final CaptureRendererProvider captureRenderer;
    public final CaptureHolderProvider captureHolder;
    public final ValueProvider sinkProvider;
    public final ValueProvider sinkRenderer;
    public final ProviderSet sinkSet;
    /**
     * Wrapped AppRequestProvider over appContext and sinkSet; getInterstitialProvider calls get()
     * on this field, not on interstitialProvider.
     */
    public final ValueProvider loaderHub;
    public final LoaderSourceProvider loaderSource;
    public final ValueProvider loaderSink;
    /**
     * The InstanceProvider made from self; firstPartyRenderer receives it by this field, while
     * pipeRenderer, pipeFactory and tagRenderer receive the same object as selfFactory.
     */
    public final InstanceProvider pipeProvider;
    public final PipeRendererProvider pipeRenderer;
    public final PipeHolderProvider pipeHolder;
    public final PipeFactoryProvider pipeFactory;
    public final PipeHolderProvider pipeSink;
    public final ThirdPartyRendererProvider thirdPartyRenderer;
    public final TagRendererProvider tagRenderer;
    public final TagSourceProvider tagProvider;
    public final RtbRendererProvider rtbRendererRewarded;
    public final ValueProvider tagFactory;
    public final BannerSinkProvider tagHandler;
    public final ValueProvider tagSink;
    public final FirstPartyRendererProvider firstPartyRenderer;
    public final TargetRendererProvider targetRenderer;
    public final TargetSourceProvider targetProvider;
    /**
     * Declared as CacheOptionsProvider but registered in rendererSet under the key
     * "RecursiveRenderer".
     */
    public final CacheOptionsProvider recursiveRenderer;
    /**
     * String-keyed map of four renderer providers, wrapped by rendererSource.
     */
    public final ProviderMap rendererSet;
    public final ValueProvider rendererSource;
    public final AdResponseSourceProvider adResponseProvider;
    public final AdRequestCreatorProvider adRequestCreator;
    public final ValueProvider adRequestFactory;
    public final ProviderSet adRequestSet;
    public final ValueProvider adResponseFactory;
    /**
     * Always made from InstanceProvider.ofNullable(null) in the constructor, and passed to
     * EventLoaderFactory.
     */
    public final InstanceProvider adResponseHolder;
    public final NetworkInfoSourceProvider networkInfoProvider;
    public final DeviceInfoSourceProvider deviceInfoProvider;
    public final InfoCollectorProvider infoCollector;
    public final CollectorSourceProvider collectorProvider;
    public final CollectorFactoryProvider collectorFactory;
    public final NetworkAdapterProvider networkAdapter;
    /**
     * NamedProviderMap with the single key "Network", read by eventSource.
     */
    public final NamedProviderMap networkMap;
    public final SignalAdapterProvider signalAdapter;
    public final ValueProvider timeoutProvider;
    public final ValueProvider mediationProvider;
    public final ValueProvider mediationLoader;
    public final ValueProvider eventTrackerProvider;
    public final PingSourceProvider pingProvider;
    public final UrlSourceProvider urlProvider;
    public final UrlFactoryProvider urlFactory;
    public final UrlHolderProvider urlHolder;
    public final ValueProvider urlSet;
    public final ProviderSet eventSet;
    public final EventHolderProvider eventHolder;
    public final EventSourceProvider eventSource;
    /**
     * Wrapped EventLoaderFactory that closes the main chain; getBannerProvider calls get() on it
     * and casts to BannerLoader.
     */
    public final ValueProvider eventLoaderProvider;
    public final SessionFactoryProvider sessionFactory;
    public final LoggerFactoryProvider loggerFactory;
    public final ClientFactoryProvider clientFactory;
    public final PipeRendererProvider requestSigner;
    public final UserAgentFactoryProvider userAgentFactory;
    public final ValueProvider userAgentProvider;
    public final InspectorProvider userAgentHolder;
    public final HeaderSourceProvider headerProvider;
    public final ValueProvider cookieHandler;
    public final CookieFactoryProvider cookieFactory;
    public final CookieSetProvider cookieSet;
    public final DnsFactoryProvider dnsFactory;
    public final ProxySourceProvider proxyProvider;
    public final ValueProvider proxyHolder;
    public final PipeFactoryProvider sslProvider;
    public final RegistryProvider sslFactory;
    public final CertFactoryProvider certFactory;
    public final HandlerRendererProvider pinFactory;
    public final ValueProvider hostFactory;
    public final ValueProvider hostHolder;
    public final ValueProvider pinProvider;
    public final PinHolderProvider pinHolder;
    public final PinRendererProvider pinRenderer;
    public final CertSourceProvider certProvider;
    public final ValueProvider certHolder;
    public final SslHolderProvider sslHolder;
    public final SslRendererProvider sslRenderer;
    public final ProviderSet bidderSet;
    public final ValueProvider bidderSource;
    public final InspectorProvider bidderHolder;
    public final BidderSourceProvider bidderProvider2;
    public final BidderFactoryProvider bidderFactory;
    public final BidderSinkProvider bidderSink;
    public final ProviderSet bidRouter;
    public final ValueProvider bidBuilder;
    public final BidHolderProvider bidHolder;
    public final BidSinkProvider bidSink;

    /**
     * requestManager1 goes only to appRequestFactory and lifecycle only to mediationLoader;
     * clockSource is paired with adConfigProvider in seven providers; utilities is paired with
     * connectionProvider in six; sessionHandler and intentResolver pass through
     * InstanceProvider.ofNullable, so a null value for them is accepted at construction.
     */
    public AppComponents(AppComponent appComponent, AdUtilities utilities, com.bumptech.glide.manager.g_2 requestManager1, LifecycleModule lifecycle, ClockModule clockSource, AppContextModule appContext1, AdFactoryModule adFactory1, ClockModule timeSource, SessionHandler sessionHandler, IntentResolver intentResolver) {
        // Must come first: the next steps read appConfig by simple name, and Java rejects reading
        // a blank final field before it is definitely assigned, so moving a step above its inputs
        // fails to compile rather than producing a null.
        this.appConfig = appComponent;
        adFactory = adFactory1;
        appContext = appContext1;
        /* init timerFactory */
        ContextModule contextModule = appConfig.contextModule;
        // timerFactory is the first provider made because later steps up to networkAdapter take it
        // as a direct argument.
        timerFactory = new TimerProvider(contextModule);
        /* init cacheFactory */
        cacheFactory = new CacheProvider(adFactory);
        /* init requestFactory */
        requestFactory = new RequestProvider(cacheFactory, 2);
        /* init adsProvider */
        ValueProvider lazyProvider = appConfig.cookieProvider;
        // The ConsentProvider is wrapped before being stored, so every consumer of adsProvider,
        // including getNativeProvider, sees the wrapped value and not the raw provider.
        adsProvider = CachedProvider.wrap(new ConsentProvider(lazyProvider, 4));
        /* init scheduler */
        ValueProvider dataProvider = appConfig.dataProvider;
        // The scheduler comes from appConfig.dataProvider and is shared with loaderProvider,
        // loadProvider, bannerSource, resolverFactory and clientHandler.
        scheduler = new SchedulerProvider(dataProvider);
        /* init clock */
        clock = CachedProvider.wrap(ClockFactory.INSTANCE);
        /* init loaderProvider */
        ValueProvider authProvider = appConfig.authProvider;
        loaderProvider = CachedProvider.wrap(new LoaderSourceFactory(authProvider, scheduler, cacheFactory, clock));
        /* init adLoader */
        InstanceProvider retrySource = appConfig.retryModule;
        SettingsModule settingsModule = appConfig.settingsModule;
        // One static flag set read once and shared by every provider in this constructor that
        // takes flagSet, so all of them see the same object.
        FlagSet flagSet = FlagDefaults.FLAGS;
        // Argument order is retry module, timerFactory, settings, cacheFactory, requestFactory,
        // adsProvider, loaderProvider; every one of them is set by this point.
        adLoader = new AdLoaderProvider(retrySource, timerFactory, settingsModule, cacheFactory, requestFactory, adsProvider, loaderProvider);
        /* init pageLoader */
        pageLoader = new PageLoaderProvider(timerFactory);
        /* init networkRegistry */
        networkRegistry = new RegistryProvider(cacheFactory, 1);
        /* init hookProvider */
        hookProvider = CachedProvider.wrap(AdUtilities.HOOK_FACTORY);
        /* init eventLoader */
        ContextModule contextSource = appConfig.contextModule;
        SettingsModule settingsSource = appConfig.settingsModule;
        // Combines the context and settings modules with pageLoader, networkRegistry and
        // hookProvider, all assigned above.
        eventLoader = CachedProvider.wrap(new EventLoaderSourceProvider(contextSource, pageLoader, settingsSource, networkRegistry, hookProvider, 0));
        /* init signalsProvider */
        signalsProvider = CachedProvider.wrap(SignalsFactory.INSTANCE);
        /* init rendererProvider */
        rendererProvider = CachedProvider.wrap(RendererFactory.INSTANCE);
        /* init signalsMap */
        {
            int hbCount = ProviderMap.count;
            // LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER;
            // the capacity argument 2 equals the number of entries put.
            AbstractMap providerMap = new LinkedHashMap<>(CollectionUtil.capacity(2));
            SignalType signalsType = SignalType.SIGNALS;
            // Objects.requireNonNull throws NullPointerException with message "provider" if the
            // value is null, so a missing provider stops construction here instead of entering the
            // map.
            Objects.requireNonNull(signalsProvider, "provider");
            providerMap.put(signalsType, signalsProvider);
            SignalType rendererType = SignalType.RENDERER;
            Objects.requireNonNull(rendererProvider, "provider");
            providerMap.put(rendererType, rendererProvider);
            // The map is handed to ProviderMap once both entries are in place; signalsAdapter
            // reads it next.
            signalsMap = new ProviderMap(providerMap);
        }
        /* init signalsAdapter */
        signalsAdapter = new SignalsAdapterProvider(eventLoader, signalsMap);
        /* init eventProvider */
        eventProvider = CachedProvider.wrap(new EventProviderFactory(flagSet, signalsAdapter, 1));
        /* init adsProvider2 */
        {
            int kbCount = ProviderSet.count;
            // Each ProviderSetBuilder in this constructor is created with the count of add calls
            // followed by the count of addAll calls that follow it, here (2, 0) for two add calls
            // and none of addAll.
            ProviderSetBuilder builder1 = new ProviderSetBuilder(2, 0);
            builder1.add(DefaultFactories.ADS_ELEMENT);
            builder1.add(AdsModule.ElementFactory.INSTANCE);
            adsProvider2 = builder1.build();
        }
        /* init adsCache */
        ValueProvider pageExecutor = appConfig.pageExecutorProvider;
        // Combines loaderProvider, the two-entry adsProvider2 set and the page executor;
        // accessProvider consumes it.
        adsCache = CachedProvider.wrap(new BufferManagerProvider(loaderProvider, adsProvider2, pageExecutor, 1));
        /* init pageProvider */
        {
            // One add call, matching the (1, 0) arguments.
            ProviderSetBuilder builder4 = new ProviderSetBuilder(1, 0);
            builder4.add(PageFactory.INSTANCE);
            pageProvider = builder4.build();
        }
        /* init viewProvider */
        viewProvider = CachedProvider.wrap(new TestModeProvider(hookProvider, 2));
        /* init storeProvider */
        storeProvider = CachedProvider.wrap(new StoreSourceProvider(pageProvider, viewProvider, 3));
        /* init accessProvider */
        accessProvider = CachedProvider.wrap(new KeyRendererProvider(adsCache, storeProvider, 1));
        /* init adConfigProvider */
        {
            ValueProvider bannerSource = appConfig.bannerProvider;
            InstanceProvider retrySource2 = appConfig.retryModule;
            // Built from the banner provider and retry module; adConfigProvider is then paired
            // with clockSource in rendererConfig, cacheOptions, requestSigner, cookieFactory,
            // sslProvider, pinHolder and sslHolder.
            adConfigProvider = CachedProvider.wrap(new LoaderRendererProvider(bannerSource, retrySource2, 2));
        }
        /* init rendererConfig */
        rendererConfig = new RendererConfigProvider(clockSource, adConfigProvider);
        /* init contextProvider */
        contextProvider = CachedProvider.wrap(DefaultFactories.CONTEXT);
        /* init bannerRegistry */
        bannerRegistry = new BannerRegistryProvider(contextProvider);
        /* init adapterProvider */
        adapterProvider = CachedProvider.wrap(new SignRendererProvider(bannerRegistry, flagSet, 3));
        /* init bidderProvider */
        {
            // Two add calls (accessProvider, adapterProvider) and two addAll calls (eventProvider,
            // rendererConfig) match the (2, 2) arguments.
            ProviderSetBuilder builder6 = new ProviderSetBuilder(2, 2);
            builder6.addAll(eventProvider);
            builder6.add(accessProvider);
            builder6.addAll(rendererConfig);
            builder6.add(adapterProvider);
            bidderProvider = builder6.build();
        }
        /* init configGate */
        configGate = new ConfigGateProvider(bidderProvider);
        /* init nativeProvider */
        {
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            // nativeProvider is read by resolverProvider, captureProvider, pipeHolder, pipeSink,
            // rtbRendererRewarded, adResponseProvider and EventLoaderFactory, so it must precede
            // all of them.
            nativeProvider = CachedProvider.wrap(new CookieFactoryProvider(flagSet, scheduledExecutor, configGate, 2));
        }
        /* init consentProvider */
        {
            BundleModule bundleModule = appConfig.bundleModule;
            // Built from appConfig.bundleModule and placed in consentMap below.
            consentProvider = new ConsentProvider(bundleModule, 1);
        }
        /* init consentMap */
        {
            AbstractMap providerMap1 = new LinkedHashMap<>(CollectionUtil.capacity(1));
            Objects.requireNonNull(consentProvider, "provider");
            // The key is the exact string the map is looked up by; renaming it changes which entry
            // a lookup finds.
            providerMap1.put("setAppMeasurementNPA", consentProvider);
            consentMap = new ProviderMap(providerMap1);
        }
        /* init networkSource */
        networkSource = CachedProvider.wrap(new ClientFactoryProvider(adFactory, timerFactory, 2));
        /* init cookieProvider */
        cookieProvider = new CookieProvider(networkSource, 0);
        /* init renderBrowserProvider */
        {
            ValueProvider routerProvider = appConfig.routerProvider;
            renderBrowserProvider = new RenderBrowserProvider(routerProvider, 0);
        }
        /* init contentProvider */
        contentProvider = new ContentSourceProvider(appConfig.dataProvider);
        /* init contentPolicyProvider */
        contentPolicyProvider = CachedProvider.wrap(new ContentPolicySourceProvider(contentProvider, 0));
        /* init optedOutProvider */
        {
            optedOutProvider = new OptedOutProvider(contentProvider, 0);
        }
        /* init consentSettingsProvider */
        consentSettingsProvider = new RequestProvider(timerFactory, 0);
        /* init inspectorProvider */
        {
            ValueProvider taskQueue = appConfig.taskQueueProvider;
            // inspectorProvider, testModeProvider and policyProvider each read the same
            // appConfig.taskQueueProvider into their own local.
            inspectorProvider = new InspectorProvider(taskQueue, 0);
        }
        /* init testModeProvider */
        {
            ValueProvider taskQueue2 = appConfig.taskQueueProvider;
            testModeProvider = new TestModeProvider(taskQueue2, 0);
        }
        /* init policyProvider */
        {
            ValueProvider taskQueue3 = appConfig.taskQueueProvider;
            policyProvider = new RegistryProvider(taskQueue3, 0);
        }
        /* init setterMap */
        {
            // ProviderMapBuilder is sized 8 for the eight put calls below; unlike the hand-built
            // LinkedHashMap blocks, no requireNonNull check runs before each put.
            ProviderMapBuilder mapBuilder = new ProviderMapBuilder(8);
            mapBuilder.put("setCookie", cookieProvider);
            mapBuilder.put("setRenderInBrowser", renderBrowserProvider);
            mapBuilder.put("contentUrlOptedOutSetting", contentPolicyProvider);
            mapBuilder.put("contentVerticalOptedOutSetting", optedOutProvider);
            mapBuilder.put("setAppMeasurementConsentConfig", consentSettingsProvider);
            mapBuilder.put("setInspectorGesture", inspectorProvider);
            mapBuilder.put("setTestMode", testModeProvider);
            mapBuilder.put("setPolicyViolations", policyProvider);
            // The built map backs setterRegistry together with consentMap.
            setterMap = mapBuilder.build();
        }
        /* init setterRegistry */
        setterRegistry = new SetterRegistryProvider(consentMap, setterMap);
        /* init rewardLoader */
        {
            ValueProvider rewardSource = appConfig.rewardProvider;
            ValueProvider rewardConfig = appConfig.rewardConfigProvider;
            ValueProvider imageProvider = appConfig.imageProvider;
            ValueProvider sessionSource = appConfig.sessionProvider;
            // Four appConfig sources only; interstitialProvider is its only reader.
            rewardLoader = new RewardLoaderProvider(rewardSource, rewardConfig, imageProvider, sessionSource);
        }
        /* init emptyProvider */
        emptyProvider = CachedProvider.wrap(CollectionUtil.EMPTY);
        /* init interstitialProvider */
        {
            ValueProvider pageExecutorSource = appConfig.pageExecutorProvider;
            ValueProvider workerProvider = appConfig.workerProvider;
            // interstitialProvider feeds adResponseProvider and loaderSink;
            // getInterstitialProvider does not read it.
            interstitialProvider = CachedProvider.wrap(new InterstitialSourceProvider(appContext, pageExecutorSource, rewardLoader, emptyProvider, workerProvider));
        }
        /* init loadProvider */
        loadProvider = CachedProvider.wrap(new LoadSourceProvider(timerFactory, scheduler, 2));
        /* init appRequestFactory */
        appRequestFactory = new AppRequestProvider(requestManager1, loadProvider, 2);
        /* init eventFactory */
        ProviderFactory sessionHandlerFactory = InstanceProvider.ofNullable(sessionHandler);
        eventFactory = (InstanceProvider) sessionHandlerFactory;
        /* init settingsProvider */
        {
            // Receives the same sessionHandlerFactory object stored in eventFactory, so both
            // fields refer to one factory.
            settingsProvider = CachedProvider.wrap(new LoadSourceProvider(eventLoader, sessionHandlerFactory, 1));
        }
        /* init pingFactory */
        pingFactory = CachedProvider.wrap(new PingFactoryProvider(settingsProvider, flagSet, 1));
        /* init sessionLoader */
        {
            ValueProvider accessSource = appConfig.authProvider;
            // sessionLoader is reused with bannerSource in bannerFactory, eventTrackerProvider and
            // pinProvider.
            sessionLoader = CachedProvider.wrap(new SignRendererProvider(loaderProvider, accessSource, 2));
        }
        /* init bannerSource */
        bannerSource = CachedProvider.wrap(new ThirdPartyRendererProvider(viewProvider, appConfig.sessionProvider, scheduler, 1));
        /* init bannerFactory */
        bannerFactory = CachedProvider.wrap(new CookieFactoryProvider(sessionLoader, flagSet, bannerSource, 1));
        /* init cacheOptions */
        cacheOptions = new CacheOptionsProvider(clockSource, adConfigProvider);
        /* init cacheRequestFactory */
        cacheRequestFactory = new RequestProvider(appContext, 5);
        /* init adStoreProvider */
        adStoreProvider = CachedProvider.wrap(new SignSourceProvider(appConfig.taskQueueProvider, cacheFactory, 2));
        /* init loaderRenderer */
        loaderRenderer = new LoaderRendererProvider(adStoreProvider, flagSet, 3);
        /* init tokenHolder */
        tokenHolder = new TokenHolderProvider(networkSource);
        /* init tokenGenerator */
        tokenGenerator = CachedProvider.wrap(new PingFactoryProvider(networkSource, tokenHolder, 3));
        /* init resolverProvider */
        resolverProvider = CachedProvider.wrap(new StoreSourceProvider(nativeProvider, networkSource, 2));
        /* init resolverFactory */
        resolverFactory = CachedProvider.wrap(new RedirectRendererProvider(appConfig.pageExecutorProvider, scheduler, cacheFactory, 0));
        /* init connectionProvider */
        connectionProvider = CachedProvider.wrap(new DispatchRendererProvider(appConfig.pageExecutorProvider, resolverFactory, 0));
        /* init connectionFactory */
        connectionFactory = new ConnectionFactoryProvider(connectionProvider);
        /* init rendererRouter */
        {
            ValueProvider routeProvider = appConfig.rendererRouteProvider;
            CacheProvider cacheFactoryLocal = cacheFactory;
            // Takes both connectionFactory and the connectionProvider it wraps, plus loadProvider
            // and cacheFactory.
            rendererRouter = new RendererRouterProvider(connectionFactory, routeProvider, connectionProvider, loadProvider, cacheFactoryLocal);
        }
        /* init rendererHub */
        {
            ValueProvider hubSource = appConfig.hubProvider;
            ValueProvider dataSource = appConfig.dataProvider;
            // appConfig.hubProvider reaches this provider and is also added on its own to
            // poolFactory.
            rendererHub = new RendererHubProvider(hubSource, cacheFactory, timerFactory, dataSource, 1);
        }
        /* init dispatchRenderer */
        {
            ValueProvider pageExecutorSource = appConfig.pageExecutorProvider;
            dispatchRenderer = new DispatchRendererProvider(pageExecutorSource, cacheFactory, 2);
        }
        /* init interceptorProvider */
        {
            ProviderSetBuilder builder11 = new ProviderSetBuilder(1, 0);
            builder11.add(requestFactory);
            // One add call, matching (1, 0); interceptorFactory and bannerSink both take this set.
            interceptorProvider = builder11.build();
        }
        /* init interceptorFactory */
        interceptorFactory = new InterceptorProvider(flagSet, timerFactory, interceptorProvider, 1);
        /* init stateRenderer */
        {
            ValueProvider cacheSource = appConfig.cacheProvider;
            ValueProvider stateSource = appConfig.stateProvider;
            ValueProvider stateConfig = appConfig.stateConfigProvider;
            // Reads three appConfig sources and no earlier field.
            stateRenderer = new StateRendererProvider(cacheSource, stateSource, stateConfig);
        }
        /* init fetchRenderer */
        fetchRenderer = new FetchRendererProvider(networkSource, flagSet, 1);
        /* init bannerSink */
        bannerSink = new BannerSinkProvider(interceptorProvider, 4);
        /* init fileRenderer */
        fileRenderer = new FileRendererProvider(adFactory);
        /* init wrapperRenderer */
        wrapperRenderer = new WrapperRendererProvider(flagSet, fileRenderer, 2);
        /* init proxyRenderer */
        proxyRenderer = new LoaderRendererProvider(timerFactory, flagSet, 4);
        /* init jsonRenderer */
        jsonRenderer = new DispatchRendererProvider(tokenHolder, tokenGenerator, 3);
        /* init handlerRenderer */
        handlerRenderer = new HandlerRendererProvider(eventFactory, 1);
        /* init clientHandler */
        {
            SettingsModule settingsLocal = appConfig.settingsModule;
            clientHandler = new ClientHandlerProvider(cacheFactory, settingsLocal, scheduler, 0);
        }
        /* init streamRenderer */
        streamRenderer = new StreamRendererProvider(flagSet, timerFactory, 2);
        /* init streamProvider */
        {
            ValueProvider notifierProvider = appConfig.notifierProvider;
            // streamProvider must precede streamHandler, which wraps it.
            streamProvider = CachedProvider.wrap(new SessionFactoryProvider(notifierProvider, timerFactory, flagSet, 2));
        }
        /* init streamHandler */
        streamHandler = new StreamRendererProvider(streamProvider, flagSet, 1);
        /* init redirectRenderer */
        {
            TimerProvider timerB = timerFactory;
            SettingsModule settingsLocal = appConfig.settingsModule;
            redirectRenderer = new RedirectRendererProvider(flagSet, timerB, settingsLocal, 2);
        }
        /* init headerRenderer */
        {
            TimerProvider timerB = timerFactory;
            headerRenderer = new HeaderRendererProvider(flagSet, timerB, 1);
        }
        /* init cookieBuilder */
        cookieBuilder = new RequestProvider(flagSet, 4);
        /* init keyRenderer */
        {
            ValueProvider analyticsProvider = appConfig.analyticsProvider;
            TimerProvider timerB = timerFactory;
            keyRenderer = new KeyRendererProvider(analyticsProvider, timerB, 2);
        }
        /* init keyProvider */
        keyProvider = new KeySourceProvider(flagSet, 3);
        /* init signRenderer */
        {
            ValueProvider routerProvider = appConfig.routerProvider;
            signRenderer = new SignRendererProvider(flagSet, routerProvider, 4);
        }
        /* init signProvider */
        {
            ValueProvider dataSource = appConfig.dataProvider;
            signProvider = new SignSourceProvider(flagSet, dataSource, 3);
        }
        /* init nonceProvider */
        {
            ValueProvider cacheSource = appConfig.cacheProvider;
            // nonceProvider is shared by timingRenderer and tagProvider.
            nonceProvider = CachedProvider.wrap(new NonceSourceProvider(cacheSource, 1));
        }
        /* init timingRenderer */
        {
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            RequestProvider requestFactoryLocal = requestFactory;
            ValueProvider encoder = appConfig.encoderProvider;
            ValueProvider cacheSource = appConfig.cacheProvider;
            // Seven inputs, including networkSource and nonceProvider; the executor, encoder and
            // cache come from appConfig.
            timingRenderer = new TimingRendererProvider(scheduledExecutor, requestFactoryLocal, encoder, networkSource, cacheFactory, nonceProvider, cacheSource);
        }
        /* init timingProvider */
        {
            TimerProvider timerC = timerFactory;
            timingProvider = new WrapperRendererProvider(flagSet, timerC, 3);
        }
        /* init pollProvider */
        ProviderFactory intentFactory = InstanceProvider.ofNullable(intentResolver);
        pollProvider = (InstanceProvider) intentFactory;
        /* init pollRenderer */
        pollRenderer = new InspectorProvider(intentFactory, 2);
        /* init pollFactory */
        pollFactory = new PollFactoryProvider(hookProvider, clock, 4);
        /* init pollHolder */
        {
            ValueProvider pollSource = appConfig.pollSourceProvider;
            RequestProvider requestFactoryLocal = requestFactory;
            pollHolder = new PollHolderProvider(flagSet, pollSource, cacheFactory, requestFactoryLocal, 2);
        }
        /* init bufferRenderer */
        {
            ValueProvider taskQueue = appConfig.taskQueueProvider;
            bufferRenderer = new BufferRendererProvider(flagSet, taskQueue, 3);
        }
        /* init bufferProvider */
        {
            RequestProvider requestFactoryLocal = requestFactory;
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            InstanceProvider retrySource2 = appConfig.retryModule;
            bufferProvider = new BufferSourceProvider(scheduledExecutor, requestFactoryLocal, networkSource, cacheFactory, retrySource2);
        }
        /* init bufferFactory */
        {
            bufferFactory = new BufferFactoryProvider(flagSet, cacheFactory, 4);
        }
        /* init bufferHolder */
        {
            ValueProvider dataSource = appConfig.dataProvider;
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            TimerProvider timerC = timerFactory;
            bufferHolder = new BufferHolderProvider(timerC, dataSource, scheduledExecutor, flagSet, 0);
        }
        /* init bufferManager */
        {
            ValueProvider cacheSource = appConfig.bufferCacheProvider;
            bufferManager = new BufferManagerProvider(flagSet, cacheFactory, cacheSource, 3);
        }
        /* init poolProvider */
        {
            TimerProvider timerC = timerFactory;
            poolProvider = new ConsentProvider(timerC, 3);
        }
        /* init poolFactory */
        {
            // Thirty-four add calls match (34, 0); besides fields built here, two entries come
            // straight from appConfig: hubProvider and auxRendererProvider.
            ProviderSetBuilder builder34 = new ProviderSetBuilder(34, 0);
            builder34.add(rendererRouter);
            builder34.add(rendererHub);
            builder34.add(dispatchRenderer);
            builder34.add(interceptorFactory);
            builder34.add(stateRenderer);
            builder34.add(fetchRenderer);
            builder34.add(bannerSink);
            builder34.add(wrapperRenderer);
            builder34.add(proxyRenderer);
            builder34.add(jsonRenderer);
            builder34.add(handlerRenderer);
            builder34.add(clientHandler);
            builder34.add(streamRenderer);
            builder34.add(streamHandler);
            builder34.add(redirectRenderer);
            builder34.add(appConfig.hubProvider);
            builder34.add(headerRenderer);
            builder34.add(appConfig.auxRendererProvider);
            builder34.add(cookieBuilder);
            builder34.add(keyRenderer);
            builder34.add(keyProvider);
            builder34.add(signRenderer);
            builder34.add(signProvider);
            builder34.add(timingRenderer);
            builder34.add(timingProvider);
            builder34.add(pollRenderer);
            builder34.add(pollFactory);
            builder34.add(pollHolder);
            builder34.add(bufferRenderer);
            builder34.add(bufferProvider);
            builder34.add(bufferFactory);
            builder34.add(bufferHolder);
            builder34.add(bufferManager);
            // poolProvider is a ConsentProvider over timerFactory and is the last of the 34
            // entries.
            builder34.add(poolProvider);
            poolFactory = builder34.build();
        }
        /* init poolRenderer */
        {
            ContextModule contextLocal = appConfig.contextModule;
            // poolRenderer takes the full poolFactory set with adsProvider and the image provider,
            // and is then consumed by captureProvider.
            poolRenderer = new PoolRendererProvider(contextLocal, poolFactory, adsProvider, appConfig.imageProvider);
        }
        /* init captureProvider */
        {
            SettingsModule settingsLocal = appConfig.settingsModule;
            ContentSourceProvider contentSource = contentProvider;
            // Nine inputs; captureProvider is later read by captureHolder and by
            // EventLoaderFactory.
            captureProvider = new CaptureSourceProvider(nativeProvider, settingsLocal, tokenHolder, pageLoader, tokenGenerator, resolverProvider, contentSource, hookProvider, poolRenderer);
        }
        /* init captureFactory */
        {
            TimerProvider timerD = timerFactory;
            captureFactory = new CaptureFactoryProvider(timerD);
        }
        /* init captureRenderer */
        {
            ValueProvider captureSource = appConfig.captureSourceProvider;
            // captureRenderer joins captureFactory with appConfig.captureSourceProvider.
            captureRenderer = new CaptureRendererProvider(captureFactory, captureSource);
        }
        /* init captureHolder */
        {
            TimerProvider timerD = timerFactory;
            // captureHolder brings together captureProvider, captureRenderer, contextProvider and
            // contentProvider.
            captureHolder = new CaptureHolderProvider(timerD, captureProvider, contextProvider, captureRenderer, contentProvider);
        }
        /* init sinkProvider */
        {
            ContentSourceProvider contentSource = contentProvider;
            // sinkProvider feeds both sinkRenderer and certHolder.
            sinkProvider = CachedProvider.wrap(new PingFactoryProvider(captureHolder, contentSource, 4));
        }
        /* init sinkRenderer */
        {
            sinkRenderer = CachedProvider.wrap(new SinkRendererProvider(sinkProvider, flagSet, 3));
        }
        /* init sinkSet */
        {
            // Five add calls and two addAll calls (cacheOptions, cacheRequestFactory) match (5,
            // 2).
            ProviderSetBuilder builder5 = new ProviderSetBuilder(5, 2);
            builder5.add(appRequestFactory);
            builder5.add(pingFactory);
            builder5.add(bannerFactory);
            builder5.addAll(cacheOptions);
            builder5.addAll(cacheRequestFactory);
            builder5.add(loaderRenderer);
            builder5.add(sinkRenderer);
            sinkSet = builder5.build();
        }
        /* init loaderHub */
        {
            // Wrapped AppRequestProvider over the sinkSet; getInterstitialProvider returns get()
            // from this field.
            loaderHub = CachedProvider.wrap(new AppRequestProvider(appContext, sinkSet, 0));
        }
        /* init loaderSource */
        {
            // loaderSource takes only adFactory and is read by loaderSink.
            loaderSource = new LoaderSourceProvider(adFactory);
        }
        /* init loaderSink */
        {
            SettingsModule settingsLocal = appConfig.settingsModule;
            ValueProvider routeSource = appConfig.rendererRouteProvider;
            ValueProvider pageSource = appConfig.pageExecutorProvider;
            ValueProvider notifierSource = appConfig.notifierProvider;
            // loaderSink combines interstitialProvider, connectionFactory, networkSource and
            // loaderSource with four appConfig sources, and feeds adResponseProvider.
            loaderSink = CachedProvider.wrap(new LoaderSinkProvider(interstitialProvider, settingsLocal, connectionFactory, routeSource, networkSource, loaderSource, pageSource, notifierSource));
        }
        /* init pipeProvider */
        ProviderFactory selfFactory = InstanceProvider.of(self);
        pipeProvider = (InstanceProvider) selfFactory;
        /* init pipeRenderer */
        {
            ValueProvider pipeSource = appConfig.pipeSourceProvider;
            // pipeRenderer and pipeFactory take the same networkSource, pipe source and
            // selfFactory.
            pipeRenderer = new PipeRendererProvider(networkSource, pipeSource, selfFactory, 2);
        }
        /* init pipeHolder */
        {
            ValueProvider pipeConfig = appConfig.pipeConfigProvider;
            ValueProvider thirdPartyPipe = appConfig.thirdPartyPipeProvider;
            // pipeHolder uses the third-party pipe source, while pipeSink below uses the secondary
            // one; both share nativeProvider and the pipe configuration.
            pipeHolder = new PipeHolderProvider(nativeProvider, pipeConfig, thirdPartyPipe, pipeRenderer);
        }
        /* init pipeFactory */
        {
            ValueProvider pipeSource = appConfig.pipeSourceProvider;
            pipeFactory = new PipeFactoryProvider(networkSource, pipeSource, selfFactory, 3);
        }
        /* init pipeSink */
        {
            ValueProvider pipeConfig = appConfig.pipeConfigProvider;
            ValueProvider secondaryPipe = appConfig.secondaryPipeProvider;
            pipeSink = new PipeHolderProvider(nativeProvider, pipeConfig, secondaryPipe, pipeFactory);
        }
        /* init thirdPartyRenderer */
        thirdPartyRenderer = new ThirdPartyRendererProvider(pipeHolder, pipeSink, cacheFactory, 0);
        /* init tagRenderer */
        tagRenderer = new TagRendererProvider(networkSource, selfFactory);
        /* init tagProvider */
        tagProvider = new TagSourceProvider(nonceProvider);
        /* init rtbRendererRewarded */
        {
            ValueProvider pipeConfig = appConfig.pipeConfigProvider;
            // rtbRendererRewarded becomes the "RtbRendererRewarded" entry of rendererSet.
            rtbRendererRewarded = new RtbRendererProvider(nativeProvider, pipeConfig, tagRenderer, tagProvider, 1);
        }
        /* init tagFactory */
        {
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            TagModule tagModule = appConfig.tagModule;
            // tagFactory combines timerFactory, the scheduled executor, the tag module and
            // adsProvider; tagSink reads it.
            tagFactory = CachedProvider.wrap(new TagFactoryProvider(timerFactory, scheduledExecutor, tagModule, adsProvider));
        }
        /* init tagHandler */
        {
            TagHandlerModule tagHandlerModule = appConfig.tagHandlerModule;
            tagHandler = new BannerSinkProvider(tagHandlerModule, 0);
        }
        /* init tagSink */
        {
            ValueProvider notifierSource = appConfig.notifierProvider;
            SettingsModule settingsLocal = appConfig.settingsModule;
            TagSinkModule tagSinkModule = appConfig.tagSinkModule;
            // tagSink takes seven inputs, eventLoader and tagHandler among them, and is passed to
            // firstPartyRenderer.
            tagSink = CachedProvider.wrap(new TagSinkProvider(networkSource, notifierSource, tagFactory, settingsLocal, tagSinkModule, eventLoader, tagHandler));
        }
        /* init firstPartyRenderer */
        {
            SettingsModule settingsLocal = appConfig.settingsModule;
            ValueProvider pipeSource = appConfig.pipeSourceProvider;
            // firstPartyRenderer receives pipeProvider, not selfFactory, and tagSink.
            firstPartyRenderer = new FirstPartyRendererProvider(networkSource, settingsLocal, cacheFactory, pipeSource, pipeProvider, tagSink);
        }
        /* init targetRenderer */
        targetRenderer = new TargetRendererProvider(adFactory);
        /* init targetProvider */
        targetProvider = new TargetSourceProvider(appContext);
        /* init recursiveRenderer */
        recursiveRenderer = new CacheOptionsProvider(appConfig.retryModule, targetRenderer, targetProvider, 1);
        /* init rendererSet */
        {
            // Capacity 4 matches the four entries; LinkedHashMap keeps them in the order put:
            // ThirdPartyRenderer, RtbRendererRewarded, FirstPartyRenderer, RecursiveRenderer.
            AbstractMap providerMap2 = new LinkedHashMap<>(CollectionUtil.capacity(4));
            ThirdPartyRendererProvider thirdParty = thirdPartyRenderer;
            // Each requireNonNull throws NullPointerException with message "provider" before a
            // null value can reach the map.
            Objects.requireNonNull(thirdParty, "provider");
            providerMap2.put("ThirdPartyRenderer", thirdParty);
            Objects.requireNonNull(rtbRendererRewarded, "provider");
            providerMap2.put("RtbRendererRewarded", rtbRendererRewarded);
            Objects.requireNonNull(firstPartyRenderer, "provider");
            providerMap2.put("FirstPartyRenderer", firstPartyRenderer);
            Objects.requireNonNull(recursiveRenderer, "provider");
            providerMap2.put("RecursiveRenderer", recursiveRenderer);
            rendererSet = new ProviderMap(providerMap2);
        }
        /* init rendererSource */
        rendererSource = CachedProvider.wrap(new RendererSourceProvider(rendererSet, 0));
        /* init adResponseProvider */
        {
            ValueProvider workerSource = appConfig.workerProvider;
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            // Ten inputs, including loaderHub, loaderSink and rendererSource, so this step must
            // follow all three.
            adResponseProvider = new AdResponseSourceProvider(timerFactory, nativeProvider, interstitialProvider, loaderHub, loaderSink, workerSource, rendererSource, scheduledExecutor, emptyProvider, adsProvider);
        }
        /* init adRequestCreator */
        {
            adRequestCreator = new AdRequestCreatorProvider(utilities, connectionProvider, 1);
        }
        /* init adRequestFactory */
        {
            adRequestFactory = CachedProvider.wrap(new LoaderRendererProvider(settingsProvider, flagSet, 1));
        }
        /* init adRequestSet */
        {
            ProviderSetBuilder builder56 = new ProviderSetBuilder(2, 0);
            builder56.add(adRequestCreator);
            builder56.add(adRequestFactory);
            // Two add calls match (2, 0); adResponseFactory wraps the resulting set.
            adRequestSet = builder56.build();
        }
        /* init adResponseFactory */
        {
            adResponseFactory = CachedProvider.wrap(new KeySourceProvider(adRequestSet, 0));
        }
        /* init adResponseHolder */
        {
            // ofNullable is called with a literal null, so this holder is created without a value.
            adResponseHolder = (InstanceProvider) InstanceProvider.ofNullable(null);
        }
        /* init networkInfoProvider */
        {
            ContextModule contextLocal = appConfig.contextModule;
            networkInfoProvider = new NetworkInfoSourceProvider(contextLocal);
        }
        /* init deviceInfoProvider */
        {
            ContextModule contextLocal = appConfig.contextModule;
            ValueProvider pipeSource = appConfig.pipeSourceProvider;
            DeviceModule deviceModule = appConfig.deviceModule;
            DeviceInfoModule deviceInfoModule = appConfig.deviceInfoModule;
            ValueProvider deviceSource = appConfig.deviceSourceProvider;
            ValueProvider cookieSource = appConfig.cookieProvider;
            // deviceInfoProvider reads six appConfig sources and is shared by infoCollector and
            // collectorFactory.
            deviceInfoProvider = new DeviceInfoSourceProvider(contextLocal, pipeSource, deviceModule, deviceInfoModule, deviceSource, cookieSource);
        }
        /* init infoCollector */
        {
            // infoCollector joins networkInfoProvider and deviceInfoProvider and goes to
            // EventLoaderFactory.
            infoCollector = new InfoCollectorProvider(networkInfoProvider, deviceInfoProvider);
        }
        /* init collectorProvider */
        {
            collectorProvider = new CollectorSourceProvider(networkSource);
        }
        /* init collectorFactory */
        {
            // collectorFactory needs collectorProvider from the step above, and networkAdapter
            // needs collectorFactory.
            collectorFactory = new CollectorFactoryProvider(collectorProvider, deviceInfoProvider);
        }
        /* init networkAdapter */
        {
            ValueProvider scheduledExecutor = appConfig.scheduledExecutorProvider;
            // networkAdapter is the single value of networkMap.
            networkAdapter = new NetworkAdapterProvider(timerFactory, cacheFactory, collectorFactory, flagSet, scheduledExecutor, contextProvider, adsProvider, 0);
        }
        /* init networkMap */
        {
            AbstractMap providerMap3 = new LinkedHashMap<>(CollectionUtil.capacity(1));
            // The only key is "Network"; networkAdapter was created with new just above, so the
            // value is never null.
            providerMap3.put("Network", networkAdapter);
            networkMap = new NamedProviderMap(providerMap3);
        }
        /* init signalAdapter */
        {
            signalAdapter = new SignalAdapterProvider(utilities, connectionProvider, 1);
        }
        /* init timeoutProvider */
        timeoutProvider = CachedProvider.wrap(new TimeoutSourceProvider(settingsProvider, flagSet, 1));
        /* init mediationProvider */
        {
            SettingsModule settingsLocal = appConfig.settingsModule;
            ValueProvider stateSource = appConfig.stateProvider;
            ValueProvider cookieSource = appConfig.cookieProvider;
            mediationProvider = CachedProvider.wrap(new MediationSourceProvider(timerFactory, cacheFactory, settingsLocal, contentProvider, stateSource, cookieSource, 0));
        }
        /* init mediationLoader */
        {
            LifecycleModule lifecycleSource = lifecycle;
            ValueProvider mediationSource = mediationProvider;
            // The only place the lifecycle argument is used; mediationLoader wraps
            // mediationProvider and enters eventSet.
            mediationLoader = CachedProvider.wrap(new MediationLoaderProvider(lifecycleSource, mediationSource, 0));
        }
        /* init eventTrackerProvider */
        eventTrackerProvider = CachedProvider.wrap(new PipeFactoryProvider(sessionLoader, flagSet, bannerSource, 2));
        /* init pingProvider */
        pingProvider = new PingSourceProvider(adConfigProvider);
        /* init urlProvider */
        urlProvider = new UrlSourceProvider(appContext);
        /* init urlFactory */
        urlFactory = new UrlFactoryProvider(adStoreProvider, flagSet, 2);
        /* init urlHolder */
        {
            ValueProvider analyticsSource = appConfig.analyticsProvider;
            urlHolder = new UrlHolderProvider(timerFactory, analyticsSource);
        }
        /* init urlSet */
        urlSet = CachedProvider.wrap(new SinkRendererProvider(urlHolder, flagSet, 2));
        /* init eventSet */
        {
            // Six add calls and two addAll calls (pingProvider, urlProvider) match (6, 2).
            ProviderSetBuilder builder59 = new ProviderSetBuilder(6, 2);
            builder59.add(signalAdapter);
            builder59.add(timeoutProvider);
            builder59.add(mediationLoader);
            builder59.add(eventTrackerProvider);
            builder59.addAll(pingProvider);
            builder59.addAll(urlProvider);
            builder59.add(urlFactory);
            builder59.add(urlSet);
            eventSet = builder59.build();
        }
        /* init eventHolder */
        {
            eventHolder = new EventHolderProvider(eventSet);
        }
        /* init eventSource */
        eventSource = new EventSourceProvider(networkMap, eventHolder);
        /* init eventLoaderProvider */
        {
            // The eleven arguments are all fields set above; this step has to stay after
            // adResponseProvider, captureProvider and eventSource, the last of its inputs.
            EventLoaderFactory localInstance = new EventLoaderFactory(adLoader, cacheFactory, nativeProvider, setterRegistry, adResponseProvider,
                    adResponseFactory, adResponseHolder, infoCollector, captureProvider, eventSource, emptyProvider);
            // The wrapped value, not localInstance, is stored; getBannerProvider calls get() on
            // it.
            eventLoaderProvider = CachedProvider.wrap(localInstance);
        }
        /* init sessionFactory */
        {
            // From here to the end, each step reads only constructor arguments and fields set
            // earlier; the only chains among these last fields are userAgentProvider to
            // userAgentHolder, sslHolder and sslRenderer to bidderSet to bidderSource, and
            // bidderSink to bidRouter to bidBuilder.
            sessionFactory = new SessionFactoryProvider(adConfigProvider);
        }
        /* init loggerFactory */
        {
            loggerFactory = new LoggerFactoryProvider(appContext, 1);
        }
        /* init clientFactory */
        clientFactory = new ClientFactoryProvider(utilities, connectionProvider, 0);
        /* init requestSigner */
        {
            // requestSigner is a PipeRendererProvider built from the clockSource and
            // adConfigProvider pair.
            requestSigner = new PipeRendererProvider(clockSource, adConfigProvider);
        }
        /* init userAgentFactory */
        {
            userAgentFactory = new UserAgentFactoryProvider(appContext, 1);
        }
        /* init userAgentProvider */
        {
            // Wraps the static USER_AGENT factory; userAgentHolder reads the wrapped value.
            userAgentProvider = CachedProvider.wrap(UserAgentModule.Factories.USER_AGENT);
        }
        /* init userAgentHolder */
        userAgentHolder = new InspectorProvider(userAgentProvider, 1);
        /* init headerProvider */
        {
            headerProvider = new HeaderSourceProvider(utilities, connectionProvider, 1);
        }
        /* init cookieHandler */
        {
            // cookieHandler is a UrlFactoryProvider over settingsProvider, unlike urlFactory,
            // which wraps adStoreProvider.
            cookieHandler = CachedProvider.wrap(new UrlFactoryProvider(settingsProvider, flagSet, 1));
        }
        /* init cookieFactory */
        {
            cookieFactory = new CookieFactoryProvider(clockSource, adConfigProvider);
        }
        /* init cookieSet */
        {
            cookieSet = new CookieSetProvider(appContext, 0);
        }
        /* init dnsFactory */
        {
            dnsFactory = new DnsFactoryProvider(appContext, 1);
        }
        /* init proxyProvider */
        {
            proxyProvider = new ProxySourceProvider(utilities, connectionProvider);
        }
        /* init proxyHolder */
        {
            // proxyHolder is a second ProxySourceProvider, built from settingsProvider and flagSet
            // instead of utilities and connectionProvider.
            proxyHolder = CachedProvider.wrap(new ProxySourceProvider(settingsProvider, flagSet, 1));
        }
        /* init sslProvider */
        {
            sslProvider = new PipeFactoryProvider(clockSource, adConfigProvider);
        }
        /* init sslFactory */
        {
            sslFactory = new RegistryProvider(appContext, 2);
        }
        /* init certFactory */
        {
            certFactory = new CertFactoryProvider(appContext, 3);
        }
        /* init pinFactory */
        {
            pinFactory = new HandlerRendererProvider(appContext, 2);
        }
        /* init hostFactory */
        {
            hostFactory = CachedProvider.wrap(new LoaderRendererProvider(utilities, connectionProvider));
        }
        /* init hostHolder */
        {
            hostHolder = CachedProvider.wrap(new SignSourceProvider(settingsProvider, flagSet, 1));
        }
        /* init pinProvider */
        {
            // pinProvider repeats the sessionLoader, flagSet and bannerSource inputs used by
            // bannerFactory and eventTrackerProvider.
            pinProvider = CachedProvider.wrap(new RendererConfigProvider(sessionLoader, flagSet, bannerSource, 1));
        }
        /* init pinHolder */
        {
            pinHolder = new PinHolderProvider(clockSource, adConfigProvider);
        }
        /* init pinRenderer */
        {
            pinRenderer = new PinRendererProvider(appContext, 1);
        }
        /* init certProvider */
        {
            certProvider = new CertSourceProvider(appContext, 0);
        }
        /* init certHolder */
        certHolder = CachedProvider.wrap(new CertHolderProvider(sinkProvider, flagSet, 2));
        /* init sslHolder */
        sslHolder = new SslHolderProvider(clockSource, adConfigProvider);
        /* init sslRenderer */
        {
            sslRenderer = new SslRendererProvider(appContext, 1);
        }
        /* init bidderSet */
        {
            // No add call and two addAll calls match (0, 2).
            ProviderSetBuilder builder68 = new ProviderSetBuilder(0, 2);
            builder68.addAll(sslHolder);
            builder68.addAll(sslRenderer);
            bidderSet = builder68.build();
        }
        /* init bidderSource */
        {
            // bidderSource wraps a CookieProvider over bidderSet.
            bidderSource = CachedProvider.wrap(new CookieProvider(bidderSet, 2));
        }
        /* init bidderHolder */
        {
            bidderHolder = new InspectorProvider(appContext, 3);
        }
        /* init bidderProvider2 */
        bidderProvider2 = new BidderSourceProvider();
        /* init bidderFactory */
        {
            bidderFactory = new BidderFactoryProvider(appContext, 0);
        }
        /* init bidderSink */
        {
            bidderSink = new BidderSinkProvider(appContext, 2);
        }
        /* init bidRouter */
        {
            // No add call and one addAll call match (0, 1).
            ProviderSetBuilder builder71 = new ProviderSetBuilder(0, 1);
            builder71.addAll(bidderSink);
            bidRouter = builder71.build();
        }
        /* init bidBuilder */
        {
            // bidBuilder wraps bidRouter and must follow it.
            bidBuilder = CachedProvider.wrap(new BidBuilderProvider(bidRouter, 1));
        }
        /* init bidHolder */
        {
            bidHolder = new BidHolderProvider(appContext, 1);
        }
        /* init bidSink */
        {
            bidSink = new BidSinkProvider(appContext, 0);
        }
    }

    /**
     * Returns the settings field of the appContext module passed to the constructor.
     */
    @Override
    public final AdSettings getSettings() {
        return appContext.settings;
    }

    /**
     * Calls get() on eventLoaderProvider on every call; the cast throws ClassCastException if the
     * produced object is not a BannerLoader.
     */
    @Override
    public final BannerLoader getBannerProvider() {
        return (BannerLoader) eventLoaderProvider.get();
    }

    /**
     * Reads loaderHub, the wrapped AppRequestProvider over sinkSet, and casts its get() result to
     * InterstitialLoader.
     */
    @Override
    public final InterstitialLoader getInterstitialProvider() {
        return (InterstitialLoader) loaderHub.get();
    }

    /**
     * Reads adsProvider, the wrapped ConsentProvider over appConfig.cookieProvider, and casts its
     * get() result to NativeLoader.
     */
    @Override
    public final NativeLoader getNativeProvider() {
        return (NativeLoader) adsProvider.get();
    }

    /**
     * Each call creates a new AppComponent4 that shares appConfig and this component with the
     * given request and background executor.
     */
    @Override
    public final AdSession createSession(SessionModule.Request requestManager, BackgroundExecutor backgroundExecutor) {
        return new AppComponent4(appConfig, self, requestManager, backgroundExecutor);
    }

    /**
     * Nothing is stored; each call delegates to the static CacheProvider.provideMeasurement with
     * the adFactory given to the constructor.
     */
    @Override
    public final Measurement getMeasurement() {
        return CacheProvider.provideMeasurement(adFactory);
    }
}
