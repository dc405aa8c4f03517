/*
 * Builds a graph of collaborating objects in one constructor pass. Each field is made from
 * constructor arguments, fields of the parent appComponent, static values and fields assigned
 * earlier, so data only flows downward through the constructor. Many objects are passed through
 * db2.c and stored as mb2 holders; the overriding methods later call a() on two of those holders
 * and cast the result. Groups of providers are collected through xp and gb2 builders, or through
 * LinkedHashMaps keyed by enum constants or strings, and each group is handed to the object that
 * consumes it, while c() builds a fresh oe0 on every call.
 */
package app.component;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Final subclass of hr0 that implements the three overridden accessors a, b and c on top of the
 * fields wired in the constructor; every field is public and final, so each is set exactly once.
 */
public final class RenderingComponent extends hr0
{

    /**
     * Set by its initializer, which runs before the constructor body, so self already refers to
     * this instance when contextRef is built from it and when c() passes it on.
     */
    public final RenderingComponent self = this;
    /**
     * Built from appComponent.i_2 and passed to more objects than almost any other field,
     * including executorHolder, timeSource, the session factory and many members of
     * componentBindings.
     */
    public final fj1     deviceInfo;
    public final gj1     deviceInfoHolder;
    public final mb2     executorHolder;
    public final af0     appComponent;
    public final gp0     gateway;
    public final j01     timeSource;
    public final mb2     clockHolder;
    public final mb2     settingsHolder;
    /**
     * Made by fb2.c from the sessionInstance argument; its readers are loaderHolder and
     * scriptHolder.
     */
    public final fb2     sessionRef;
    public final mb2     loaderHolder;
    public final mb2     loaderFactory;
    /**
     * Built from the factory argument and shared by the cache, resource, consent, client and
     * renderer objects below.
     */
    public final jm0     contextHolder;
    public final mb2     probeHolder;
    public final mb2     cacheHolder;
    public final mb2     storeHolder;
    public final mb2     pipeHolder;
    public final mb2     queueHolder;
    public final mb2     dispatchHolder;
    public final mb2     listenerHolder;
    public final b50     sessionMapHolder;
    public final fp0     owner;
    public final jg0     fallbackSupplier;
    public final mb2     tokenHolder;
    public final rt0     signalHolder;
    public final mb2     signalsHolder;
    public final mb2     rendererHolder;
    public final hb2     providerMap;
    public final zx0     rendererSelector;
    public final mb2     selectorHolder;
    public final kb2     interstitialBindings;
    public final mb2     interstitialHolder;
    public final kb2     rendererBindings;
    public final mb2     rendererBindingsHolder;
    public final mb2     bindingsHolder;
    public final rv0     rendererBridge;
    public final mb2     analyticsSourceHolder;
    public final y21     analyticsHolder;
    public final mb2     analyticsHolderRef;
    public final kb2     requestBindings;
    public final xk1     requestScheduler;
    public final mb2     requestHolder;
    public final mb2     dispatcherHolder;
    public final i01     dispatchSelector;
    public final mb2     dispatchHolder2;
    public final mb2     sessionRequestHolder;
    public final ej1     sessionHolder;
    public final mb2     resourceHolder;
    public final mb2     resourceSource;
    public final hm0     resourceHolderRef;
    public final ar0     adsLoader;
    public final h61     consentChecker;
    public final yk0     adRequestSource;
    public final kb2     bannerBindings;
    public final nl0     postBindings;
    public final ba1     viewHolder;
    public final ol0     rewardHolder;
    public final xl0     urlHolder;
    public final gm0     screenHolder;
    public final md0     pingHolder;
    public final rt0     mediaHolder;
    public final yk0     mediaSource;
    public final zr0     scriptHolder;
    public final ea1     reportHolder;
    public final bl0     trackerHolder;
    public final mb2     cookieHolder;
    public final bl0     cookieSource;
    public final wk0     dataHolder;
    public final du0     formHolder;
    public final jg0     uploadHolder;
    public final ll0     eventHolder;
    public final yo0     loggerHolder;
    public final il0     storageHolder;
    public final ao0     cacheSource;
    public final mb2     webViewHolder;
    public final vc1     bridgeSource;
    public final md0     pageHolder;
    public final fb2     configRef;
    public final fg0     settingsSource;
    public final nk0     timerHolder;
    public final wx0     pathHolder;
    public final dl0     notifierHolder;
    public final bd1     paramsHolder;
    public final s50     queueSource;
    public final na1     ticketHolder;
    public final bj0     timeoutHolder;
    public final lf0     listHolder;
    public final kb2     componentBindings;
    public final mb2     componentHolder;
    public final nd1     componentRegistry;
    public final bm0     bridgeFactory;
    public final q21     idGenerator;
    public final u21     idHolder;
    public final c31     sessionFactory;
    public final mb2     sessionSource;
    public final mb2     sessionBindings;
    public final kb2     clientBindings;
    /**
     * Holder read by b(); see where it is assigned for what it is built from.
     */
    public final mb2     clientHolder;
    public final u01     clientSource;
    public final lf0     appMeasurement;
    public final hb2     npaMap;
    public final pg0     cookieSetter;
    public final mg0     renderSetter;
    public final mb2     consentHolder;
    public final dg0     optedOutSetter;
    public final jg0     appMeasurementSetter;
    public final fg0     inspectorSetter;
    public final rg0     testModeSetter;
    public final hg0     policySetter;
    public final hb2     setterMap;
    public final xf0     setterRouter;
    public final m61     policyHolder;
    public final mb2     tokenFactory;
    public final mb2     pluginHolder;
    public final im0     fmHolder;
    public final mb2     rendererSource;
    /**
     * Built from self, so objects receiving it get this component while the constructor is still
     * running.
     */
    public final fb2     contextRef;
    public final n51     rendererProvider;
    public final k71     loadProvider;
    public final lr0     interstitialRenderer;
    public final oj0     thirdPartyRenderer;
    public final o71     firstPartyRenderer;
    public final mb2     sessionFetcher;
    public final xl0     configHolder;
    public final mb2     customRenderer;
    public final i51     firstPartyProvider;
    public final x71     wrapperProvider;
    public final b81     recursiveProvider;
    public final v71     customProvider;
    public final w41     customTabsProvider;
    public final km0     firstPartyConfig;
    public final y71     customConfig;
    public final mp0     renderMapper;
    public final h61     recursiveRenderer;
    public final hb2     rendererMapBindings;
    public final mb2     rendererMapHolder2;
    public final q61     renderBridgeProvider;
    public final wi0     routerProvider;
    public final mb2     routerHolder;
    public final kb2     routerBindings;
    public final mb2     routerTable;
    /**
     * The only fb2 field built from a null argument rather than from a constructor argument or
     * self.
     */
    public final fb2     contextOptional;
    public final d11     hostFactory;
    public final c21     hostInfoFactory;
    public final r11     hostProvider;
    public final k01     networkHolder;
    public final h01     networkProvider;
    public final q01     networkRenderer;
    public final jb2     bridgeRouter;
    public final vi0     fetchProvider;
    public final mb2     fetchHolder;
    public final mb2     sessionSupplier;
    public final mb2     sessionRouter;
    public final mb2     sessionRetry;
    public final oy0     sessionTimer;
    public final lp0     sessionClock;
    public final kl0     sessionCounter;
    public final f11     bridgeIdentity;
    public final mb2     bridgeHolder;
    public final kb2     bridgeBindings;
    public final fo0     bridgeHandler;
    public final i11     bridgeGate;
    /**
     * Holder read by a(); it is the last field that combines the rendering objects.
     */
    public final mb2     rendererFactoryHolder;
    public final ih0     uiHolder;
    public final ef0     uiSource;
    public final vk0     uiProvider;
    public final z40     dialogProvider;
    public final sj0     dialogSource;
    public final mb2     dialogHolder;
    public final ln0     dialogFactory;
    public final pi0     dialogRouter;
    public final mb2     dialogTimer;
    public final nh0     dialogBridge;
    public final kp0     dialogSupplier;
    public final ed0     dialogFetch;
    public final jl0     dialogSetup;
    public final mb2     dialogHolder2;
    public final mh0     dialogLoader;
    public final hg0     dialogCommand;
    public final kd0     dialogEmitter;
    public final zr0     dialogWatcher;
    public final mb2     dialogCache;
    public final mb2     dialogStore;
    public final mb2     dialogIndex;
    public final jh0     dialogQueue;
    public final tj0     dialogWorker;
    public final hp0     dialogRoute;
    public final mb2     dialogSink;
    public final q41     dialogLog;
    public final sh0     dialogGuard;
    public final kb2     dialogGroup;
    public final mb2     dialogGroupHolder;
    public final fg0     dialogPolicy;
    public final qp0     dialogRegistry;
    public final jp0     dialogOverlay;
    public final xn0     dialogHelper;
    public final kb2     dialogHelperGroup;
    public final mb2     dialogHelperHolder;
    public final jd0     dialogFormatter;
    public final ip0     dialogStyle;

    /**
     * Assigns each final field once, in an order where every field reads only parameters,
     * appComponent fields, static values and fields already set. Java rejects reading a blank
     * final field through this before it is assigned, so moving a line above one of its inputs
     * stops compilation. self is the only field set before this body runs.
     */
    public RenderingComponent(af0 appComponent, u42 scheduler, com.bumptech.glide.manager.g_2 glideManager, s5_2 loaderProvider, e60 executorProvider, fp0 owner, fm0 factory, e60 secondExecutorProvider, w71 rendererModule, eh1 sessionInstance, ig1 configInstance)
    {
        this.appComponent = appComponent;
        this.owner = owner;
        // deviceInfo and deviceInfoHolder come first because executorHolder, timeSource and many
        // later objects take them as inputs.
        this.deviceInfo = new fj1(appComponent.i_2);
        this.deviceInfoHolder = new gj1(appComponent.d0);
        // executorHolder pairs the two device objects through ok0 and then feeds gateway, together
        // with the glideManager argument.
        this.executorHolder = db2.c(new ok0(this.deviceInfo, this.deviceInfoHolder, 2));
        this.gateway = new gp0(glideManager, this.executorHolder, 2);
        this.timeSource = new j01(this.deviceInfo);
        // clockHolder wraps scheduler.B and is later passed to settingsHolder, pipeHolder,
        // timerHolder and bridgeFactory, so it must be assigned before all of them.
        this.clockHolder = db2.c(scheduler.B);
        // settingsHolder combines i_2, timeSource, appComponent.j, tn0.B and clockHolder;
        // loaderHolder, rendererSelector and customRenderer are then built from it.
        this.settingsHolder = db2.c(new sx0(appComponent.i_2, this.timeSource, appComponent.j, tn0.B, this.clockHolder, 0));
        this.sessionRef = (fb2) fb2.c(sessionInstance);
        // loaderHolder pairs settingsHolder with sessionRef. It is later the first argument, next
        // to o90.F, of loaderFactory, routerHolder, fetchHolder, dialogTimer, dialogHolder2 and
        // dialogStore.
        this.loaderHolder = db2.c(new ok0(this.settingsHolder, this.sessionRef, 1));
        this.loaderFactory = db2.c(new mf0(this.loaderHolder, o90.F, 1));
        this.contextHolder = new jm0(factory);
        this.probeHolder = db2.c(t42.C);
        // cacheHolder depends on probeHolder and contextHolder, which is why both are set just
        // above; storeHolder, interstitialHolder and clientSource read it.
        this.cacheHolder = db2.c(new fy0(appComponent.A, this.deviceInfoHolder, this.contextHolder, this.probeHolder));
        this.storeHolder = db2.c(new il0(this.cacheHolder, appComponent.A, 2));
        this.pipeHolder = db2.c(new rg0(this.clockHolder, 2));
        this.queueHolder = db2.c(new xw0(this.pipeHolder, this.appComponent.p, this.deviceInfoHolder, 1));
        // dispatchHolder, sessionRetry and dialogIndex each take storeHolder, o90.F and
        // queueHolder in that same order, through different classes.
        this.dispatchHolder = db2.c(new nh0(this.storeHolder, o90.F, this.queueHolder, 1));
        this.listenerHolder = db2.c(new rt0(this.appComponent.e0, this.appComponent.R, 2));
        // sessionMapHolder takes executorProvider and listenerHolder; rendererBridge,
        // dialogProvider, dialogBridge, dialogLoader, dialogQueue and dialogLog are built from the
        // same pair.
        this.sessionMapHolder = new b50(executorProvider, this.listenerHolder);
        this.fallbackSupplier = new jg0(owner, 5);
        this.tokenHolder = db2.c(new ao0(this.appComponent.O, this.contextHolder, 2));
        this.signalHolder = new rt0(this.tokenHolder, o90.F, 3);
        this.signalsHolder = db2.c(lv1.B);
        this.rendererHolder = db2.c(on2.B);

        // Sized through qp.h(2) for its two entries; LinkedHashMap keeps insertion order, so
        // SIGNALS comes before RENDERER when the map is iterated.
        final AbstractMap intermediaryMap = new LinkedHashMap<>(qp.h(2));
        // requireNonNull throws NullPointerException with the message provider if the holder is
        // null, so a null from db2.c fails here rather than inside the map.
        Objects.requireNonNull(this.signalsHolder, "provider");
        intermediaryMap.put(sk1.SIGNALS, this.signalsHolder);
        Objects.requireNonNull(this.rendererHolder, "provider");
        intermediaryMap.put(sk1.RENDERER, this.rendererHolder);

        // hb2 wraps the two-entry map; rendererSelector reads it together with settingsHolder, and
        // selectorHolder then wraps the selector.
        this.providerMap = new hb2(intermediaryMap);
        this.rendererSelector = new zx0(this.settingsHolder, this.providerMap);
        this.selectorHolder = db2.c(new zk0(o90.F, this.rendererSelector, 1));
        // In every xp builder in this constructor, the first argument equals the number of d calls
        // and the second equals the number of c calls. Here xp(2, 0) takes two d calls;
        // requestBindings uses xp(2, 2) with two of each. Keep the counts in step when an entry is
        // added or removed, and end each chain with e().
        this.interstitialBindings = (new xp(2, 0)).d(vn0.C).d(bj.b_2.A).e();
        this.interstitialHolder = db2.c(new bj0(this.cacheHolder, this.interstitialBindings, this.appComponent.s, 1));
        // rendererBindings holds the single tn0.C entry; rendererBindingsHolder pairs it with
        // pipeHolder, and bindingsHolder then joins that holder with interstitialHolder.
        this.rendererBindings = (new xp(1, 0)).d(tn0.C).e();
        this.rendererBindingsHolder = db2.c(new gr0(this.rendererBindings, this.pipeHolder, 3));
        this.bindingsHolder = db2.c(new ll0(this.interstitialHolder, this.rendererBindingsHolder, 1));
        this.rendererBridge = new rv0(executorProvider, this.listenerHolder);
        this.analyticsSourceHolder = db2.c(vn0.D);
        this.analyticsHolder = new y21(this.analyticsSourceHolder);
        this.analyticsHolderRef = db2.c(new il0(this.analyticsHolder, o90.F, 3));
        // selectorHolder and rendererBridge go in through c, and bindingsHolder and
        // analyticsHolderRef go in through d, matching xp(2, 2); requestScheduler wraps the
        // result.
        this.requestBindings = (new xp(2, 2)).c(this.selectorHolder).d(this.bindingsHolder).c(this.rendererBridge).d(this.analyticsHolderRef).e();
        this.requestScheduler = new xk1(this.requestBindings);
        // requestHolder is shared by sessionRequestHolder, bridgeFactory, interstitialRenderer,
        // firstPartyRenderer, customProvider, renderBridgeProvider and rendererFactoryHolder.
        this.requestHolder = db2.c(new nh0(o90.F, this.appComponent.o, this.requestScheduler, 2));
        // dispatcherHolder comes from the factory argument and deviceInfo; dispatchSelector wraps
        // it, and dispatchHolder2 takes both the holder and the selector.
        this.dispatcherHolder = db2.c(new vk0(factory, this.deviceInfo, 2));
        this.dispatchSelector = new i01(this.dispatcherHolder);
        this.dispatchHolder2 = db2.c(new mf0(this.dispatcherHolder, this.dispatchSelector, 3));
        this.sessionRequestHolder = db2.c(new gr0(this.requestHolder, this.dispatcherHolder, 2));
        this.sessionHolder = new ej1(this.appComponent.d0);
        this.resourceSource = db2.c(new wk0(this.appComponent.s, this.deviceInfoHolder, this.contextHolder, 0));
        this.resourceHolder = db2.c(new yk0(this.appComponent.s, this.resourceSource, 0));
        this.resourceHolderRef = new hm0(this.resourceHolder);
        // adsLoader receives resourceHolderRef as well as the resourceHolder that it wraps, plus
        // executorHolder and contextHolder.
        this.adsLoader = new ar0(this.resourceHolderRef, this.appComponent.z, this.resourceHolder, this.executorHolder, this.contextHolder);
        this.consentChecker = new h61(this.appComponent.h0, this.contextHolder, this.deviceInfo, this.appComponent.d0, 1);
        this.adRequestSource = new yk0(this.appComponent.s, this.contextHolder, 2);
        // bannerBindings holds only vn0.B and is shared by postBindings and urlHolder.
        this.bannerBindings = (new xp(1, 0)).d(vn0.B).e();
        this.postBindings = new nl0(o90.F, this.deviceInfo, this.bannerBindings, 1);
        this.viewHolder = new ba1(this.appComponent.v, this.appComponent.H, this.appComponent.i0);
        this.rewardHolder = new ol0(this.dispatcherHolder, o90.F, 1);
        this.urlHolder = new xl0(this.bannerBindings, 4);
        this.screenHolder = new gm0(factory);
        this.pingHolder = new md0(o90.F, this.screenHolder, 2);
        this.mediaHolder = new rt0(this.deviceInfo, o90.F, 4);
        this.mediaSource = new yk0(this.dispatchSelector, this.dispatchHolder2, 3);
        this.scriptHolder = new zr0(this.sessionRef, 1);
        this.reportHolder = new ea1(this.contextHolder, this.appComponent.j, this.deviceInfoHolder, 0);
        this.trackerHolder = new bl0(o90.F, this.deviceInfo, 2);
        this.cookieHolder = db2.c(new ih0(this.appComponent.S, this.deviceInfo, o90.F, 2));
        this.cookieSource = new bl0(this.cookieHolder, o90.F, 1);
        this.dataHolder = new wk0(o90.F, this.deviceInfo, this.appComponent.j, 2);
        this.formHolder = new du0(o90.F, this.deviceInfo, 1);
        this.uploadHolder = new jg0(o90.F, 4);
        this.eventHolder = new ll0(this.appComponent.I, this.deviceInfo, 2);
        this.loggerHolder = new yo0(o90.F, 3);
        this.storageHolder = new il0(o90.F, this.appComponent.l0, 4);
        this.cacheSource = new ao0(o90.F, this.appComponent.d0, 3);
        this.webViewHolder = db2.c(new dn0(this.appComponent.v, 1));
        this.bridgeSource = new vc1(this.appComponent.o, vn0.B, this.appComponent.x, this.dispatcherHolder, this.contextHolder, this.webViewHolder, this.appComponent.v);
        this.pageHolder = new md0(o90.F, this.deviceInfo, 3);
        this.configRef = (fb2) fb2.c(configInstance);
        this.settingsSource = new fg0(this.configRef, 2);
        this.timerHolder = new nk0(this.clockHolder, this.probeHolder, 4);
        this.pathHolder = new wx0(o90.F, this.appComponent.J, this.contextHolder, vn0.B, 2);
        this.notifierHolder = new dl0(o90.F, this.appComponent.O, 3);
        this.paramsHolder = new bd1(this.appComponent.o, vn0.B, this.dispatcherHolder, this.contextHolder, this.appComponent.R);
        this.queueSource = new s50(o90.F, this.contextHolder, 4);
        this.ticketHolder = new na1(this.deviceInfo, this.appComponent.d0, this.appComponent.o, o90.F, 0);
        this.timeoutHolder = new bj0(o90.F, this.contextHolder, this.appComponent.c0, 3);
        this.listHolder = new lf0(this.deviceInfo, 3);
        // Collects 34 objects, matching xp(34, 0). Two entries, h0 and k0, come straight from
        // appComponent, and h0 is also an input of consentChecker. Adding a member means assigning
        // its field above this line and raising the count.
        this.componentBindings = (new xp(34, 0)).d(this.adsLoader).d(this.consentChecker).d(this.adRequestSource).d(this.postBindings).d(this.viewHolder).d(this.rewardHolder).d(this.urlHolder).d(this.pingHolder).d(this.mediaHolder).d(this.mediaSource).d(this.scriptHolder).d(this.reportHolder).d(this.trackerHolder).d(this.cookieSource).d(this.dataHolder).d(this.appComponent.h0).d(this.formHolder).d(this.appComponent.k0).d(this.uploadHolder).d(this.eventHolder).d(this.loggerHolder).d(this.storageHolder).d(this.cacheSource).d(this.bridgeSource).d(this.pageHolder).d(this.settingsSource).d(this.timerHolder).d(this.pathHolder).d(this.notifierHolder).d(this.paramsHolder).d(this.queueSource).d(this.ticketHolder).d(this.timeoutHolder).d(this.listHolder).e();
        this.componentHolder = db2.c(new lf0(this.appComponent.G, 4));
        // componentRegistry joins i_2, componentBindings, componentHolder and appComponent.W;
        // bridgeFactory takes it as its last argument.
        this.componentRegistry = new nd1(this.appComponent.i_2, this.componentBindings, this.componentHolder, this.appComponent.W);
        // bridgeFactory takes nine inputs and is read by sessionFactory and rendererFactoryHolder,
        // so it links the session path and the path that a() returns.
        this.bridgeFactory = new bm0(this.requestHolder, this.appComponent.j, this.dispatchSelector, this.timeSource, this.dispatchHolder2, this.sessionRequestHolder, this.sessionHolder, this.clockHolder, this.componentRegistry);
        this.idGenerator = new q21(this.deviceInfo);
        this.idHolder = new u21(this.idGenerator, this.appComponent.r);
        // sessionFactory leads to sessionSource, and sessionSource in turn feeds sessionBindings
        // and dialogSink.
        this.sessionFactory = new c31(this.deviceInfo, this.bridgeFactory, this.analyticsSourceHolder, this.idHolder, this.sessionHolder);
        this.sessionSource = db2.c(new mf0(this.sessionFactory, this.sessionHolder, 4));
        this.sessionBindings = db2.c(new fl0(this.sessionSource, o90.F, 3));
        // Five d entries and two c entries, matching xp(5, 2); clientHolder combines them with
        // owner, and b() reads that holder.
        this.clientBindings = (new xp(5, 2)).d(this.gateway).d(this.loaderFactory).d(this.dispatchHolder).c(this.sessionMapHolder).c(this.fallbackSupplier).d(this.signalHolder).d(this.sessionBindings).e();
        this.clientHolder = db2.c(new gp0(owner, this.clientBindings, 0));
        this.clientSource = new u01(this.appComponent.R, this.deviceInfo, this.appComponent.j, this.contextHolder, vn0.B, this.componentHolder, this.cacheHolder);
        this.appMeasurement = new lf0(this.appComponent.m0, 1);
        // One-entry map whose only key is setAppMeasurementNPA. It stays separate from setterMap,
        // and setterRouter receives both maps, so nine string keys reach the router in all.
        final AbstractMap intermediaryMap2 = new LinkedHashMap<>(qp.h(1));
        Objects.requireNonNull(this.appMeasurement, "provider");
        intermediaryMap2.put("setAppMeasurementNPA", this.appMeasurement);
        this.npaMap = new hb2(intermediaryMap2);
        this.cookieSetter = new pg0(this.dispatcherHolder, 0);
        this.renderSetter = new mg0(this.appComponent.l0, 0);
        this.consentHolder = db2.c(new bg0(this.sessionHolder, 0));
        this.optedOutSetter = new dg0(this.sessionHolder, 0);
        this.appMeasurementSetter = new jg0(this.deviceInfo, 0);
        this.inspectorSetter = new fg0(this.appComponent.O, 0);
        this.testModeSetter = new rg0(this.appComponent.O, 0);
        this.policySetter = new hg0(this.appComponent.O, 0);
        // gb2(8) receives exactly eight key and value pairs. contentUrlOptedOutSetting is bound to
        // the db2.c-wrapped consentHolder, while the other seven keys are bound to objects built
        // directly.
        this.setterMap = (new gb2(8)).c("setCookie", this.cookieSetter).c("setRenderInBrowser", this.renderSetter).c("contentUrlOptedOutSetting", this.consentHolder).c("contentVerticalOptedOutSetting", this.optedOutSetter).c("setAppMeasurementConsentConfig", this.appMeasurementSetter).c("setInspectorGesture", this.inspectorSetter).c("setTestMode", this.testModeSetter).c("setPolicyViolations", this.policySetter).e();
        this.setterRouter = new xf0(this.npaMap, this.setterMap);
        this.policyHolder = new m61(this.appComponent.n0, this.appComponent.u, this.appComponent.W, this.appComponent.p);
        // tokenFactory wraps qp.b and is shared by pluginHolder, renderBridgeProvider and
        // rendererFactoryHolder.
        this.tokenFactory = db2.c(qp.b);
        this.pluginHolder = db2.c(new pp0(owner, this.appComponent.s, this.policyHolder, this.tokenFactory, this.appComponent.V));
        this.fmHolder = new im0(factory);
        this.rendererSource = db2.c(new bm1(this.pluginHolder, this.appComponent.j, this.resourceHolderRef, this.appComponent.z, this.dispatcherHolder, this.fmHolder, this.appComponent.s, this.appComponent.S));
        // Built from self while fields assigned later in this constructor are still null on this
        // instance. rendererProvider, thirdPartyRenderer, firstPartyProvider, recursiveProvider
        // and customTabsProvider receive it.
        this.contextRef = (fb2) fb2.b(this.self);
        this.rendererProvider = new n51(this.dispatcherHolder, this.contextRef);
        this.loadProvider = new k71(this.webViewHolder);
        this.interstitialRenderer = new lr0(this.requestHolder, this.appComponent.f0, this.rendererProvider, this.loadProvider, 0);
        this.thirdPartyRenderer = new oj0(this.dispatcherHolder, this.appComponent.j, this.contextRef, o90.F, 1);
        // firstPartyRenderer wraps thirdPartyRenderer and is the value bound under
        // ThirdPartyRenderer in rendererMapBindings.
        this.firstPartyRenderer = new o71(this.requestHolder, this.appComponent.f0, this.appComponent.p0, this.thirdPartyRenderer);
        this.sessionFetcher = db2.c(new hq(this.deviceInfo, this.appComponent.o, this.appComponent.o0, this.componentHolder));
        this.configHolder = new xl0(this.appComponent.w0, 0);
        this.customRenderer = db2.c(new jx0(this.dispatcherHolder, this.appComponent.S, this.sessionFetcher, this.appComponent.j, this.appComponent.T, this.settingsHolder, this.configHolder));
        // firstPartyProvider is bound under FirstPartyRenderer and takes customRenderer, whose
        // inputs include sessionFetcher, settingsHolder and configHolder.
        this.firstPartyProvider = new i51(this.dispatcherHolder, this.appComponent.j, this.contextHolder, this.appComponent.q, this.contextRef, this.customRenderer);
        // wrapperProvider and customConfig are both built from the rendererModule argument;
        // customProvider and recursiveRenderer consume them.
        this.wrapperProvider = new x71(rendererModule);
        this.recursiveProvider = new b81(this.dispatcherHolder, this.contextRef);
        this.customProvider = new v71(this.requestHolder, this.appComponent.f0, this.wrapperProvider, this.recursiveProvider);
        this.customTabsProvider = new w41(this.dispatcherHolder, this.appComponent.q, this.contextRef, this.appComponent.l0);
        this.firstPartyConfig = new km0(factory);
        this.customConfig = new y71(rendererModule);
        this.renderMapper = new mp0(owner);
        this.recursiveRenderer = new h61(this.appComponent.R, this.firstPartyConfig, this.customConfig, this.renderMapper, 0);
        // Six key and value pairs, matching gb2(6); each key selects one of the renderer objects
        // built since contextRef, and rendererMapHolder2 wraps the result.
        this.rendererMapBindings = (new gb2(6)).c("RtbRendererInterstitial", this.interstitialRenderer).c("ThirdPartyRenderer", this.firstPartyRenderer).c("FirstPartyRenderer", this.firstPartyProvider).c("CustomRenderer", this.customProvider).c("CustomTabsRenderer", this.customTabsProvider).c("RecursiveRenderer", this.recursiveRenderer).e();
        this.rendererMapHolder2 = db2.c(new bk0(this.rendererMapBindings, 0));
        // renderBridgeProvider takes ten inputs, among them rendererMapHolder2 and clientHolder,
        // so the holder read by b() is also an input on the path behind a().
        this.renderBridgeProvider = new q61(this.deviceInfo, this.requestHolder, this.pluginHolder, this.clientHolder, this.rendererSource, this.appComponent.V, this.rendererMapHolder2, this.appComponent.o, this.tokenFactory, this.componentHolder);
        this.routerProvider = new wi0(scheduler, this.resourceHolder, 1);
        this.routerHolder = db2.c(new rt0(this.loaderHolder, o90.F, 1));
        this.routerBindings = (new xp(2, 0)).d(this.routerProvider).d(this.routerHolder).e();
        this.routerTable = db2.c(new yo0(this.routerBindings, 0));
        // Made from null; rendererFactoryHolder receives it in the position just after
        // routerTable.
        this.contextOptional = (fb2) fb2.c(null);
        this.hostFactory = new d11(this.appComponent.i_2);
        this.hostInfoFactory = new c21(this.appComponent.i_2, this.appComponent.q, this.appComponent.q0, this.appComponent.r0, this.appComponent.s0, this.appComponent.G);
        // hostInfoFactory is shared: hostProvider pairs it with hostFactory, and networkProvider
        // pairs it with networkHolder.
        this.hostProvider = new r11(this.hostFactory, this.hostInfoFactory);
        this.networkHolder = new k01(this.dispatcherHolder);
        this.networkProvider = new h01(this.networkHolder, this.hostInfoFactory);
        this.networkRenderer = new q01(this.deviceInfo, this.contextHolder, this.networkProvider, o90.F, this.appComponent.o, this.analyticsSourceHolder, this.componentHolder, 0);
        // Holds the single entry Network mapped to networkRenderer; bridgeRouter wraps it, and
        // bridgeGate then pairs it with bridgeHandler.
        final AbstractMap intermediaryMap3 = new LinkedHashMap<>(qp.h(1));
        intermediaryMap3.put("Network", this.networkRenderer);
        this.bridgeRouter = new jb2(intermediaryMap3);
        this.fetchProvider = new vi0(scheduler, this.resourceHolder, 1);
        this.fetchHolder = db2.c(new fd0(this.loaderHolder, o90.F, 1));
        this.sessionSupplier = db2.c(new ql0(this.deviceInfo, this.contextHolder, this.appComponent.j, this.sessionHolder, this.appComponent.H, this.appComponent.G, 0));
        this.sessionRouter = db2.c(new rl0(loaderProvider, this.sessionSupplier, 0));
        this.sessionRetry = db2.c(new mh0(this.storeHolder, o90.F, this.queueHolder, 2));
        this.sessionTimer = new oy0(this.listenerHolder);
        this.sessionClock = new lp0(owner);
        this.sessionCounter = new kl0(this.tokenHolder, o90.F, 2);
        this.bridgeIdentity = new f11(this.deviceInfo, this.appComponent.I);
        this.bridgeHolder = db2.c(new fl0(this.bridgeIdentity, o90.F, 2));
        // Six d entries and two c entries, matching xp(6, 2); bridgeHandler wraps the result.
        this.bridgeBindings = (new xp(6, 2)).d(this.fetchProvider).d(this.fetchHolder).d(this.sessionRouter).d(this.sessionRetry).c(this.sessionTimer).c(this.sessionClock).d(this.sessionCounter).d(this.bridgeHolder).e();
        this.bridgeHandler = new fo0(this.bridgeBindings);
        this.bridgeGate = new i11(this.bridgeRouter, this.bridgeHandler);
        // Combines eleven earlier objects, from clientSource through tokenFactory, into the holder
        // behind a(); every input must already be assigned, which the constructor order ensures.
        this.rendererFactoryHolder = db2.c(new uk0(this.clientSource, this.contextHolder, this.requestHolder, this.setterRouter, this.renderBridgeProvider, this.routerTable, this.contextOptional, this.hostProvider, this.bridgeFactory, this.bridgeGate, this.tokenFactory));
        // None of the fields from here down are inputs of rendererFactoryHolder or clientHolder.
        // They are built from owner, from the pair scheduler and resourceHolder, from the pair
        // executorProvider and listenerHolder, or from loaderHolder with o90.F.
        this.uiHolder = new ih0(this.listenerHolder);
        this.uiSource = new ef0(owner, 1);
        this.uiProvider = new vk0(scheduler, this.resourceHolder, 0);
        this.dialogProvider = new z40(executorProvider, this.listenerHolder);
        this.dialogSource = new sj0(owner, 1);
        // dialogHolder wraps the static a0.a_2.e0, and dialogFactory is built on it.
        this.dialogHolder = db2.c(a0.a_2.e0);
        this.dialogFactory = new ln0(this.dialogHolder, 2);
        this.dialogRouter = new pi0(scheduler, this.resourceHolder, 1);
        this.dialogTimer = db2.c(new kl0(this.loaderHolder, o90.F, 1));
        this.dialogBridge = new nh0(executorProvider, this.listenerHolder);
        this.dialogSupplier = new kp0(owner, 0);
        this.dialogFetch = new ed0(owner, 1);
        this.dialogSetup = new jl0(scheduler, this.resourceHolder);
        this.dialogHolder2 = db2.c(new jl0(this.loaderHolder, o90.F, 1));
        this.dialogLoader = new mh0(executorProvider, this.listenerHolder);
        this.dialogCommand = new hg0(owner, 2);
        this.dialogEmitter = new kd0(owner, 3);
        this.dialogWatcher = new zr0(owner, 2);
        this.dialogCache = db2.c(new rt0(scheduler, this.resourceHolder));
        this.dialogStore = db2.c(new ao0(this.loaderHolder, o90.F, 1));
        // Follows the same storeHolder, o90.F, queueHolder pattern as dispatchHolder and
        // sessionRetry.
        this.dialogIndex = db2.c(new rv0(this.storeHolder, o90.F, this.queueHolder, 1));
        this.dialogQueue = new jh0(executorProvider, this.listenerHolder);
        this.dialogWorker = new tj0(owner, 1);
        this.dialogRoute = new hp0(owner, 0);
        // dialogSink reads sessionSource, linking it to the session path built earlier.
        this.dialogSink = db2.c(new gl0(this.sessionSource, o90.F, 2));
        this.dialogLog = new q41(executorProvider, this.listenerHolder);
        this.dialogGuard = new sh0(owner, 1);
        // Uses only c entries, matching xp(0, 2); dialogGroupHolder then wraps the group through
        // pg0.
        this.dialogGroup = (new xp(0, 2)).c(this.dialogLog).c(this.dialogGuard).e();
        this.dialogGroupHolder = db2.c(new pg0(this.dialogGroup, 2));
        this.dialogPolicy = new fg0(owner, 3);
        // The only field in this constructor built with no arguments.
        this.dialogRegistry = new qp0();
        this.dialogOverlay = new jp0(owner, 0);
        this.dialogHelper = new xn0(owner, 2);
        // One c entry, matching xp(0, 1); dialogHelperHolder wraps the result through kf0.
        this.dialogHelperGroup = (new xp(0, 1)).c(this.dialogHelper).e();
        this.dialogHelperHolder = db2.c(new kf0(this.dialogHelperGroup, 1));
        this.dialogFormatter = new jd0(owner, 1);
        this.dialogStyle = new ip0(owner, 0);
    }

    @Override
    public final tk0 a() {
        return (tk0)this.rendererFactoryHolder.a();
    }

    @Override
    public final qm0 b() {
        return (qm0)this.clientHolder.a();
    }

    @Override
    public final uq0 c(final e7.c_2 adConfig, final yq0 requestInfo) {
        return new oe0(this.appComponent, this.self, adConfig, requestInfo);
    }
}
