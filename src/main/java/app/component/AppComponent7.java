/*
 * Builds a graph of collaborating objects in one constructor. Each object is made from fields of
 * the parent af0, from the constructor arguments, or from fields assigned earlier in the same
 * constructor. Small pieces are grouped into string- or enum-keyed maps and builder-made sets, and
 * these feed larger aggregates such as providerSet, extraProvider and workProvider. The overridden
 * accessors expose parts of this graph: a(), b() and e() call a() on workProvider, extraProvider
 * and cookieHolder, while c() builds a new xd0 around the parent and this component. Every field
 * is final and assigned only in the constructor.
 */
package app.component;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class AppComponent7 extends ai0 {
  /**
   * Reference to this component. c() passes it to each xd0 it creates, and the constructor wraps
   * it with fb2.b into appRef, which firstPartyProvider then receives.
   */
  public final AppComponent7 self = this;

  /**
   * Most inputs in the constructor are read from this parent's fields, and c() hands it on to each
   * xd0.
   */
  public final af0 parent;

  /**
   * The same object as cacheFactoryParam. h() calls jm0.c on it at every call, and cacheLookup is
   * built from it.
   */
  public final fm0 cacheFactory;

  /**
   * Shared by networkProvider, extraProvider, backgroundProvider and most objects built near the
   * end of the constructor. d() returns its o field directly.
   */
  public final fp0 sharedProvider;

  public final fj1 contextWrapper;

  public final jm0 cacheWrapper;

  /**
   * Passed to updateStore, sessionFactory, diagnosticsProvider, stateManager and networkResolver.
   * e() returns its a() result cast to rl1.
   */
  public final mb2 cookieHolder;

  public final gj1 permissionWrapper;

  public final mb2 defaultProvider;

  public final mb2 settingsProvider;

  /**
   * The first input of workProvider's uk0.
   */
  public final u01 updateStore;

  public final j01 nameResolver;

  public final mb2 clockProvider;

  public final mb2 workScheduler;

  public final mb2 signalsProvider;

  public final mb2 rendererProvider;

  public final hb2 rendererMap;

  public final zx0 rendererRouter;

  public final mb2 pageProvider;

  public final kb2 filterSet;

  public final mb2 bridgeProvider;

  public final kb2 handlerSet;

  public final mb2 delayProvider;

  public final mb2 dispatchProvider;

  public final mb2 bootstrapProvider;

  public final mb2 rootProvider;

  public final rv0 hostHolder;

  public final mb2 tokenProvider;

  public final y21 tokenHolder;

  public final mb2 tokenSupplier;

  public final kb2 coreSet;

  public final xk1 coreHolder;

  public final mb2 coreProvider;

  public final lf0 measurementProvider;

  public final hb2 measurementMap;

  public final mb2 cacheProvider;

  public final pg0 cookieFactory;

  public final mg0 renderFactory;

  public final ej1 permissionHolder;

  public final mb2 contentOptOutProvider;

  public final dg0 verticalOptOut;

  public final jg0 consentProvider;

  public final fg0 gestureProvider;

  public final rg0 testModeProvider;

  public final hg0 violationProvider;

  /**
   * Holds eight string keys, each mapped to the object built for that setting.
   */
  public final hb2 actionMap;

  public final xf0 actionHolder;

  public final m61 configHolder;

  public final mb2 emptyProvider;

  public final mb2 networkProvider;

  public final mb2 loaderProvider;

  public final gp0 requestProvider;

  /**
   * Wraps handlerParam. It is shared by pageLoader and handlerHolder.
   */
  public final fb2 handlerRef;

  public final mb2 pageLoader;

  public final mb2 appProvider;

  public final mb2 settingsHolder;

  public final mb2 loggerProvider;

  public final mb2 logProvider;

  public final b50 sessionHolder;

  public final jg0 backgroundProvider;

  public final mb2 fileProvider;

  public final rt0 networkHolder;

  public final i01 adapterHolder;

  public final mb2 adapterProvider;

  public final mb2 dataProvider;

  public final mb2 storageProvider;

  public final mb2 storageHolder;

  public final hm0 storageWrapper;

  public final ar0 sessionWrapper;

  public final h61 streamProvider;

  public final yk0 stateProvider;

  public final kb2 configSet;

  public final nl0 listenerProvider;

  public final ba1 linkProvider;

  public final ol0 scopeProvider;

  public final xl0 schemeProvider;

  public final gm0 cacheHelper;

  public final md0 cacheRegistry;

  public final rt0 hostProvider;

  public final yk0 adapterWrapper;

  public final zr0 handlerHolder;

  public final ea1 clientProvider;

  public final bl0 connectionProvider;

  public final mb2 statusProvider;

  public final bl0 statusHolder;

  public final wk0 configProvider;

  public final du0 routeProvider;

  public final jg0 handlerProvider;

  public final ll0 dispatchRouter;

  public final yo0 reporterProvider;

  public final il0 factoryProvider;

  public final ao0 clockHolder;

  public final mb2 clipProvider;

  public final vc1 uploadProvider;

  public final md0 timerProvider;

  public final fb2 configRef;

  public final fg0 configFactory;

  public final nk0 scheduleProvider;

  public final wx0 urlProvider;

  public final dl0 pluginProvider;

  public final bd1 reportHolder;

  public final s50 bannerProvider;

  public final na1 bundleProvider;

  public final bj0 channelProvider;

  public final lf0 dialogProvider;

  /**
   * The 34 objects added by providerBuilder, later handed to sessionFactory.
   */
  public final kb2 providerSet;

  public final nd1 sessionFactory;

  public final bm0 gateProvider;

  public final q21 sourceHolder;

  public final u21 sourceProvider;

  public final c31 gatewayHolder;

  public final mb2 gatewayProvider;

  public final mb2 gatewayWrapper;

  public final kb2 extraSet;

  /**
   * b() returns its a() result cast to qm0.
   */
  public final mb2 extraProvider;

  public final im0 cacheLookup;

  public final mb2 accountProvider;

  public final fb2 appRef;

  public final mb2 diagnosticsProvider;

  public final xl0 hostScheme;

  public final mb2 bindingProvider;

  public final q01 firstPartyProvider;

  public final hb2 firstPartyMap;

  public final mb2 firstPartyLoader;

  public final q61 stateManager;

  public final wi0 pushHolder;

  public final mb2 chainProvider;

  public final kb2 linkSet;

  public final mb2 linkHolder;

  /**
   * Built from null and passed to workProvider's uk0 in that position.
   */
  public final fb2 nullRef;

  public final d11 contextTracker;

  public final c21 contextFactory;

  public final r11 trackerHolder;

  public final k01 queueHolder;

  public final h01 queueProvider;

  public final q01 networkResolver;

  public final jb2 networkMap;

  public final vi0 pushFactory;

  public final mb2 sinkProvider;

  public final mb2 schedulerProvider;

  public final mb2 backgroundHolder;

  public final mb2 wrapperProvider;

  public final oy0 rootHolder;

  public final lp0 clientHolder;

  public final kl0 fileHolder;

  public final f11 imageHolder;

  public final mb2 imageWrapper;

  public final kb2 eventSet;

  public final fo0 eventHolder;

  public final i11 routeHolder;

  /**
   * a() returns its a() result cast to tk0. It combines the largest set of inputs in this
   * component.
   */
  public final mb2 workProvider;

  public final ih0 loggerHolder;

  public final ef0 openProvider;

  public final vk0 dispatchHolder;

  public final z40 logHolder;

  public final sj0 hookProvider;

  public final pi0 clockFactory;

  public final mb2 bufferProvider;

  public final nh0 clientFactory;

  public final kp0 lookupProvider;

  public final ed0 lifecycleProvider;

  public final jl0 tickHolder;

  public final mb2 tickProvider;

  public final mh0 observerProvider;

  public final hg0 codecProvider;

  public final kd0 mediaProvider;

  public final zr0 mediaHolder;

  public final mb2 sinkHolder;

  public final mb2 tagProvider;

  public final mb2 tagHolder;

  public final jh0 ticketHolder;

  public final tj0 ticketProvider;

  public final hp0 ticketFactory;

  public final mb2 gateWrapper;

  public final q41 pollHolder;

  public final sh0 pollProvider;

  public final kb2 pollSet;

  public final mb2 pollFactory;

  public final fg0 keyProvider;

  public final qp0 keyHolder;

  public final jp0 keyFactory;

  public final xn0 keyWrapper;

  public final kb2 keySet;

  public final mb2 keyLookup;

  public final jd0 hookHolder;

  public final ip0 hookFactory;

  /**
   * Assignments run in dependency order: each line reads only constructor arguments, parent
   * fields, or fields assigned above it. A moved line must stay below every field it reads.
   */
  public AppComponent7(
      final af0 parentParam,
      final u42 uiExecutorParam,
      final com.bumptech.glide.manager.g_2 requestManagerParam,
      final s5_2 sessionScopeParam,
      final e60 executorSourceParam,
      final fp0 sharedProviderParam,
      final fm0 cacheFactoryParam,
      final e60 altExecutorParam,
      final eh1 handlerParam,
      final ig1 initializerParam) {
    this.parent = parentParam;
    this.cacheFactory = cacheFactoryParam;
    this.sharedProvider = sharedProviderParam;
    // ctxSource also feeds workScheduler further down.
    bd0 ctxSource = parentParam.i_2;
    this.contextWrapper = new fj1(ctxSource);
    this.cacheWrapper = new jm0(cacheFactoryParam);
    mb2 cookieSource = parentParam.G;
    this.cookieHolder = db2.c(new lf0(cookieSource, 4));
    mb2 permSource = parentParam.d0;
    this.permissionWrapper = new gj1(permSource);
    // Shared by settingsProvider and scheduleProvider.
    this.defaultProvider = db2.c(t42.C);
    mb2 authSource = parentParam.A;
    this.settingsProvider = db2.c(
        new fy0(authSource, this.permissionWrapper, this.cacheWrapper, this.defaultProvider));
    fb2 refSource = parentParam.R;
    ld0 settingsSource = parentParam.j;
    // execSource and fontSource are static values read once and reused by many constructions
    // below. fontSource also becomes the only member of configSet.
    tf0 execSource = o90.F;
    bi0 fontSource = bl.f_2.C;
    this.updateStore = new u01(
        refSource,
        this.contextWrapper,
        settingsSource,
        this.cacheWrapper,
        fontSource,
        this.cookieHolder,
        this.settingsProvider);
    // Depends only on contextWrapper. Used by workScheduler and gateProvider.
    this.nameResolver = new j01(this.contextWrapper);
    this.clockProvider = db2.c(u42.B);
    // Holds the same parent.j as settingsSource. This second local also feeds configProvider.
    ld0 settingsSource2 = parentParam.j;
    sd0 anSource = ii.e_2.B;
    this.workScheduler = db2.c(
        new sx0(ctxSource, this.nameResolver, settingsSource2, anSource, this.clockProvider, 0));
    this.signalsProvider = db2.c(lv1.B);
    this.rendererProvider = db2.c(on2.B);
    // LinkedHashMap keeps insertion order, so SIGNALS precedes RENDERER when the map is iterated.
    // requireNonNull throws NullPointerException with the message "provider" before a null could
    // be stored.
    AbstractMap signalEntries = new LinkedHashMap<>(qp.h(2));
    Objects.requireNonNull(this.signalsProvider, "provider");
    signalEntries.put(sk1.SIGNALS, this.signalsProvider);
    Objects.requireNonNull(this.rendererProvider, "provider");
    signalEntries.put(sk1.RENDERER, this.rendererProvider);
    this.rendererMap = new hb2(signalEntries);
    // Joins workScheduler with the two-entry map; pageProvider wraps the result.
    this.rendererRouter = new zx0(this.workScheduler, this.rendererMap);
    this.pageProvider = db2.c(new zk0(execSource, this.rendererRouter, 1));
    // The two builder arguments match the calls that follow: the first equals the number of d
    // calls, the second the number of c calls. Here that is two d calls and none with c. Every xp
    // builder in this constructor keeps that pairing.
    xp filterBuilder = new xp(2, 0);
    filterBuilder.d(vn0.C);
    filterBuilder.d(bj.b_2.A);
    this.filterSet = filterBuilder.e();
    mb2 pageSource = parentParam.s;
    this.bridgeProvider = db2.c(
        new bj0(this.settingsProvider, this.filterSet, pageSource, 1));
    xp handlerBuilder = new xp(1, 0);
    handlerBuilder.d(tn0.C);
    this.handlerSet = handlerBuilder.e();
    // Depends on clockProvider. Shared by dispatchProvider and loggerProvider.
    this.delayProvider = db2.c(new rg0(this.clockProvider, 2));
    this.dispatchProvider = db2.c(
        new gr0(this.handlerSet, this.delayProvider, 3));
    // Joins bridgeProvider (settingsProvider, filterSet, parent.s) with dispatchProvider
    // (handlerSet, delayProvider).
    this.bootstrapProvider = db2.c(
        new ll0(this.bridgeProvider, this.dispatchProvider, 1));
    mb2 bannerSource = parentParam.e0;
    fb2 refSource2 = parentParam.R;
    this.rootProvider = db2.c(
        new rt0(bannerSource, refSource2, 2));
    // The pair (executorSourceParam, rootProvider) recurs in sessionHolder, logHolder,
    // clientFactory, observerProvider, ticketHolder and pollHolder.
    this.hostHolder = new rv0(executorSourceParam, this.rootProvider);
    this.tokenProvider = db2.c(vn0.D);
    this.tokenHolder = new y21(this.tokenProvider);
    this.tokenSupplier = db2.c(
        new il0(this.tokenHolder, execSource, 3));
    // Two c calls (pageProvider, hostHolder) and two d calls (bootstrapProvider, tokenSupplier),
    // matching the arguments (2, 2).
    xp coreBuilder = new xp(2, 2);
    coreBuilder.c(this.pageProvider);
    coreBuilder.d(this.bootstrapProvider);
    coreBuilder.c(this.hostHolder);
    coreBuilder.d(this.tokenSupplier);
    this.coreSet = coreBuilder.e();
    this.coreHolder = new xk1(this.coreSet);
    mb2 coreSourceParam = parentParam.o;
    // coreProvider feeds dataProvider, gateProvider, stateManager and workProvider.
    this.coreProvider = db2.c(new nh0(execSource, coreSourceParam, this.coreHolder, 2));
    jf0 targetRefSource = parentParam.m0;
    this.measurementProvider = new lf0(targetRefSource, 1);
    // Keys here are plain strings, so a misspelt key creates a separate entry rather than a
    // compile error.
    AbstractMap measurementEntries = new LinkedHashMap<>(qp.h(1));
    Objects.requireNonNull(this.measurementProvider, "provider");
    measurementEntries.put("setAppMeasurementNPA", this.measurementProvider);
    this.measurementMap = new hb2(measurementEntries);
    this.cacheProvider = db2.c(
        new vk0(cacheFactoryParam, this.contextWrapper, 2));
    // The objects built from here down to the action map are its values. Three of them read the
    // same parent.O field, under different local names.
    this.cookieFactory = new pg0(this.cacheProvider, 0);
    mb2 bridgeSource = parentParam.l0;
    this.renderFactory = new mg0(bridgeSource, 0);
    mb2 permSource2 = parentParam.d0;
    this.permissionHolder = new ej1(permSource2);
    this.contentOptOutProvider = db2.c(new bg0(this.permissionHolder, 0));
    this.verticalOptOut = new dg0(this.permissionHolder, 0);
    this.consentProvider = new jg0(this.contextWrapper, 0);
    mb2 inspectorState = parentParam.O;
    this.gestureProvider = new fg0(inspectorState, 0);
    mb2 inspectorState2 = parentParam.O;
    this.testModeProvider = new rg0(inspectorState2, 0);
    mb2 inspectorState3 = parentParam.O;
    this.violationProvider = new hg0(inspectorState3, 0);
    // gb2 is given 8, which equals the number of c calls that fill it.
    gb2 actionBuilder = new gb2(8);
    actionBuilder.c("setCookie", this.cookieFactory);
    actionBuilder.c("setRenderInBrowser", this.renderFactory);
    actionBuilder.c("contentUrlOptedOutSetting", this.contentOptOutProvider);
    actionBuilder.c("contentVerticalOptedOutSetting", this.verticalOptOut);
    actionBuilder.c("setAppMeasurementConsentConfig", this.consentProvider);
    actionBuilder.c("setInspectorGesture", this.gestureProvider);
    actionBuilder.c("setTestMode", this.testModeProvider);
    actionBuilder.c("setPolicyViolations", this.violationProvider);
    this.actionMap = actionBuilder.e();
    // Merges the one-entry measurementMap with the eight-entry actionMap.
    this.actionHolder = new xf0(this.measurementMap, this.actionMap);
    mb2 hostTokenSource = parentParam.n0;
    mb2 timerSource = parentParam.u;
    mb2 attSource = parentParam.W;
    mb2 adIdSource = parentParam.p;
    // Four parent sources; its only consumer is networkProvider.
    this.configHolder = new m61(hostTokenSource, timerSource, attSource, adIdSource);
    // Shared by networkProvider, stateManager and workProvider.
    this.emptyProvider = db2.c(qp.b);
    mb2 stateManagerSource = parentParam.s;
    mb2 observerSource = parentParam.V;
    this.networkProvider = db2.c(
        new pp0(this.sharedProvider, stateManagerSource, this.configHolder,
            this.emptyProvider, observerSource));
    this.loaderProvider = db2.c(
        new ok0(this.contextWrapper, this.permissionWrapper, 2));
    this.requestProvider = new gp0(requestManagerParam, this.loaderProvider, 2);
    // The cast keeps fb2 as the static type of whatever fb2.c returns for handlerParam.
    this.handlerRef = (fb2) fb2.c(handlerParam);
    this.pageLoader = db2.c(
        new ok0(this.workScheduler, this.handlerRef, 1));
    this.appProvider = db2.c(
        new mf0(this.pageLoader, execSource, 1));
    mb2 authSource2 = parentParam.A;
    // Combines settingsProvider with parent.A, the same field read earlier as authSource. The
    // triple (settingsHolder, execSource, loggerProvider) recurs in logProvider, wrapperProvider
    // and tagHolder.
    this.settingsHolder = db2.c(
        new il0(this.settingsProvider, authSource2, 2));
    mb2 adPrefSource = parentParam.p;
    this.loggerProvider = db2.c(
        new xw0(this.delayProvider, adPrefSource, this.permissionWrapper, 1));
    this.logProvider = db2.c(
        new nh0(this.settingsHolder, execSource, this.loggerProvider, 1));
    this.sessionHolder = new b50(executorSourceParam, this.rootProvider);
    this.backgroundProvider = new jg0(this.sharedProvider, 5);
    mb2 intentSource = parentParam.O;
    this.fileProvider = db2.c(
        new ao0(intentSource, this.cacheWrapper, 2));
    this.networkHolder = new rt0(this.fileProvider, execSource, 3);
    this.adapterHolder = new i01(this.cacheProvider);
    this.adapterProvider = db2.c(
        new mf0(this.cacheProvider, this.adapterHolder, 3));
    // gr0 also builds dispatchProvider, there with handlerSet and the number 3. The same class
    // appears with different arguments and trailing integers elsewhere too, for example jg0 with
    // (contextWrapper, 0), (execSource, 4) and (sharedProvider, 5). Copy the integer together with
    // its arguments when moving a line.
    this.dataProvider = db2.c(
        new gr0(this.coreProvider, this.cacheProvider, 2));
    mb2 stateManagerSource2 = parentParam.s;
    // Chain of three: storageProvider feeds storageHolder, which storageWrapper wraps.
    // storageHolder is also paired with uiExecutorParam in six later objects.
    this.storageProvider = db2.c(
        new wk0(stateManagerSource2, this.permissionWrapper, this.cacheWrapper, 0));
    mb2 stateManagerSource3 = parentParam.s;
    this.storageHolder = db2.c(
        new yk0(stateManagerSource3, this.storageProvider, 0));
    this.storageWrapper = new hm0(this.storageHolder);
    mb2 prefSource = parentParam.z;
    // A local alias of the field, reused by the next three constructions. cacheWrapper2 and
    // cacheWrapper3 below are the same object.
    jm0 cacheWrapper = this.cacheWrapper;
    this.sessionWrapper = new ar0(
        this.storageWrapper,
        prefSource,
        this.storageHolder,
        this.loaderProvider,
        cacheWrapper);
    // parent.h0 is also added directly to providerSet.
    mb2 sessionManagerSource = parentParam.h0;
    // The same parent.d0 appears under several local names: permSource, permSource2,
    // remoteVersionSource, intentSource2 and localeSource.
    mb2 remoteVersionSource = parentParam.d0;
    this.streamProvider = new h61(
        sessionManagerSource, cacheWrapper, this.contextWrapper, remoteVersionSource, 1);
    mb2 passwordSource = parentParam.s;
    this.stateProvider = new yk0(passwordSource, cacheWrapper, 2);
    xp configBuilder = new xp(1, 0);
    configBuilder.d(fontSource);
    this.configSet = configBuilder.e();
    this.listenerProvider = new nl0(
        execSource, this.contextWrapper, this.configSet, 1);
    mb2 operatorSource = parentParam.v;
    mb2 lineNumberSource = parentParam.H;
    mb2 linkSource = parentParam.i0;
    this.linkProvider = new ba1(operatorSource, lineNumberSource, linkSource);
    this.scopeProvider = new ol0(this.cacheProvider, execSource, 1);
    this.schemeProvider = new xl0(this.configSet, 4);
    this.cacheHelper = new gm0(cacheFactoryParam);
    this.cacheRegistry = new md0(execSource, this.cacheHelper, 2);
    this.hostProvider = new rt0(this.contextWrapper, execSource, 4);
    // adapterProvider is itself built from adapterHolder, so both inputs share that holder.
    this.adapterWrapper = new yk0(this.adapterHolder, this.adapterProvider, 3);
    this.handlerHolder = new zr0(this.handlerRef, 1);
    ld0 clientSettingsSource = parentParam.j;
    this.clientProvider = new ea1(this.cacheWrapper, clientSettingsSource, this.permissionWrapper, 0);
    this.connectionProvider = new bl0(execSource, this.contextWrapper, 2);
    mb2 handlerSource = parentParam.S;
    this.statusProvider = db2.c(
        new ih0(handlerSource, this.contextWrapper, execSource, 2));
    this.statusHolder = new bl0(this.statusProvider, execSource, 1);
    this.configProvider = new wk0(execSource, this.contextWrapper, settingsSource2, 2);
    this.routeProvider = new du0(execSource, this.contextWrapper, 1);
    this.handlerProvider = new jg0(execSource, 4);
    mb2 interfaceSource = parentParam.I;
    this.dispatchRouter = new ll0(interfaceSource, this.contextWrapper, 2);
    this.reporterProvider = new yo0(execSource, 3);
    mb2 externalSource = parentParam.l0;
    this.factoryProvider = new il0(execSource, externalSource, 4);
    mb2 intentSource2 = parentParam.d0;
    this.clockHolder = new ao0(execSource, intentSource2, 3);
    mb2 bmSource = parentParam.v;
    // parent.v is read three times: here, and again for uploadProvider as taskQueue-adjacent
    // bm3Source alongside this clipProvider.
    this.clipProvider = db2.c(new dn0(bmSource, 1));
    mb2 taskQueueSource = parentParam.o;
    mb2 clpSource = parentParam.x;
    jm0 cacheWrapper2 = this.cacheWrapper;
    mb2 bm3Source = parentParam.v;
    this.uploadProvider = new vc1(
        taskQueueSource,
        fontSource,
        clpSource,
        this.cacheProvider,
        cacheWrapper2,
        this.clipProvider,
        bm3Source);
    this.timerProvider = new md0(execSource, this.contextWrapper, 3);
    // Wraps initializerParam the same way handlerRef wraps handlerParam. configFactory is its only
    // consumer.
    this.configRef = (fb2) fb2.c(initializerParam);
    this.configFactory = new fg0(this.configRef, 2);
    this.scheduleProvider = new nk0(this.clockProvider, this.defaultProvider, 4);
    mb2 watchSource = parentParam.J;
    jm0 cacheWrapper3 = this.cacheWrapper;
    this.urlProvider = new wx0(
        execSource, watchSource, cacheWrapper3, fontSource, 2);
    mb2 inspectorState4 = parentParam.O;
    this.pluginProvider = new dl0(execSource, inspectorState4, 3);
    mb2 coreSource = parentParam.o;
    fb2 loadingSource = parentParam.R;
    this.reportHolder = new bd1(
        coreSource, fontSource, this.cacheProvider, cacheWrapper3, loadingSource);
    this.bannerProvider = new s50(execSource, cacheWrapper3, 4);
    mb2 localeSource = parentParam.d0;
    mb2 timerSource2 = parentParam.o;
    this.bundleProvider = new na1(this.contextWrapper, localeSource, timerSource2, execSource, 0);
    mb2 appInfoSource = parentParam.c0;
    this.channelProvider = new bj0(execSource, cacheWrapper3, appInfoSource, 3);
    this.dialogProvider = new lf0(this.contextWrapper, 3);
    // There are 34 d calls, matching the first argument. Two entries, parent.h0 and parent.k0,
    // come straight from the parent rather than from this component. Insertion order follows the
    // lines below.
    xp providerBuilder = new xp(34, 0);
    providerBuilder.d(this.sessionWrapper);
    providerBuilder.d(this.streamProvider);
    providerBuilder.d(this.stateProvider);
    providerBuilder.d(this.listenerProvider);
    providerBuilder.d(this.linkProvider);
    providerBuilder.d(this.scopeProvider);
    providerBuilder.d(this.schemeProvider);
    providerBuilder.d(this.cacheRegistry);
    providerBuilder.d(this.hostProvider);
    providerBuilder.d(this.adapterWrapper);
    providerBuilder.d(this.handlerHolder);
    providerBuilder.d(this.clientProvider);
    providerBuilder.d(this.connectionProvider);
    providerBuilder.d(this.statusHolder);
    providerBuilder.d(this.configProvider);
    providerBuilder.d(this.parent.h0);
    providerBuilder.d(this.routeProvider);
    providerBuilder.d(this.parent.k0);
    providerBuilder.d(this.handlerProvider);
    providerBuilder.d(this.dispatchRouter);
    providerBuilder.d(this.reporterProvider);
    providerBuilder.d(this.factoryProvider);
    providerBuilder.d(this.clockHolder);
    providerBuilder.d(this.uploadProvider);
    providerBuilder.d(this.timerProvider);
    providerBuilder.d(this.configFactory);
    providerBuilder.d(this.scheduleProvider);
    providerBuilder.d(this.urlProvider);
    providerBuilder.d(this.pluginProvider);
    providerBuilder.d(this.reportHolder);
    providerBuilder.d(this.bannerProvider);
    providerBuilder.d(this.bundleProvider);
    providerBuilder.d(this.channelProvider);
    providerBuilder.d(this.dialogProvider);
    this.providerSet = providerBuilder.e();
    bd0 ctxSource3 = parentParam.i_2;
    mb2 reqSource = parentParam.W;
    // Links the 34-entry providerSet to the rest of the graph: sessionFactory goes into
    // gateProvider, gateProvider into gatewayHolder, and through gatewayProvider and
    // gatewayWrapper into extraSet and finally extraProvider.
    this.sessionFactory = new nd1(ctxSource3, this.providerSet, this.cookieHolder, reqSource);
    ld0 settingsSource3 = parentParam.j;
    // Nine inputs; the last, sessionFactory, carries providerSet.
    this.gateProvider = new bm0(
        this.coreProvider,
        settingsSource3,
        this.adapterHolder,
        this.nameResolver,
        this.adapterProvider,
        this.dataProvider,
        this.permissionHolder,
        this.clockProvider,
        this.sessionFactory);
    this.sourceHolder = new q21(this.contextWrapper);
    mb2 vSource = parentParam.r;
    this.sourceProvider = new u21(this.sourceHolder, vSource);
    this.gatewayHolder = new c31(
        this.contextWrapper,
        this.gateProvider,
        this.tokenProvider,
        this.sourceProvider,
        this.permissionHolder);
    this.gatewayProvider = db2.c(
        new mf0(this.gatewayHolder, this.permissionHolder, 4));
    this.gatewayWrapper = db2.c(
        new fl0(this.gatewayProvider, execSource, 3));
    // Five d calls and two c calls (sessionHolder, backgroundProvider), matching (5, 2).
    xp extraBuilder = new xp(5, 2);
    extraBuilder.d(this.requestProvider);
    extraBuilder.d(this.appProvider);
    extraBuilder.d(this.logProvider);
    extraBuilder.c(this.sessionHolder);
    extraBuilder.c(this.backgroundProvider);
    extraBuilder.d(this.networkHolder);
    extraBuilder.d(this.gatewayWrapper);
    this.extraSet = extraBuilder.e();
    this.extraProvider = db2.c(
        new gp0(this.sharedProvider, this.extraSet, 0));
    // Built from the field, which is the same object as cacheFactoryParam.
    this.cacheLookup = new im0(this.cacheFactory);
    ld0 settingsSource4 = parentParam.j;
    mb2 adPref2Source = parentParam.z;
    mb2 stateSource2 = parentParam.s;
    mb2 handlerSource2 = parentParam.S;
    // Eight inputs, with networkProvider first. It feeds stateManager.
    this.accountProvider = db2.c(
        new bm1(
            this.networkProvider,
            settingsSource4,
            this.storageWrapper,
            adPref2Source,
            this.cacheProvider,
            this.cacheLookup,
            stateSource2,
            handlerSource2));
    // Wraps the component itself through self, so firstPartyProvider receives a handle to this
    // object while construction is still in progress.
    this.appRef = (fb2) fb2.b(this.self);
    mb2 loggerSource2 = parentParam.o;
    df0 networkSource = parentParam.o0;
    // Feeds bindingProvider along with workScheduler and hostScheme.
    this.diagnosticsProvider = db2.c(
        new hq(this.contextWrapper, loggerSource2, networkSource, this.cookieHolder));
    hi0 payloadSource = parentParam.w0;
    this.hostScheme = new xl0(payloadSource, 0);
    mb2 confSource = parentParam.S;
    ld0 stateSource3 = parentParam.j;
    cf0 clpSource2 = parentParam.T;
    this.bindingProvider = db2.c(
        new jx0(
            this.cacheProvider,
            confSource,
            this.diagnosticsProvider,
            stateSource3,
            clpSource2,
            this.workScheduler,
            this.hostScheme));
    mb2 targetingSource = parentParam.q;
    ld0 crashReportSource = parentParam.j;
    // q01 also builds networkResolver, there with different arguments and trailing 0 instead of 1.
    this.firstPartyProvider = new q01(
        this.appRef,
        this.cacheProvider,
        targetingSource,
        this.bindingProvider,
        this.cacheWrapper,
        crashReportSource,
        ej.l_2.A, 1);
    // A single entry under the key "FirstPartyRendererAppOpenInterstitial". firstPartyLoader wraps
    // the resulting map.
    AbstractMap firstPartyEntries = new LinkedHashMap<>(qp.h(1));
    Objects.requireNonNull(this.firstPartyProvider, "provider");
    firstPartyEntries.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyProvider);
    this.firstPartyMap = new hb2(firstPartyEntries);
    this.firstPartyLoader = db2.c(
        new bk0(this.firstPartyMap, 0));
    mb2 observerSource2 = parentParam.V;
    mb2 ctxSource5 = parentParam.o;
    // Ten inputs drawn from across the graph, including extraProvider and firstPartyLoader. It
    // becomes one input of workProvider.
    this.stateManager = new q61(
        this.contextWrapper,
        this.coreProvider,
        this.networkProvider,
        this.extraProvider,
        this.accountProvider,
        observerSource2,
        this.firstPartyLoader,
        ctxSource5,
        this.emptyProvider,
        this.cookieHolder);
    this.pushHolder = new wi0(uiExecutorParam, this.storageHolder, 1);
    this.chainProvider = db2.c(
        new rt0(this.pageLoader, execSource, 1));
    // Two d calls, for pushHolder and chainProvider.
    xp linkBuilder = new xp(2, 0);
    linkBuilder.d(this.pushHolder);
    linkBuilder.d(this.chainProvider);
    this.linkSet = linkBuilder.e();
    this.linkHolder = db2.c(
        new yo0(this.linkSet, 0));
    // Created from null, unlike handlerRef and configRef, which wrap constructor arguments.
    this.nullRef = (fb2) fb2.c(null);
    bd0 moduleSource = parentParam.i_2;
    this.contextTracker = new d11(moduleSource);
    bd0 indexSource = parentParam.i_2;
    mb2 czSource = parentParam.q;
    id0 bt2Source = parentParam.q0;
    rd0 nullRefSource = parentParam.r0;
    mb2 moduleRefSource = parentParam.s0;
    mb2 stateRefSource = parentParam.G;
    // Six parent fields. Shared by trackerHolder and queueProvider.
    this.contextFactory = new c21(
        indexSource, czSource, bt2Source, nullRefSource, moduleRefSource, stateRefSource);
    this.trackerHolder = new r11(this.contextTracker, this.contextFactory);
    this.queueHolder = new k01(this.cacheProvider);
    this.queueProvider = new h01(this.queueHolder, this.contextFactory);
    mb2 registrySource = parentParam.o;
    this.networkResolver = new q01(
        this.contextWrapper,
        this.cacheWrapper,
        this.queueProvider,
        execSource,
        registrySource,
        this.tokenProvider,
        this.cookieHolder,
        0);
    // The value was just created with new, so it cannot be null here even without the
    // requireNonNull call used for the other maps. This map is built as jb2, not hb2.
    AbstractMap networkEntries = new LinkedHashMap<>(qp.h(1));
    networkEntries.put("Network", this.networkResolver);
    this.networkMap = new jb2(networkEntries);
    this.pushFactory = new vi0(uiExecutorParam, this.storageHolder, 1);
    this.sinkProvider = db2.c(
        new fd0(this.pageLoader, execSource, 1));
    ld0 syncSource = parentParam.j;
    mb2 pathSource = parentParam.H;
    mb2 httpRefSource = parentParam.G;
    this.schedulerProvider = db2.c(
        new ql0(
            this.contextWrapper,
            this.cacheWrapper,
            syncSource,
            this.permissionHolder,
            pathSource,
            httpRefSource,
            0));
    this.backgroundHolder = db2.c(
        new rl0(sessionScopeParam, this.schedulerProvider, 0));
    this.wrapperProvider = db2.c(
        new mh0(this.settingsHolder, execSource, this.loggerProvider, 2));
    this.rootHolder = new oy0(this.rootProvider);
    this.clientHolder = new lp0(this.sharedProvider);
    this.fileHolder = new kl0(this.fileProvider, execSource, 2);
    mb2 appSource = parentParam.I;
    this.imageHolder = new f11(this.contextWrapper, appSource);
    this.imageWrapper = db2.c(
        new fl0(this.imageHolder, execSource, 2));
    // Six d calls and two c calls (rootHolder, clientHolder), matching (6, 2).
    xp eventBuilder = new xp(6, 2);
    eventBuilder.d(this.pushFactory);
    eventBuilder.d(this.sinkProvider);
    eventBuilder.d(this.backgroundHolder);
    eventBuilder.d(this.wrapperProvider);
    eventBuilder.c(this.rootHolder);
    eventBuilder.c(this.clientHolder);
    eventBuilder.d(this.fileHolder);
    eventBuilder.d(this.imageWrapper);
    this.eventSet = eventBuilder.e();
    this.eventHolder = new fo0(this.eventSet);
    // Joins the "Network" map with eventHolder; the result is an input to workProvider.
    this.routeHolder = new i11(this.networkMap, this.eventHolder);
    // Eleven inputs, including updateStore, actionHolder, stateManager, gateProvider and
    // routeHolder.
    this.workProvider = db2.c(
        new uk0(
            this.updateStore,
            this.cacheWrapper,
            this.coreProvider,
            this.actionHolder,
            this.stateManager,
            this.linkHolder,
            this.nullRef,
            this.trackerHolder,
            this.gateProvider,
            this.routeHolder,
            this.emptyProvider));
    this.loggerHolder = new ih0(this.rootProvider);
    this.openProvider = new ef0(this.sharedProvider, 1);
    // Same (uiExecutorParam, storageHolder) pair as pushHolder, pushFactory, clockFactory,
    // tickHolder and sinkHolder.
    this.dispatchHolder = new vk0(uiExecutorParam, this.storageHolder, 0);
    mb2 rootSource2 = this.rootProvider;
    this.logHolder = new z40(executorSourceParam, rootSource2);
    this.hookProvider = new sj0(this.sharedProvider, 1);
    this.clockFactory = new pi0(uiExecutorParam, this.storageHolder, 1);
    // Same (pageLoader, execSource) pair as chainProvider, sinkProvider, tickProvider and
    // tagProvider.
    this.bufferProvider = db2.c(new kl0(this.pageLoader, execSource, 1));
    this.clientFactory = new nh0(executorSourceParam, this.rootProvider);
    this.lookupProvider = new kp0(this.sharedProvider, 0);
    this.lifecycleProvider = new ed0(this.sharedProvider, 1);
    this.tickHolder = new jl0(uiExecutorParam, this.storageHolder);
    this.tickProvider = db2.c(new jl0(this.pageLoader, execSource, 1));
    this.observerProvider = new mh0(executorSourceParam, this.rootProvider);
    this.codecProvider = new hg0(this.sharedProvider, 2);
    this.mediaProvider = new kd0(this.sharedProvider, 3);
    this.mediaHolder = new zr0(this.sharedProvider, 2);
    this.sinkHolder = db2.c(
        new rt0(uiExecutorParam, this.storageHolder));
    this.tagProvider = db2.c(
        new ao0(this.pageLoader, execSource, 1));
    this.tagHolder = db2.c(
        new rv0(this.settingsHolder, execSource, this.loggerProvider, 1));
    this.ticketHolder = new jh0(executorSourceParam, this.rootProvider);
    this.ticketProvider = new tj0(this.sharedProvider, 1);
    this.ticketFactory = new hp0(this.sharedProvider, 0);
    // Built on gatewayProvider like gatewayWrapper, but through gl0 with 2 instead of fl0 with 3.
    this.gateWrapper = db2.c(
        new gl0(this.gatewayProvider, execSource, 2));
    this.pollHolder = new q41(executorSourceParam, this.rootProvider);
    this.pollProvider = new sh0(this.sharedProvider, 1);
    // No d calls and two c calls, matching (0, 2).
    xp pollBuilder = new xp(0, 2);
    pollBuilder.c(this.pollHolder);
    pollBuilder.c(this.pollProvider);
    this.pollSet = pollBuilder.e();
    this.pollFactory = db2.c(new pg0(this.pollSet, 2));
    this.keyProvider = new fg0(this.sharedProvider, 3);
    // The only object here built without arguments.
    this.keyHolder = new qp0();
    this.keyFactory = new jp0(this.sharedProvider, 0);
    this.keyWrapper = new xn0(this.sharedProvider, 2);
    // One c call, matching (0, 1).
    xp keyBuilder = new xp(0, 1);
    keyBuilder.c(this.keyWrapper);
    this.keySet = keyBuilder.e();
    this.keyLookup = db2.c(new kf0(this.keySet, 1));
    this.hookHolder = new jd0(this.sharedProvider, 1);
    this.hookFactory = new ip0(this.sharedProvider, 0);
  }

  /**
   * Allocates a new xd0 on every call; nothing is cached, so two calls return distinct objects.
   */
  @Override
  public final yh0 c(e7.c_2 connectionKey, yq0 timeRef,
      zh0 releaseCallback) {
    return new xd0(this.parent, this.self, connectionKey, timeRef, releaseCallback);
  }

  /**
   * Reads the o field of sharedProvider at each call.
   */
  @Override
  public final wg1 d() {
    return this.sharedProvider.o;
  }

  /**
   * The cast throws ClassCastException if workProvider.a() yields anything but a tk0.
   */
  @Override
  public final tk0 a() {
    return (tk0) this.workProvider.a();
  }

  @Override
  public final qm0 b() {
    return (qm0) this.extraProvider.a();
  }

  /**
   * Calls the static jm0.c on the factory rather than using the cacheWrapper field, although that
   * field is a jm0 built from the same factory.
   */
  @Override
  public final mi1 h() {
    return jm0.c(this.cacheFactory);
  }

  @Override
  public final rl1 e() {
    return (rl1) this.cookieHolder.a();
  }
}
